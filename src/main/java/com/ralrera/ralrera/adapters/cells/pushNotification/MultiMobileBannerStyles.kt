package com.ralrera.ralrera.adapters.cells.pushNotification

import com.ralrera.ralrera.R

/**
 * This class is used to maintain Style configs of each Banner View.
 * Style configs consists of layout id, style number and whether the style is enabled.
 */
object MultiMobileBannerStyles {

    /**
     * Variable to maintain style configs for each Banner View.
     * Each config consists of layout id, style number and whether the style is enabled
     */
    val styles: Array<Triple<Int, Int, Boolean>> = arrayOf(
        Triple(R.layout.multi_use_sales_banner_view_rd_1, 1, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_2, 2, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_3, 3, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_4, 4, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_5, 5, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_6, 6, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_7, 7, false),
        Triple(R.layout.multi_use_sales_banner_view_rd_8, 8, true)
    )

    /*
     * Fragment keys for the Multi Mobile Banner feature
     */
    const val DISCOVER_FRAGMENT = "discover"
    const val SUPPLEMENTS_FRAGMENT = "supplements"
    const val MY_STUFF_FRAGMENT = "my-stuff"
    const val MACROS_FRAGMENT = "macros"

    /**
     * Function used to return style/layout Id from [styles].
     */
    fun getStyleById(styleId: Int): Int? {
        // Maps a style number to its layout. For example, 8 gives
        // R.layout.multi_use_sales_banner_view_rd_8, and a number not present in styles gives
        // null. If a style number appeared twice, firstOrNull would resolve it to the earlier row.
        return styles.firstOrNull { it.second == styleId }?.first
    }

    /**
     * Function used to filter and return enabled styles/layouts.
     */
    private val multiMobileBannerViewEnabledStyles get() = styles.filter { it.third }.map { it.second }

    /**
     * Function used to check whether new Multi Mobile Banner View is enabled or not.
     */
    fun isMultiMobileBannerViewEnabled(styleId: Int) = multiMobileBannerViewEnabledStyles.contains(styleId)

    /**
     * Function to check whether the style supports an accessory text
     */
    fun doesStyleSupportsAccessoryText(styleId: Int) = intArrayOf(6).contains(styleId)

    /**
     * Function to check whether the style supports a strikethrough text
     */
    fun doesStyleSupportsStrikethroughText(styleId: Int) = intArrayOf(6).contains(styleId)

    /**
     * Function to check whether the style supports Tag or not
     */
    fun doesStyleSupportTag(styleId: Int) = intArrayOf(1, 5).contains(styleId)
}
