/*
 * Response holding a success string, with a default used when the field is missing.
 */
package com.ralrera.ralrera.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletedUserInAppNotificationResponse(
    val success: String = ""
)
