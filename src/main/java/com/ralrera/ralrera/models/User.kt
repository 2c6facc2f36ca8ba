package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getNullableJSONObject
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONObject

/**
 * The list getters return these backing lists typed as read-only, so callers see later changes
 * made by decode.
 */
data class User(
    var id: Int = 0,
    var email: String = "",
    var name: String? = null,
    var vsu: Boolean = false,
    var token: String? = null,
    var accessID: String? = null,
    var meta: Meta = Meta(),
    var password: String? = null,
    var passwordConfirmation: String? = null,
    var passwordForEmail: String? = null,

    private val mImages: ArrayList<GalleryImage> = ArrayList(),
    private val mPrograms: ArrayList<Program> = ArrayList(),
    private var mTrainer: Trainer? = null,
    private var mRoles: ArrayList<Role> = ArrayList()
) : Serializable, VSCodable {

    /**
     * Associated constructor that takes in a json object and then decodes it to finish it's object creation.
     */
    constructor(json: JSONObject): this() {
        // decode starts from the no-argument defaults, so any field that decode does not assign
        // keeps its default.
        decode(json)
    }

    // MARK: Getters

    val images: List<GalleryImage>
        get() = mImages
    val programs: List<Program>
        get() = mPrograms
    val trainer: Trainer?
        get() = mTrainer
    val roles: List<Role>
        get() = mRoles

    // Is the current user's information complete?
    fun isComplete(): Boolean {

        // If the email is not valid, then it is not complete.
        if (!Lambdas.validateEmail(email)) {
            return false
        }

        // If the name is not valid, then it is not complete.
        // If the current meta is not complete then the user is not.
        return name != null && meta.isComplete
    }

    /**
     * Will perform a deep copy of the current user and return that new copy.
     */
    fun clone(): User {

        // Create the cloned arrays.
        val cloneImages = ArrayList(mImages)
        // These are new lists, but the elements are shared with the original. Only meta and the
        // trainer's user are cloned more deeply.
        val clonePrograms = ArrayList(mPrograms)
        var cloneTrainer: Trainer? = null
        if (mTrainer != null) {
            // The trainer is rebuilt around a clone of its own user, so cloning recurses through
            // each trainer's user in turn.
            cloneTrainer = Trainer(mTrainer!!.name, mTrainer!!.email, mTrainer!!.user.clone())
        }
        val cloneRoles = ArrayList(mRoles)

        // Return the new deeply copied interface.
        return User(
            this.id,
            this.email,
            this.name,
            this.vsu,
            this.token,
            this.accessID,
            this.meta.clone(),
            this.password,
            this.passwordConfirmation,
            this.passwordForEmail,
            cloneImages,
            clonePrograms,
            cloneTrainer,
            cloneRoles
        )
    }

    /**
     * Function that will control if this user's membership list contains a program based on the given ability.
     * @param ability The ability that is used to check to see if the user's program contains the desired program.
     * @return A boolean flag of true if the user does own the desired program or false in all other cases.
     */
    fun doesOwnProgram(ability: String?): Boolean {
        // Equality here is null-aware, so a null ability matches a program whose ability is null.
        return mPrograms.firstOrNull { it.ability == ability } != null
    }

    /**
     * Function that will control if this user's membership list contains a program based on the given routeName.
     * @param routeName The name that is used to check if the user has the correct program in their list.
     * @return The program that the user possesses -- or null if no subscription exists.
     */
    fun ownsProgram(routeName: String): Program? {
        // This is a substring match on memberLink, so a routeName that is part of a longer link
        // also matches. The first match in list order is returned.
        return mPrograms.firstOrNull { it.memberLink.contains(routeName) }
    }

    // Helper method that indicates if the user is an admin of any form!
    val isAdmin: Boolean
        get() {

            // Search the roles array for the admin role.
            for (role in mRoles) {

                // If we have an admin role -- then let the caller know they have one.
                if (role.name == "admin" || role.name == "super-admin") {
                    // The match is exact and case-sensitive, and it is true if any one role
                    // matches.
                    return true
                }
            }

            // If we got here then that means that that user is not an admin.
            return false
        }

    /**
     * Function that gets the first name of the current user's name.
     * @return Returns the string representation of what is either considered to be the user's first name.
     */
    val firstName: String
        get() {

            // If the name is null then this array will not exist.
            if (name == null) {
                // For "Ann Marie Lee" this gives "Ann". With no space it gives the whole name, and
                // with a leading space it gives "".
                return ""
            }

            // Try to get the space.
            try {

                // Because there may not be an indexed of it -- the call wont crash -- just might be wrong.
                val indexOfSpace = name!!.indexOf(" ")

                // If the index forms correctly.
                return if (indexOfSpace != -1) {

                    // Return what should be the first name.
                    name!!.substring(0, indexOfSpace)

                    // In this case we just return the name that we have.
                } else name ?: ""
            } catch (exception: Exception) {
                return ""
            }
        }

    /**
     * Function that gets the last name of the current user's name.
     * @return Returns the string representation of what is either considered to be the user's last name.
     */
    val lastName: String
        get() {

            // If the name is null then this array will not exist.
            if (name == null) {
                return ""
            }

            // Try to get the space.
            try {

                // Because there may not be an indexed of it -- the call wont crash -- just might be wrong.
                val indexOfSpace = name!!.indexOf(" ")
                // Everything after the first space is kept, so "Ann Marie Lee" gives "Marie Lee".
                return if (indexOfSpace != -1) {

                    // Return what should be the sub string.
                    name!!.substring(indexOfSpace + 1, name!!.length)

                    // Without a space there is no last name.
                } else ""
            } catch (exception: Exception) {
                return ""
            }
        }

    override fun decode(json: JSONObject) {
        // The trainer is cleared first so that a payload without "trainer" does not keep one from
        // an earlier decode.
        mTrainer = null

        // Parse the strings.
        id = json.getInt("id", 0)
        email = json.getString("email", "")
        name = json.getString("name", "")
        vsu = json.getBoolean("vsu", false)
        token = json.getNullableString("token", "")
        accessID = json.getNullableString("access_id", "")

        // Embedded JSON object meta.
        meta = if (json.has("meta")) {
            // With org.json, this throws if "meta" is present but is not an object, including a
            // JSON null.
            val metaJSON = json.getJSONObject("meta")
            Meta(metaJSON)
        } else {
            Meta()
        }

        // Decode the trainer if it exists.
        val decodedTrainerJSON = json.getNullableJSONObject("trainer")
        if (decodedTrainerJSON != null) {
            mTrainer = Trainer(decodedTrainerJSON)
        }

        // Decode the associated data models.
        GalleryImage.decodeArray(json.getNullableJSONArray("images"), mImages)
        Program.decodeArray(json.getNullableJSONArray("member_portals"), mPrograms)
        mRoles = Role.decodeArray(json.getNullableJSONArray("roles"))
    }

    /**
     * password and passwordConfirmation are never written. With org.json, putting a null value
     * removes the key, so a null name, token, access_id or password-for-email is left out.
     */
    override fun encode(): JSONObject {

        // Create the variable object.
        val object_json = JSONObject()

        // Object everything into it.
        object_json.put("id", id)
        object_json.put("email", email)
        object_json.put("name", name)
        object_json.put("vsu", vsu)
        object_json.put("token", token)
        object_json.put("access_id", accessID)
        object_json.put("password-for-email", passwordForEmail)
        object_json.put("meta", meta.encode())

        // Get the images as generic data.
        object_json.put("images", GalleryImage.encodeArray(mImages))
        object_json.put("member_portals", Program.encodeArray(mPrograms))
        // The "trainer" key appears only when a trainer is set, which matches decode treating it
        // as optional.
        if (mTrainer != null) {
            object_json.put("trainer", mTrainer!!.encode())
        }
        object_json.put("roles", Role.encodeArray(mRoles))

        // Return the created object.
        return object_json
    }
}
