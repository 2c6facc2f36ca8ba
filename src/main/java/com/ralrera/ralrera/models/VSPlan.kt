/*
 * A subscription plan decoded by hand from org.json objects. decode fills the id, name, amount and
 * ability name, then looks up the matching product in VSProducts.planList and its main program in
 * planProgramMap. The companion maps whole arrays in both directions, while encode writes back
 * only the four plain fields.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.extentions.getDouble
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class VSPlan(

    private var mId: Int = 0,
    private var mName: String = "",
    private var mAmount: BigDecimal = BigDecimal(0.0),
    private var mAbilityName: String = ""
): VSCodable, Serializable {

    companion object : VSArrayCodable<VSPlan> {

        /**
         * A null array yields an empty list. Any JSONException clears the plans decoded so far, so
         * the caller gets every plan or none.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<VSPlan> {
            val result: ArrayList<VSPlan> = arrayListOf()

            if (jsonArray == null)
                return result

            try {
                val n = jsonArray.length()

                for (i in 0 until n) {
                    val item = jsonArray.getJSONObject(i)
                    val category = VSPlan(item)
                    result.add(category)
                }
            } catch (e: JSONException) {
                result.clear()
                return result
            }

            return result
        }

        override fun encodeArray(items: List<VSPlan>): JSONArray {
            val result = JSONArray()

            for (item in items)
                result.put(item.encode())

            return result
        }
    }

    private var mMainProgram: VSProduct? = null
    private var mProduct: VSProduct? = null

    /**
     * Starts from the defaults, then overwrites them through decode, so the product lookup also
     * runs on construction.
     */
    constructor(json: JSONObject) : this() {
        this.decode(json)
    }

    val id: Int
        get() {
            return mId
        }

    override fun encode(): JSONObject {
        val json = JSONObject()

        json.put("id", mId)
        json.put("name", mName)
        json.put("amount", mAmount.toDouble())
        json.put("ability_name", mAbilityName)

        return json
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mName = json.getString("name", "")
        // BigDecimal(Double) keeps the double's exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625.
        mAmount = BigDecimal(json.getDouble("amount", 0.0))
        mAbilityName = json.getString("ability_name", "")

        // The plan's product is identified by its ability name
        mProduct = VSProducts.planList.firstOrNull { product ->
            product.id == "com.ralrera." + mAbilityName }

        // For example, ability name "pro" matches the product id "com.ralrera.pro". With no match,
        // both mProduct and mMainProgram stay null.
        mMainProgram = if (mProduct !== null) VSProducts.planProgramMap[mProduct!!.id] else null
    }
}
