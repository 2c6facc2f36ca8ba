/*
 * Shows one page of the pager: a vertical list of RecyclerItem values read from the fragment
 * arguments under "vs_slide_menu_key", rendered by TabbedAdapter. Item clicks come back to this
 * fragment and are forwarded to the controller given through setListener, or to the parent
 * fragment when no controller was given. If the arguments are missing or lack that key, no adapter
 * is set and the list stays empty.
 */
package com.ralrera.ralrera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.adapters.TabbedAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.controllers.interfaces.VSUSlideController
import com.ralrera.ralrera.databinding.FragmentVsuSlideItemBinding

class VSUSlideItemFragment: Fragment(), AdapterClickListener {

    private var _binding: FragmentVsuSlideItemBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays uninitialized until setListener is called; onClick checks for that case.
     */
    private lateinit var listener: VSUSlideController
    private var tabbedAdapter: TabbedAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVsuSlideItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.takeIf { it.containsKey("vs_slide_menu_key") }?.apply {
            // The serialized value is cast to a mutable list of RecyclerItem without checking its
            // element type.
            setupRecyclerView(getSerializable("vs_slide_menu_key") as MutableList<RecyclerItem>)
        }
    }

    private fun setupRecyclerView(vsMenuItems: MutableList<RecyclerItem>) {
        val recyclerView = binding.vsuTabbedContentRecycler

        with(recyclerView) {
            layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL, false
            )

            // This fragment is passed as the adapter's click listener, so list taps arrive in
            // onClick.
            tabbedAdapter = TabbedAdapter(vsMenuItems, this@VSUSlideItemFragment)
            adapter = tabbedAdapter
        }

    }

    /**
     * The listener is not kept in the arguments, so a page that the system recreates has none; its
     * clicks then go to the parent fragment, which hands them to the same controller.
     */
    fun setListener(listener: VSUSlideController){
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // If the parent fragment is not an AdapterClickListener either, the click is dropped.
        if (!::listener.isInitialized) {
            (parentFragment as? AdapterClickListener)?.onClick(position, item)
            return
        }
        listener.onClick(position, item)
    }

}
