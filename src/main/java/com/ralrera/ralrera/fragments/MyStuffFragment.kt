/*
 * Lists the user's owned programs in a pull-to-refresh list driven by a MY_STUFF controller, whose
 * parent is the HomeActivity's controller. The view is inflated once and cached in fragView, and
 * the adapter starts from controller.programsList. Swipes and item clicks are passed to the
 * controller. The controller answers through updatePrograms, completeSwipe, removeRecyclerItem or
 * launchAction, which change the list or open a browser.
 */
package com.ralrera.ralrera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.adapters.OwnedProgramAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.MyStuffController
import com.ralrera.ralrera.fragments.interfaces.MyStuffView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.library.system.VSSystem

class MyStuffFragment : VSFragment<MyStuffController>(),
        MyStuffView,
        AdapterClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): MyStuffFragment {
            return MyStuffFragment()
        }
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var userProgramsAdapter: OwnedProgramAdapter
    private lateinit var userProgramsRecyclerView: RecyclerView

    private var fragView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        fragView = null

        // A hard cast: hosting this fragment in any other activity throws ClassCastException.
        val activity = activity as HomeActivity
        val parentController= activity.controller
        createController(ControllerType.MY_STUFF, this, parentController)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the cached view keeps the adapter and refresh listener that are already wired.
        if (fragView != null) {
            return fragView
        }

        val view = inflater.inflate(R.layout.fragment_my_stuff, container, false)
        swipeRefreshLayout = view.findViewById(R.id.my_stuff_swipe_parent)
        swipeRefreshLayout.setOnRefreshListener(this)

        // Reads the controller's list as it is at inflation time, and later lists arrive through
        // updatePrograms.
        userProgramsAdapter = OwnedProgramAdapter(controller.programsList, this)
        userProgramsRecyclerView = view.findViewById(R.id.my_stuff_user_programs_recycler_view)
        userProgramsRecyclerView.apply {
            layoutManager= LinearLayoutManager(context)
            adapter      = userProgramsAdapter
        }

        fragView= view
        return view
    }


    // MyStuffView


    override fun launchAction(url: String?) {
        // A null url does nothing, so the controller can pass actions that have no link.
        if (url == null) {
            return
        }

        // requireActivity throws if the fragment is detached when the controller calls this.
        VSSystem.launchExternalBrowser(requireActivity(), url)
    }

    override fun updatePrograms(programsList: List<RecyclerItem>) {
        if (fragView == null) {
            return
        }

        // Skipped when no view exists yet, because the adapter is lateinit.
        userProgramsAdapter.updateList(programsList)
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        controller.onClick(position, item)
    }

    /**
     * This overload carries a view id instead of an item, and the controller tells the two kinds
     * of click apart.
     */
    override fun onClick(position: Int, id: Int) {
        controller.onClick(position, id)
    }

    override fun onRefresh() {
        controller.onSwipeRefresh()
    }

    override fun completeSwipe() {
        if (fragView == null) {
            return
        }

        // Stops the spinner that the swipe started. The controller calls this once its refresh
        // work ends.
        swipeRefreshLayout.isRefreshing = false;
    }

    override fun isNetworkAvailable(): Boolean {
        // requireContext throws when the fragment is not attached.
        return VSSystem.isNetworkAvailable(requireContext())
    }

    override fun removeRecyclerItem(position: Int) {
        // Only notifies the adapter. The item must already be gone from the adapter's list, or the
        // counts no longer match.
        userProgramsAdapter.notifyItemRemoved(position)
    }
}
