/*
 * Extension functions on LocalStorage that save app models under fixed string keys and read them
 * back. Single objects go through getItem and setItem. Lists become a JSON array string, built
 * either with org.json (each model's encode, read back through a companion decode, arrayFromJson
 * or decodeArray) or with a Moshi list adapter from VSMoshi, and then stored with setString.
 * Passing null to a setter is how a value is dropped, and clearAll relies on that. Readers built
 * on org.json return an empty list when the stored string is missing or malformed, and lookups by
 * id, slug or ability decode the whole list on every call.
 */
package com.ralrera.ralrera.extentions

import com.squareup.moshi.Types
import com.ralrera.ralrera.api.jsonParser.VSMoshi
import com.ralrera.ralrera.models.CustomPlanOrder
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.ProgramStates
import com.ralrera.ralrera.models.ReviewData
import com.ralrera.ralrera.models.Settings
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.models.UnverifiedPurchase
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.UserInAppNotification
import com.ralrera.ralrera.models.VSNestedMenuItem
import com.ralrera.ralrera.models.Workout
import com.ralrera.ralrera.storage.LocalStorage

import org.json.JSONArray
import org.json.JSONException

/**
 * Writes null to each listed key so a later read falls back to its empty default. Workouts, mobile
 * sales pages and the environment are not reset here and survive this call, so a new key must be
 * added to this list to be cleared with the rest.
 */
fun LocalStorage.clearAll() {
    setSettings(null)
    setProgramStates(null)
    setUser(null)
    setToken(null)
    setAccessID(null)
    setReviewData(null)
    setAllPrograms(null)
    setAllCustomPlanOrders(null)
    setMobileBanners(null)
    setAllOrders(null)
    setPushTopics(null)
    setSupplements(null)
    setUnverifiedPurchases(null)
    setCampaigns(null)
    setShippingAddress(null)
    setVSUMenuItems(null)
    setInAppNotification(null)
    setUserInAppNotification(null)
}

//==============================================================
//region Settings
//==============================================================
// The stored values are decoded into the passed default instance
fun LocalStorage.getSettings(): Settings = Settings().also { getItem("settings", it) }

/**
 * Passing null is the path clearAll uses to reset this entry.
 */
fun LocalStorage.setSettings(settings: Settings?) {
    setItem("settings", settings)
}
//endregion

//==============================================================
//region TrackedPrograms
//==============================================================
fun LocalStorage.getProgramStates(): ProgramStates = ProgramStates().also { getItem("tracked_programs_key", it) }

fun LocalStorage.setProgramStates(programStates: ProgramStates?) {
    setItem("tracked_programs_key", programStates)
}
//endregion

//==============================================================
//region User
//==============================================================
fun LocalStorage.getUser(): User? = getItem("User", User())

fun LocalStorage.setUser(user: User? = null) {
    setItem("User", user)
}

/**
 * The fallback is "", but the declared type still allows null, so callers should treat both null
 * and blank as no token.
 */
fun LocalStorage.getToken(): String? = getString("token", "")

fun LocalStorage.setToken(token: String? = null) {
    setString("token", token)
}

/**
 * Unlike getToken this is declared non-null, with "" as the fallback for a missing access id.
 */
fun LocalStorage.getAccessID(): String = getString("access_id", "")

fun LocalStorage.setAccessID(accessID: String? = null) {
    setString("access_id", accessID)
}
//endregion

//==============================================================
//region Review Data
//==============================================================
fun LocalStorage.getReviewData(): ReviewData? = getItem("review_data_key", ReviewData())

fun LocalStorage.setReviewData(data: ReviewData? = null) {
    setItem("review_data_key", data)
}
//endregion

