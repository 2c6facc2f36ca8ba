package com.ralrera.ralrera.adapters.cells.pushNotification

/**
 * This class is used to display all styles of Banner View.
 * Styles configs are in [MultiMobileBannerStyles]
 */
object MultiMobileBanner {

    val mobileBannerCells: Array<AbstractMultiBannerCell> = banners()

    /**
     * Function needed to attach ids for each layouts present in [MultiMobileBannerStyles] class
     */
    private fun banners(): Array<AbstractMultiBannerCell> {
        // Builds one cell per style row, enabled or not. The layout id serves as the view type,
        // and the style number decides which banners the cell accepts.
        return MultiMobileBannerStyles.styles.map {
            object : AbstractMultiBannerCell() {
                override val mStyleNumber = it.second
                override fun type(): Int = it.first
            }
        }.toTypedArray()
    }
}
