package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

import java.io.Serializable

/**
 * Data class to hold program data with purchase status
 * Implements RecyclerItem for use with Kotlin RecyclerView adapter
 */
data class PurchasableProgram(
    /** The program information */
    val program: Program,

    /** Mobile sales page information */
    val salesPage: MobileSalesPage? = null,

    /** Whether this program should display a bundle tag */
    val shouldDisplayBundleTag: Boolean = false,

    /** Whether this program is owned by the account */
    var isOwned: Boolean = false
) : Serializable, RecyclerItem, AdapterClickItem {

    /**
     * The list id is the program title alone, so two programs sharing a title get the same id.
     */
    override val recyclerItemId: String get() = program.title
}
