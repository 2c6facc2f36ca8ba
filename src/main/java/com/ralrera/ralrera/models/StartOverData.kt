/*
 * Holds the title, description and button text of a reset entry shown in a recycler list, each
 * defaulting to a string resource looked up when the object is built.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.system.VSSystem
import java.io.Serializable

data class StartOverData(
    private var mTitle: String = VSSystem.getString(R.string.program_reset_title_text),
    private var mDescription: String = VSSystem.getString(R.string.program_reset_subtitle_text),
    private var mButtonText: String = VSSystem.getString(R.string.program_reset_button_text)
) : Serializable, RecyclerItem, AdapterClickItem {
    /**
     * Takes the list item id from the title once at construction, so two entries with the same
     * title share an id.
     */
    override val recyclerItemId: String = mTitle

    val title: String
        get() = mTitle

    val description: String
        get() = mDescription

    val buttonText: String
        get() = mButtonText
}