//==============================================================
//region VSU Menu Items
//==============================================================
fun LocalStorage.getVSUMenuItems(): ArrayList<VSNestedMenuItem> {
    val json = getString("stored_vsu_menu_items", "")
    // A missing or blank value short-circuits to an empty list before Moshi is asked to parse
    // anything.
    if (json.isBlank()) {
        return arrayListOf()
    }
    // Builds the List<VSNestedMenuItem> type so Moshi can resolve the element type at runtime; it
    // must match the type built in setVSUMenuItems for stored JSON to round-trip.
    val type = Types.newParameterizedType(List::class.java, VSNestedMenuItem::class.java)
    val adapter = VSMoshi.moshi.adapter<List<VSNestedMenuItem>>(type)
    // A null result from fromJson, as for the JSON literal null, becomes an empty list.
    return (adapter.fromJson(json) ?: emptyList()) as ArrayList<VSNestedMenuItem>
}

fun LocalStorage.setVSUMenuItems(menuItems: List<VSNestedMenuItem>?) {
    // Null and empty lists both clear the key, so an emptied list reads back the same as one never
    // stored.
    if (menuItems.isNullOrEmpty()) {
        setString("stored_vsu_menu_items", null)
        return
    }
    val type = Types.newParameterizedType(List::class.java, VSNestedMenuItem::class.java)
    val adapter = VSMoshi.moshi.adapter<List<VSNestedMenuItem>>(type)
    setString("stored_vsu_menu_items", adapter.toJson(menuItems))
}
//endregion

//==============================================================
//region Programs
//==============================================================
fun LocalStorage.getAllPrograms(): ArrayList<Program> {
    // The "" fallback makes the JSONArray constructor throw, which the catch turns into an empty
    // list.
    val string = getString("stored_programs_keys", "")
    return try {
        val messages = arrayListOf<Program>()
        val jsonMessages = JSONArray(string)
        for (i in 0 until jsonMessages.length()) {
            val message = jsonMessages.getJSONObject(i)
            // Each element must be a JSON object; a non-object element throws JSONException and
            // the whole read returns empty rather than a partial list.
            messages.add(Program(json = message))
        }
        messages

    } catch (e: JSONException) {
        arrayListOf()
    }
}

/**
 * Decodes every stored program on each call and returns the first whose ability matches exactly,
 * or null.
 */
fun LocalStorage.getProgramByAbility(ability: String): Program? = getAllPrograms().firstOrNull { it.ability == ability }

fun LocalStorage.setAllPrograms(programs: List<Program>?) {
    // Null removes the key, while an empty list is stored as "[]" and reads back as an empty list.
    if (programs == null) {
        setString("stored_programs_keys", null)
    } else {
        val array = JSONArray()
        // Elements are appended in list order, so the stored array keeps the caller's ordering.
        programs.forEach { array.put(it.encode()) }
        setString("stored_programs_keys", array.toString())
    }
}
//endregion

//==============================================================
//region Custom Plan Orders
//==============================================================
fun LocalStorage.getAllCustomPlanOrders(): ArrayList<CustomPlanOrder> = try {
    // Only JSONException is caught here, so any other exception raised while decoding escapes to
    // the caller.
    CustomPlanOrder.arrayFromJson(JSONArray(getString("stored_custom_plan_orders_keys", "")))
} catch (e: JSONException) {
    arrayListOf()
}

fun LocalStorage.setAllCustomPlanOrders(customPlanOrders: ArrayList<CustomPlanOrder>?) {
    // Same null-versus-empty rule as setAllPrograms: null removes, an empty list stores "[]".
    if (customPlanOrders == null) {
        setString("stored_custom_plan_orders_keys", null)
    } else {
        val array = JSONArray()
        customPlanOrders.forEach { array.put(it.encode()) }
        setString("stored_custom_plan_orders_keys", array.toString())
    }
}
//endregion

