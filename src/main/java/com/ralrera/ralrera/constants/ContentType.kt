package com.ralrera.ralrera.constants

// What kind of product a purchase is for.
enum class ContentType(val value: String) {
    BUNDLE("bundle"),
    SUBSCRIPTION("subscription"),
    CUSTOM_PLAN("custom_plan"),
    SUPPLEMENT("supplement"),
    ;

    /**
     * Joins this value and deepLinkContent with a comma. BUNDLE with "a" gives "bundle,a"; with no
     * deep link content it gives "bundle".
     */
    fun getModifiedContent(deepLinkContent: String? = null): String {
        if (deepLinkContent.isNullOrEmpty()) return this.value
        return "${this.value},$deepLinkContent"
    }
}
