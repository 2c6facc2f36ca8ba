/*
 * Holds a purchase's sku, content and campaign strings, and converts single purchases and lists of
 * them to and from JSON. The companion decodes a JSONArray one element at a time through the JSON
 * constructor, which starts from empty strings and then calls decode, while encodeArray encodes
 * each item in list order.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UnverifiedPurchase(
	private var mSku: String = "",
	private var mContent: String = "",
	private var mCampaign: String = ""
) : VSCodable {
	public constructor(json: JSONObject) : this() {
		this.decode(json)
	}

	override fun decode(json: JSONObject) {
		mSku = json.getString("sku", "")
		mContent = json.getString("content", "")
		mCampaign = json.getString("campaign", "")
	}

	override fun encode(): JSONObject {
		val json = JSONObject()
		json.put("sku", mSku)
		json.put("content", mContent)
		json.put("campaign", mCampaign)
		return json
	}

	val sku: String
		get() = mSku

	val content: String
		get() = mContent

	val campaign: String
		get() = mCampaign

	companion object: VSArrayCodable<UnverifiedPurchase> {
		override fun decodeArray(json: JSONArray?): ArrayList<UnverifiedPurchase> {
			val array = arrayListOf<UnverifiedPurchase>()
			// A null array gives an empty list instead of an error.
			if (json == null) {
				return array
			}
			try {
				for (index in 0 until json.length()) {
					val itemJson: JSONObject = json.getJSONObject(index)
					val item: UnverifiedPurchase =
						UnverifiedPurchase(itemJson)
					array.add(item)
				}
			} catch (error: JSONException) {
				array.clear()
			}
			return array
		}

		override fun encodeArray(items: List<UnverifiedPurchase>): JSONArray {
			val jsonArray = JSONArray()
			for (item in items) {
				jsonArray.put(item.encode())
			}
			return jsonArray
		}
	}
}