//==============================================================
//region MobileBanner
//==============================================================
fun LocalStorage.getMobileBanners(): ArrayList<MobileBanner> {
    val json = getString("stored_mobile_banners_key", "")
    // As with the menu items, a blank value returns an empty list without invoking Moshi.
    if (json.isBlank()) {
        return arrayListOf()
    }
    val type = Types.newParameterizedType(List::class.java, MobileBanner::class.java)
    val adapter = VSMoshi.moshi.adapter<List<MobileBanner>>(type)
    return (adapter.fromJson(json) ?: emptyList()) as ArrayList<MobileBanner>
}

fun LocalStorage.setMobileBanners(banners: List<MobileBanner>?) {
    // Null or empty clears the key rather than storing "[]".
    if (banners.isNullOrEmpty()) {
        setString("stored_mobile_banners_key", null)
        return
    }
    val type = Types.newParameterizedType(List::class.java, MobileBanner::class.java)
    val adapter = VSMoshi.moshi.adapter<List<MobileBanner>>(type)
    setString("stored_mobile_banners_key", adapter.toJson(banners))
}
//endregion

//==============================================================
//region Orders
//==============================================================
fun LocalStorage.getAllOrders(): ArrayList<Order> = try {
    // An absent value parses from "" and throws, so the catch returns an empty list;
    // Order.decodeArray does the per-element decoding.
    val json = JSONArray(getString("stored_orders_key", ""))
    Order.decodeArray(json)
} catch (e: JSONException) {
    arrayListOf()
}

fun LocalStorage.setAllOrders(orders: List<Order>?) {
    if (orders == null) {
        setString("stored_orders_key", null)
    } else {
        val array = JSONArray()
        orders.forEach { array.put(it.encode()) }
        setString("stored_orders_key", array.toString())
    }
}
//endregion

//==============================================================
//region Push Topics
//==============================================================
fun LocalStorage.setPushTopics(topics: List<String>?) {
    // Null removes the key and returns early; an empty list is still written as "[]".
    if (topics == null) {
        setString("stored_push_topics_key", null)
        return
    }
    val array = JSONArray()
    // Topics are stored as plain JSON strings and read back one by one with getString in
    // getPushTopics.
    topics.forEach(array::put)
    setString("stored_push_topics_key", array.toString())
}

fun LocalStorage.getPushTopics(): ArrayList<String> = try {
    val array = JSONArray(getString("stored_push_topics_key", ""))
    arrayListOf<String>().apply {
        // Elements are added in stored order, so the topic order survives a round trip.
        for (i in 0 until array.length()) {
            add(array.getString(i))
        }
    }
} catch (e: JSONException) {
    arrayListOf()
}
//endregion

//==============================================================
//region Supplements
//==============================================================
fun LocalStorage.setSupplements(supplements: List<Supplement>?) {
    if (supplements == null) {
        setString("stored_supplements_key", null)
        return
    }
    val array = JSONArray()
    // Each supplement is stored as whatever its encode returns, to be read back by
    // Supplement.arrayFromJson.
    supplements.forEach { array.put(it.encode()) }
    setString("stored_supplements_key", array.toString())
}

fun LocalStorage.getSupplements(): ArrayList<Supplement> = try {
    Supplement.arrayFromJson(JSONArray(getString("stored_supplements_key", "")))
} catch (e: JSONException) {
    arrayListOf()
}

/**
 * A null id returns null without touching storage; otherwise the full list is decoded and the
 * first id match wins.
 */
fun LocalStorage.getSupplementById(id: Int?): Supplement? = if (id == null) {
    null
} else {
    getSupplements().firstOrNull { it.id == id }
}

/**
 * Same shape as getSupplementById, matching on slug; a null slug returns null without a read.
 */
fun LocalStorage.getSupplementBySlug(slug: String?): Supplement? = if (slug == null) {
    null
} else {
    getSupplements().firstOrNull { it.slug == slug }
}
//endregion

