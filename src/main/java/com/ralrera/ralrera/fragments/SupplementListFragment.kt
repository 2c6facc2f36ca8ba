/*
 * Shows a filterable list of supplements for HomeActivity. The view is inflated once per instance
 * and cached in fragView. The SUPPLEMENTS_LIST_FRAGMENT controller owns both the list and the
 * filter text, and updateList copies them into the label and the adapter. Activity results are
 * passed to the controller, and launchAction opens a URL in an external browser. Taps on the
 * filter label and the filter button both go to this fragment's listener.
 */
package com.ralrera.ralrera.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.adapters.SupplementsAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SupplementListController
import com.ralrera.ralrera.fragments.interfaces.SupplementListView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.library.system.VSSystem

class SupplementListFragment : VSFragment<SupplementListController>(), SupplementListView {


    private lateinit var supplementAdapter: SupplementsAdapter
    private var fragView : View? = null
    private lateinit var filterLabel : AppCompatTextView
    private lateinit var recyclerView : RecyclerView


    companion object {
        fun newInstance() : SupplementListFragment {
            return SupplementListFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Each new instance inflates its own view on its first onCreateView.
        fragView = null
        val activity = activity as HomeActivity
        this.createController(ControllerType.SUPPLEMENTS_LIST_FRAGMENT, this, activity.controller)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Returning the cached view lets filterLabel, recyclerView and supplementAdapter keep
        // their current state.
        if (fragView != null)
            return fragView

        val view = inflater.inflate(R.layout.fragment_supplements_list, container, false)
        filterLabel = view.findViewById(R.id.supplement_list_filter_label_view)
        val filterButton = view.findViewById<AppCompatImageView>(R.id.supplement_list_filter_button_view)

        filterLabel.setOnClickListener(this)
        filterButton.setOnClickListener(this)

        recyclerView = view.findViewById(R.id.supplement_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        supplementAdapter = SupplementsAdapter(controller.supplements, controller)
        recyclerView.adapter = supplementAdapter

        fragView = view
        return view
    }


    override fun updateList() {

        // Skip when the view has not been created.

        if (fragView == null)
            return
        // filterLabel and supplementAdapter are lateinit, so this runs only after onCreateView has
        // assigned them.
        filterLabel.text = controller.filterLabel
        supplementAdapter.updateList(controller.supplements)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the controller after the base Fragment has handled them.
        controller.onResult(requestCode, resultCode, data)
    }


    override fun launchAction(url : String?) {
        // A null URL leaves nothing to open, so the call does nothing.
        if (url == null)
            return
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        VSSystem.launchExternalBrowser(requireActivity(), url)
    }


    override fun removeRecyclerItem(position: Int) {
        // This only notifies the adapter; the controller's list must already have lost that item.
        supplementAdapter.notifyItemRemoved(position)
    }
}
