/*
 * Shows the controller's menu items as swipeable pages, with a tab strip above showing each item's
 * icon and title and a banner image for the selected item. The controller's tabIndex is the shared
 * selection state: tab selection writes it, while the banner and the initial tab tint read it, and
 * updateTabSelection pushes it back into the tab strip and pager. The controller is created in
 * onCreate before super.onCreate, with the hosting VSUActivity's controller passed in. The pager,
 * tabs and banner are built only when menuItems is non-empty; otherwise an alert is shown instead.
 */
package com.ralrera.ralrera.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.adapters.VSUCollectionAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.animations.ZoomOutPageTransformer
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.VSUSlideController
import com.ralrera.ralrera.databinding.FragmentVsuSlideBinding
import com.ralrera.ralrera.fragments.interfaces.VSUSlideView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.models.VSNestedMenuItem

class VSUSlideFragment: VSFragment<VSUSlideController>(), VSUSlideView , AdapterClickListener, TabLayout.OnTabSelectedListener
{

    companion object
    {
        private const val MIN_SCALE = 0.95f
        private const val MIN_ALPHA = 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val parentActivity = activity as VSUActivity
        // The parent activity's controller is handed to the new controller, so this fragment's
        // controller is created under it.
        createController(ControllerType.VSU_SLIDE, this, parentActivity.controller)
        super.onCreate(savedInstanceState)
    }

    private var _binding: FragmentVsuSlideBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that span throws
    // because _binding is null.
    private val binding get() = _binding!!
    private lateinit var collectionAdapter: VSUCollectionAdapter
    // Assigned only in setupViewPager, so it stays uninitialized when menuItems is empty.
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVsuSlideBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        // With no items there is nothing to page through or index, and setupHeaderImage would read
        // menuItems[tabIndex] out of range.
        if (controller.menuItems.isEmpty())
        {
            handleMissingData()
        }
        else
        {
            // The pager must be set up first, because setupTabLayout attaches the mediator to
            // viewPager.
            setupViewPager()
            setupTabLayout()
            setupHeaderImage()
        }
    }

    private fun setupViewPager() {
        collectionAdapter = VSUCollectionAdapter(this as Fragment, controller.menuItems, controller)
        val vs = binding.vsuViewPager
        viewPager = vs
        vs.adapter = collectionAdapter
        // Pages shrink to no less than 0.95 scale and fade to no less than 0.5 alpha while
        // swiping.
        viewPager.setPageTransformer(ZoomOutPageTransformer(MIN_SCALE, MIN_ALPHA))
    }

    private fun setupTabLayout() {
        // Selecting a tab then updates controller.tabIndex and the banner through onTabSelected.
        binding.vsuTabLayout.addOnTabSelectedListener(this)
        TabLayoutMediator(binding.vsuTabLayout, viewPager) { tab, position ->
            val imgUrl = controller.menuItems[position].uri ?: controller.menuItems[position].iconImageUrl
            val title = controller.menuItems[position].title
            val tabItemView = LayoutInflater.from(context).inflate(R.layout.custom_tabitem, null)
            // A Glide failure is swallowed, so the tab still gets its title without an icon.
            try {
                Glide.with(this as Fragment)
                    .load(imgUrl)
                    .into(tabItemView.findViewById<ImageView>(R.id.custom_tabitem_icon))
            }catch(ex: Throwable){}

            tabItemView.findViewById<AppCompatTextView>(R.id.custom_tabitem_text).text = title

            tab.customView = tabItemView
        }.attach()
        // Runs after attach() because the tabs exist only once the mediator has filled them.
        initTabSelection()
    }

    private fun setupHeaderImage() {
        // tabIndex must lie within menuItems; the item's headerUri is preferred and headerImageUrl
        // is used when it is null.
        val item = controller.menuItems[controller.tabIndex]

        try {
            Glide.with(this)
                .load(item.headerUri
                    ?: item.headerImageUrl)
                .into(binding.vsuBannerImage)
        } catch (throwable: Throwable) {

        }

    }

    private fun initTabSelection(){
        // getTabAt returns null for an out-of-range index, so no tab is tinted in that case.
        binding.vsuTabLayout.getTabAt(controller.tabIndex)?.let { tab ->
            setTabIconTint(tab, R.color.colorBrandRed)
            setTabTextColor(tab, R.color.colorBrandRed)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            controller.tabIndex = it.position
            setTabIconTint(tab,R.color.colorBrandRed)
            setTabTextColor(tab, R.color.colorBrandRed)
            setupHeaderImage()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            setTabIconTint(tab, R.color.customTabDefault)
            setTabTextColor(tab, R.color.customTabDefault)
        }
    }

    // Tapping the current tab again changes nothing.
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onClick(position: Int, item: AdapterClickItem?){
        controller.onClick(position, item)
    }

    private fun setTabIconTint(tab: TabLayout.Tab, color: Int){
        tab.customView?.let {
            val icon = it.findViewById<AppCompatImageView>(R.id.custom_tabitem_icon)
            // SRC_IN replaces the icon's colors with the given color while keeping its
            // transparency.
            icon?.setColorFilter(resources.getColor(color), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setTabTextColor(tab: TabLayout.Tab, color: Int){
        tab.customView?.let {
            val textView = it.findViewById<AppCompatTextView>(R.id.custom_tabitem_text)
            textView?.setTextColor(resources.getColor(color))
        }
    }

    override fun updateTabSelection() {
        // Moves the tab indicator and the visible page to the index the controller holds.
        binding.vsuTabLayout.setScrollPosition(controller.tabIndex, 0f,true)
        viewPager.currentItem = controller.tabIndex
    }

    private fun handleMissingData(){
        displayInfoAlert("An error occurred", "Data is missing for VSU program", "OK")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the view hierarchy from being held after the view is
        // destroyed.
        _binding = null
    }

}