//==============================================================
//region Workouts
//==============================================================
fun LocalStorage.setWorkouts(workouts: List<Workout>?) {
    // Null clears all stored workouts, but any non-null list is merged into what is already stored
    // rather than replacing it.
    if (workouts == null) {
        setString("stored_workouts_key", null)
        return
    }
    val array = JSONArray()
    // Starts from the stored list so earlier workouts are kept; passing an empty list rewrites the
    // existing ones unchanged.
    val currentWorkouts = getWorkouts()
    workouts.forEach {
        // Membership uses Workout equality, so an incoming workout equal to a stored one is
        // skipped and the stored copy stays; e.g. stored [A, B] plus incoming [B, C, C] is written
        // as [A, B, C].
        if (!currentWorkouts.contains(it)) {
            currentWorkouts.add(it)
        }
    }
    // Stored entries come first, then the new ones in incoming order.
    currentWorkouts.forEach { array.put(it.encode()) }
    setString("stored_workouts_key", array.toString())
}

fun LocalStorage.getWorkouts(): ArrayList<Workout> = try {
    Workout.arrayFromJson(JSONArray(getString("stored_workouts_key", "")))
} catch (e: JSONException) {
    arrayListOf()
}

/**
 * A null id returns null without decoding; otherwise the first workout with that id, or null.
 */
fun LocalStorage.getWorkoutById(id: Int?): Workout? = if (id == null) {
    null
} else {
    getWorkouts().firstOrNull { it.id == id }
}
//endregion

//==============================================================
//region Unverified Purchases
//==============================================================
fun LocalStorage.getUnverifiedPurchases(): ArrayList<UnverifiedPurchase> = try {
    // UnverifiedPurchase.decodeArray does the element decoding, and a missing or malformed value
    // yields an empty list.
    UnverifiedPurchase.decodeArray(JSONArray(getString("stored_unverified_purchases_key", "")))
} catch (e: JSONException) {
    arrayListOf()
}

fun LocalStorage.setUnverifiedPurchases(unverifiedPurchases: List<UnverifiedPurchase>?) {
    if (unverifiedPurchases == null) {
        setString("stored_unverified_purchases_key", null)
        return
    }
    val array = JSONArray()
    unverifiedPurchases.forEach { array.put(it.encode()) }
    setString("stored_unverified_purchases_key", array.toString())
}

fun LocalStorage.addUnverifiedPurchase(unverifiedPurchase: UnverifiedPurchase) {
    // Read, append, write back, with no duplicate check, so adding the same purchase twice stores
    // it twice.
    val purchases = getUnverifiedPurchases()
    purchases.add(unverifiedPurchase)
    setUnverifiedPurchases(purchases)
}

fun LocalStorage.removeUnverifiedPurchase(id: String): UnverifiedPurchase? {
    val purchases = getUnverifiedPurchases()
    // The first purchase whose sku equals id is captured before every entry with that sku is
    // removed; e.g. two entries with sku "x" are both dropped and the first is returned.
    val purchase = purchases.firstOrNull { it.sku == id }
    purchases.removeAll { it.sku == id }
    // The list is written back even when nothing matched, and null is returned in that case.
    setUnverifiedPurchases(purchases)
    return purchase
}
//endregion

//==============================================================
//region Campaigns
//==============================================================
fun LocalStorage.getCampaigns(): ArrayList<String> {
    // Same parsing as getPushTopics: "" or malformed JSON throws and yields an empty list.
    val string = getString("stored_campaigns_key", "")
    return try {
        val array = JSONArray(string)
        arrayListOf<String>().apply {
            for (i in 0 until array.length()) {
                add(array.getString(i))
            }
        }
    } catch (e: JSONException) {
        arrayListOf()
    }
}

fun LocalStorage.setCampaigns(campaigns: List<String>?) {
    // Null removes the key; otherwise each campaign string is stored as an array element in order.
    if (campaigns == null) {
        setString("stored_campaigns_key", null)
    } else {
        val array = JSONArray()
        campaigns.forEach { array.put(it) }
        setString("stored_campaigns_key", array.toString())
    }
}
//endregion

