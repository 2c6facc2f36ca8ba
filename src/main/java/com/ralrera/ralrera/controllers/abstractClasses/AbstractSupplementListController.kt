/*
 * Loads the supplement list through the API service and keeps a filtered copy for the view,
 * filtered by category checkboxes. A successful load replaces the raw list, rebuilds the category
 * options while keeping earlier selections, then runs the filter. The filter fills the filtered
 * list and a summary label, then asks the view to refresh. mOptions and mStatus are parallel
 * lists, so index i of one always matches index i of the other.
 */
package com.ralrera.ralrera.controllers.abstractClasses

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.controllers.interfaces.SupplementListController
import com.ralrera.ralrera.fragments.interfaces.SupplementListView
import com.ralrera.ralrera.library.network.handlers.GetSupplementsHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.storage.LocalStorage

abstract class AbstractSupplementListController(protected val view: SupplementListView, protected val apiService: APIService, protected val storageService: LocalStorage):
        SupplementListController, GetSupplementsHandler {

    /**
     * Falls back to the first entry of Survey.genderAPINames when the user's gender is null.
     */
    protected var gender: String = apiService.getCurrentUser()!!.meta.gender ?: Survey.genderAPINames[0]

    protected var mCanAcceptClicks: Boolean = true
    protected var mFilterLabel: String = ""
    protected val mSupplements: ArrayList<Supplement> = ArrayList()
    protected val mFilteredSupplements: ArrayList<RecyclerItem> = ArrayList()
    protected val mOptions: ArrayList<String> = ArrayList()
    protected val mStatus: ArrayList<Boolean> = ArrayList()

    override val supplements: MutableList<RecyclerItem>
        get() = mFilteredSupplements

    override val filterLabel: String
        get() = mFilterLabel

    override fun onResume() {
        super.onResume()
        // Click acceptance is reset to true on every resume before the list reloads.
        mCanAcceptClicks = true
        loadSupplements()
    }

    /**
     * Refreshes the gender and then starts an async fetch; the result arrives in
     * onGetSupplementsSuccess or onError, because this object is the handler.
     */
    protected fun loadSupplements() {
        gender = apiService.getCurrentUser()?.meta?.gender ?: Survey.genderAPINames[0]
        apiService.getSupplements(this)
    }

    // region GetSupplementHandler

    override fun onGetSupplementsSuccess(supplements: ArrayList<Supplement>) {
        mSupplements.clear()
        mSupplements.addAll(supplements)
        // This must run before filter(), because filter reads mOptions and mStatus to decide which
        // items pass.
        initializeFilterData()
        filter()
    }

    override fun onError(error: VSNetworkError) {
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    // endregion

    // region functions

    protected fun filter() {
        // reset
        mFilteredSupplements.clear()
        mFilterLabel = ""
        // A subclass hook that runs on every filter pass, before any items are added.
        handleBanners()
        // none selected = all selected
        if (!mStatus.contains(true)) {
            mFilteredSupplements.addAll(mSupplements)
            mFilterLabel = "Show All Supplements"
            view.updateList()
            return
        }

        // filtering
        for (supplement in mSupplements) {
            // mOptions and mStatus are aligned, so i indexes both; -1 means the category is not
            // among the options.
            val i = mOptions.indexOf(supplement.category)

            if (i != -1 && mStatus[i]) {
                mFilteredSupplements.add(supplement)
            }
        }

        val categories = ArrayList<String>()
        for (item in mFilteredSupplements) {
            (item as? Supplement)?.category?.let { categories.add(it) }
        }
        // The label lists each selected category once, in the order its items first appear. For
        // options [A, B] with status [false, true], the label is "B".
        mFilterLabel = categories.distinct().joinToString(", ")

        view.updateList()
    }

    /**
     * A category keeps its selection across loads (the list reloads on every resume, right after a
     * filter result); a new category starts unselected.
     */
    private fun initializeFilterData() {
        // Selected names are captured before clearing, because the old index alignment is lost
        // once the lists are rebuilt.
        val selected = mOptions.filterIndexed { i, _ -> mStatus[i] }
        mOptions.clear()
        mStatus.clear()

        for (supplement in mSupplements) {
            // A duplicate category is skipped, so the options follow first-appearance order. For
            // example, old A=true, B=false with new categories B, C, A gives options [B, C, A] and
            // status [false, false, true].
            if (mOptions.contains(supplement.category)) continue

            mOptions.add(supplement.category)
            mStatus.add(selected.contains(supplement.category))
        }
    }

    /**
     * Does nothing by default; subclasses override it to change banners before each filter.
     */
    open fun handleBanners() {}

    // endregion
}
