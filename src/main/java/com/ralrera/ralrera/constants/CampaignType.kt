/*
 * Maps acquisition sources to lowercase tags and builds a comma-separated campaign string that
 * starts with the tag.
 */
package com.ralrera.ralrera.constants

// General nomenclature referencing strategy used to acquire customer.
enum class CampaignType(val value: String) {
    FACEBOOK("facebook"),
    BANNER("banner"),
    PUSH("push"),
    UPSELL("upsell"),
    ONBOARDING("onboarding"),
    SUPPLEMENT_GUIDE("supplement_guide"),
    DISCOVER("discover"),
    MOVE("move"),
    END_OF_TRIAL("end_of_trial"),
    ;

    /**
     * Joins the campaigns and then the deep-link campaign after the tag, and a null or empty list
     * adds nothing. For example, PUSH with [a, b] and x gives push,a,b,x, and PUSH with neither
     * gives push.
     */
    fun getModifiedCampaign(campaigns: List<String>? = null, deepLinkCampaign: String? = null): String {
        var c = campaigns?.joinToString(",") ?: ""
        if (deepLinkCampaign != null) {
            c = if (c.isNotEmpty()) "$c,$deepLinkCampaign" else deepLinkCampaign
        }
        if (c.isEmpty()) return this.value
        return "${this.value},$c"
    }
}
