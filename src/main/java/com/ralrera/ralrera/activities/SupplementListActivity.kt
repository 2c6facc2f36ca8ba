/*
 * Lists the supplements held by a controller of type SUPPLEMENT_LIST_MODAL in a vertical
 * RecyclerView, with the activity registered as the close button's click listener. onCreate builds
 * the adapter from the controller's list. updateList then pushes the controller's current list
 * into that adapter, so it must not run before onCreate has set supplementAdapter. launchAction
 * opens a URL in an external browser.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.adapters.SupplementsAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SupplementListController
import com.ralrera.ralrera.databinding.ActivitySupplementListBinding
import com.ralrera.ralrera.fragments.interfaces.SupplementListView
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem

class SupplementListActivity : VSActivity<SupplementListController>(), SupplementListView {

    private lateinit var binding: ActivitySupplementListBinding
    private lateinit var supplementAdapter: SupplementsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.SUPPLEMENT_LIST_MODAL, this)
        binding = ActivitySupplementListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.supplementRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            val supplements = controller.supplements
            supplementAdapter = SupplementsAdapter(supplements, controller)
            adapter = supplementAdapter
        }
        binding.modalCloseButton.setOnClickListener(this)
        // super.onCreate runs last, after the controller, layout and adapter exist.
        super.onCreate(savedInstanceState)
    }

    override fun updateList() {
        val supplements = controller.supplements
        supplementAdapter.updateList(supplements)
    }

    override fun launchAction(url: String?) {
        // A null URL is ignored, and nothing is launched.
        if(url == null) return
        VSSystem.launchExternalBrowser(this, url)
    }
}