//==============================================================
//region Shipping Address
//==============================================================
fun LocalStorage.getShippingAddress(): ShippingAddress? = getItem("shipping_address_key", ShippingAddress())

/**
 * The default argument lets setShippingAddress() be called bare to drop the stored address.
 */
fun LocalStorage.setShippingAddress(address: ShippingAddress? = null) {
    setItem("shipping_address_key", address)
}
//endregion

//==============================================================
//region MobileSalesPage
//==============================================================
fun LocalStorage.getMobileSalesPages(): ArrayList<MobileSalesPage> = try {
    // Missing or malformed JSON is caught and returns an empty list; MobileSalesPage.decodeArray
    // decodes the elements.
    val string = getString("stored_mobile_sales_pages_key", "")
    val array = JSONArray(string)
    MobileSalesPage.decodeArray(array)
} catch (e: JSONException) {
    arrayListOf()
}

fun LocalStorage.setMobileSalesPages(salesPages: List<MobileSalesPage>?) {
    // Null removes the key; an empty list is stored as "[]".
    if (salesPages == null) {
        setString("stored_mobile_sales_pages_key", null)
    } else {
        val array = JSONArray()
        salesPages.forEach { array.put(it.encode()) }
        setString("stored_mobile_sales_pages_key", array.toString())
    }
}
//endregion

//==============================================================
//region InAppNotification (singular)
//==============================================================
fun LocalStorage.getInAppNotification(): InAppNotification? = try {
    // The catch takes any Throwable, so every failure while reading or decoding yields null
    // instead of escaping.
    val string = getString("stored_in_app_notification_key", "")
    InAppNotification.decode(string)
} catch (e: Throwable) {
    null
}

fun LocalStorage.setInAppNotification(inAppNotification: InAppNotification?) {
    if (inAppNotification == null) {
        setString("stored_in_app_notification_key", null)
    } else {
        // The companion's encode produces the string that InAppNotification.decode reads back in
        // getInAppNotification.
        setString("stored_in_app_notification_key", InAppNotification.encode(inAppNotification))
    }
}
//endregion

//==============================================================
//region UserInAppNotifications array
//==============================================================
fun LocalStorage.getUserInAppNotification(): ArrayList<UserInAppNotification> {
    val json = getString("stored_user_in_app_notification_key", "")
    // A blank value returns an empty list before Moshi is used.
    if (json.isBlank()) {
        return arrayListOf()
    }
    val type = Types.newParameterizedType(List::class.java, UserInAppNotification::class.java)
    val adapter = VSMoshi.moshi.adapter<List<UserInAppNotification>>(type)
    return (adapter.fromJson(json) ?: emptyList()) as ArrayList<UserInAppNotification>
}

fun LocalStorage.setUserInAppNotification(userInAppNotification: List<UserInAppNotification>?) {
    // Null or empty clears the key, matching how the other Moshi-backed setters treat an empty
    // list.
    if (userInAppNotification.isNullOrEmpty()) {
        setString("stored_user_in_app_notification_key", null)
        return
    }
    val type = Types.newParameterizedType(List::class.java, UserInAppNotification::class.java)
    val adapter = VSMoshi.moshi.adapter<List<UserInAppNotification>>(type)
    setString("stored_user_in_app_notification_key", adapter.toJson(userInAppNotification))
}
//endregion

//==============================================================
//region Environment
//==============================================================
fun LocalStorage.getEnvironment(): String = getString("Environment", "production").apply {
    // A stored "production", or the fallback when nothing is stored, triggers
    // setEnvironment(null), which removes the key so that production is represented by absence;
    // apply still returns the read value unchanged.
    if (this == "production") {
        setEnvironment(null)
    }
}

fun LocalStorage.setEnvironment(environment: String? = "production") {
    // "production", the default argument and null all store null; e.g. setEnvironment("staging")
    // stores "staging" and getEnvironment returns it, while setEnvironment() clears the key.
    setString("Environment", if (environment == "production") null else environment)
}
//endregion
