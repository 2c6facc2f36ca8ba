/*
 * Lists purchasable programs under a sales banner, hosted by HomeActivity. The view is inflated
 * once per instance and kept in fragView, so later onCreateView calls hand back the same view and
 * fields. The PROGRAMS controller owns the data. refresh asks it to reload, and the ProgramsView
 * callbacks below push banner and list changes into the view. Adapter taps go straight to the
 * controller.
 */
package com.ralrera.ralrera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.adapters.PurchasableProgramAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.components.SalesBannerView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.ProgramsController
import com.ralrera.ralrera.fragments.interfaces.ProgramsView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.models.PurchasableProgram

class ProgramsFragment  : VSFragment<ProgramsController>(), ProgramsView, AdapterClickListener {


    private lateinit var salesBannerView        : SalesBannerView
    private lateinit var programsRecyclerView   : RecyclerView
    private lateinit var programsAdapter        : PurchasableProgramAdapter
    private var fragView : View? = null


    companion object {

        fun newInstance() : ProgramsFragment {
            return ProgramsFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A new instance starts with no cached view, so its first onCreateView inflates one.
        fragView = null
        val activity = activity as HomeActivity
        this.createController(ControllerType.PROGRAMS, this, activity.controller)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Reusing the cached view keeps the banner, recycler and adapter fields pointing at views
        // already set up.
        if (fragView != null) return fragView

        val view = inflater.inflate(R.layout.fragment_programs, container, false)
        salesBannerView = view.findViewById(R.id.programs_sales_banner_view)
        programsRecyclerView = view.findViewById(R.id.programs_program_recycler_view)

        salesBannerView.setOnClickListener(this)
        programsAdapter = PurchasableProgramAdapter(controller.recyclerItems, this)
        programsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = programsAdapter
        }

        fragView = view
        return view
    }


    override fun refresh(forceRefresh : Boolean) {
        // Reloads only when the controller reports stale data, unless forceRefresh overrides that
        // check.
        if (controller.doesNeedRefresh() || forceRefresh)
            controller.refresh()
    }


    override fun updateSalesBanner(suggested: PurchasableProgram) {

        // Skip when the view has not been created.

        if (fragView == null)
            return
        // salesBannerView is lateinit and is set only in onCreateView, so the fragView check above
        // prevents UninitializedPropertyAccessException.
        salesBannerView.initialize(suggested)
    }


    override fun notifyProgramsAdapter() {
        // Calls made before onCreateView are dropped; the adapter reads controller.recyclerItems
        // once it is built.
        if (this::programsAdapter.isInitialized)
            programsAdapter.notifyDataSetChanged()
    }


    override fun onClick(position: Int, item: AdapterClickItem?) {
        controller.onClick(position, item)
    }


    override fun onClick(position: Int, id: Int) {
        controller.onClick(position, id)
    }


    override fun removeRecyclerItem(position: Int) {
        // This only notifies the adapter; the item at position must already be gone from the
        // controller's list for RecyclerView to stay consistent.
        programsAdapter?.notifyItemRemoved(position)
    }
}
