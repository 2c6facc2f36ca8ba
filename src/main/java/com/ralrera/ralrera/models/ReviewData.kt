/*
 * Holds whether a review was given and when the next review is due, and converts both to and from
 * JSON, writing and reading the date with the same yyyy-MM-dd HH:mm:ss pattern.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.extentions.toFormattedString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.util.Date

import org.json.JSONObject

data class ReviewData(
    var hasReviewed: Boolean = false,
    var nextReviewDate: Date = Date(),
) : VSCodable {

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("has_reviewed", hasReviewed)
            put("next_review_date", nextReviewDate.toFormattedString("yyyy-MM-dd HH:mm:ss"))
        }
    }

    override fun decode(json: JSONObject) {
        hasReviewed = json.getBoolean("has_reviewed", false)
        // A missing string or a null parse result falls back to the current time.
        nextReviewDate = json.getNullableString("next_review_date")?.toDate("yyyy-MM-dd HH:mm:ss") ?: Date()
    }

}
