/*
 * Hosts the home screen: a bottom navigation bar whose tabs each own a fragment stack held by a
 * FragNavController, a toolbar with a notification bell, share and help buttons, and an optional
 * banner laid over the top of the root layout. Tab taps are passed to the controller. switchTab,
 * from the view interface, performs the actual change: it swaps the stack, refreshes the visible
 * BaseFragment and recomputes which toolbar controls are shown. The controller is created before
 * super.onCreate, and FragNavController state is saved to and restored from the instance-state
 * bundle. Results from other screens either force a refresh of the current fragment or go to the
 * controller.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.HomeView
import com.ralrera.ralrera.components.MultiMobileBannerView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.HomeControllerImpl
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.databinding.ActivityHomeBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.fragments.BaseFragment
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileBanner

/**
 * Suppresses warnings for comparisons the compiler sees as always true or false, such as the null
 * check on controller.currentIndex in setMenuItemVisibility.
 */
@Suppress("SENSELESS_COMPARISON")
class HomeActivity: VSActivity<HomeController>(), HomeView, FragNavController.RootFragmentListener,
    FragNavController.TransactionListener,
    BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener,
    View.OnClickListener {

    /**
     * FragNavController asks getRootFragment for one root per index from 0 up to this count.
     */
    override val numberOfRootFragments: Int
        get() = controller.numberOfRootFragments

    private lateinit var binding: ActivityHomeBinding
    /**
     * Built when the activity is constructed; every tab's fragments are placed in
     * home_fragment_container.
     */
    private val fragNavController: FragNavController = FragNavController(supportFragmentManager, R.id.home_fragment_container)

    /**
     * The bell item and the badge text stay null until onCreateOptionsMenu runs, so their users
     * reach them through safe calls and skip them before then.
     */
    private var bellMenuItem: MenuItem? = null
    private var notificationTextView: AppCompatTextView? = null
    /**
     * Non-null exactly while a banner view is attached to rootLayout; displayBanner and
     * removeBanner keep the two in step.
     */
    private var banner: MultiMobileBannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the controller already exists when setupToolbar and
        // setupNavigation below read its initial title and index.
        createController(ControllerType.HOME, this)
        requestExit = true

        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.homeActionToolbar)

        setupToolbar()
        // Passing savedInstanceState lets a recreated activity restore the tab stacks written in
        // onSaveInstanceState.
        setupNavigation(savedInstanceState)

        setSupportActionBar(binding.homeActionToolbar)

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this)
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(this)
        supportActionBar?.title = controller.initialTitle

        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Only stores a closure in initialization; the setup inside it runs when that property is
        // invoked.
        setInitialization(savedInstanceState)
    }

    /**
     * index must be a valid position in the bottom menu, or getItem throws. The nav item's view is
     * found by the menu item's id so it can play a fade-in.
     */
    override fun switchTab(index: Int, title: String) {
        val menuItem: MenuItem = binding.bottomNavigationView.menu.getItem(index)

        val navigationItem: View = findViewById(menuItem.itemId)
        navigationItem.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))

        // Four zero animation ids mean the tab change happens instantly instead of using the slide
        // defaults set in setupNavigation.
        val transactionOptions = FragNavTransactionOptions.newBuilder().customAnimations(0, 0, 0, 0).build()
        fragNavController.switchTab(index, transactionOptions)

        (fragNavController.currentFrag as? BaseFragment)?.refresh()
        supportActionBar?.title = title

        setMenuItemVisibility()
        removeBanner()
    }

    /**
     * Called after pushes, pops and similar changes. isRootFragment may have changed, so toolbar
     * visibility is recomputed after the new fragment is refreshed.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        if (fragment is BaseFragment) {
            fragment.refresh()
        }
        setMenuItemVisibility()
    }

    /**
     * Only visibility is updated here, because switchTab already refreshes the fragment for tab
     * changes.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        setMenuItemVisibility()
    }

    /**
     * With createEager set, FragNavController requests every root while it initializes, not only
     * when a tab is first opened.
     */
    override fun getRootFragment(index: Int): Fragment {
        return controller.getRootFragment(index)
    }

    override fun selectNavIndex(index: Int) {
        // Setting selectedItemId drives the bar as a tap would, so the selection listeners above
        // also fire.
        binding.bottomNavigationView.selectedItemId = binding.bottomNavigationView.menu.getItem(index).itemId
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The controller's return value decides whether the bar marks the item as selected.
        return controller.onNavItemSelected(item.itemId, item.title.toString())
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // Tapping the already selected tab pops its stack back to the root fragment.
        fragNavController.clearStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the tab stacks into the same bundle that setupNavigation reads back on
        // recreation.
        fragNavController.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_home_toolbar, menu)

        // The bell uses a custom action view, so its taps are caught by the badge FrameLayout
        // inside it rather than by onOptionsItemSelected.
        val notificationBadge: View? = menu?.findItem(R.id.home_menu_notification)?.actionView

        val badgeTouchArea: FrameLayout? = notificationBadge?.findViewById(R.id.notification_badge)
        badgeTouchArea?.setOnClickListener {
            controller.directToNotificationCenter()
        }

        notificationTextView = notificationBadge?.findViewById(R.id.notification_badge_text)
        bellMenuItem = menu?.findItem(R.id.home_menu_notification)
        // Runs once the text view has been found, so the badge reflects the unread state as soon
        // as the menu appears.
        setupBadge()

        // The share and help listeners are attached only after the options menu has been created.
        binding.buttonShare.setOnClickListener {
            controller.share()
        }

        binding.needHelpButton.setOnClickListener {
            pushModal(InternalBrowserActivity::class.java,
                InternalBrowserActivity.createBundle("", "https://app.example/help?ref=home"))
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            else -> {
                true
            }
        }
    }

    override fun share() {
        VSSystem.share(this)
    }

    override fun onBackPressed() {
        // Default back handling, which may close the activity, runs only while the current tab
        // shows its root fragment.
        if (fragNavController.isRootFragment) {
            super.onBackPressed()
        }
    }

    override fun isOnRoot(): Boolean
        =  fragNavController.isRootFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // REFRESH_PAGE_REQUEST forces a refresh of the current fragment; all other codes go to
            // the controller.
            HomeControllerImpl.REFRESH_PAGE_REQUEST -> {
                (fragNavController.currentFrag as? BaseFragment)?.refresh(true)
            }
            else -> {
                controller.onResult(requestCode, resultCode, data)
            }
        }
    }

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url)
    }

    override fun displayPush(push: InAppNotification, requestCode: Int) {
        Alerts.pushNotification(this, push, null, requestCode)
    }

    /**
     * Bell, help and share are shown only on tab 0 at its root. For example, currentIndex 0 with a
     * detail fragment pushed hides all three, and currentIndex 2 hides them too.
     */
    private fun setMenuItemVisibility() {
        bellMenuItem?.isVisible =
            controller.currentIndex != null && controller.currentIndex == 0 && fragNavController.isRootFragment

        when (controller.currentIndex == 0) {
            true -> supportActionBar?.setDisplayHomeAsUpEnabled(false)
            else -> supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        binding.needHelpButton.isVisible = controller.currentIndex == 0 && fragNavController.isRootFragment
        binding.buttonShare.isVisible = controller.currentIndex == 0 && fragNavController.isRootFragment
    }

    private fun setupToolbar() {
        supportActionBar?.title = controller.initialTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupNavigation(savedInstanceState: Bundle?) {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this)
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(this)

        fragNavController.apply {
            transactionListener = this@HomeActivity
            rootFragmentListener = this@HomeActivity
            createEager = true
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
                .customAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right)
                .build()

            fragmentHideStrategy = 0
        }

        fragNavController.initialize(controller.initialIndex, savedInstanceState)
    }

    /**
     * The badge text is visible only when unreadNotifications is true. Before the menu exists the
     * view is null and nothing changes.
     */
    override fun setupBadge() {
        notificationTextView?.let {
            when (controller.unreadNotifications) {
                true -> it.visibility = View.VISIBLE
                else -> it.visibility = View.GONE
            }
        }
    }

    /**
     * Any current banner is removed first, so at most one banner is attached at a time.
     */
    override fun displayBanner(mobileBanner: MobileBanner) {
        if (banner != null) removeBanner()

        val banner = MultiMobileBannerView(this)
        // The id must be set before the ConstraintSet below connects the banner, since constraints
        // refer to views by id.
        banner.id = R.id.component_mobile_banner
        // A raised translationZ draws the banner above its siblings in rootLayout.
        banner.translationZ = 100F
        banner.initialize(mobileBanner, this)
        banner.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The field is set before addView so removeBanner can find the view once it is attached.
        this.banner = banner
        binding.rootLayout.addView(this.banner)

        banner?.apply {
            val constraintSet = ConstraintSet()
            // Cloned after addView so the set includes the new child. applyTo then pins the banner
            // to the top, start and end of rootLayout, with its height wrapping its content.
            constraintSet.clone(binding.rootLayout)

            constraintSet.connect(this.id, ConstraintSet.START, binding.rootLayout.id, ConstraintSet.START)
            constraintSet.connect(this.id, ConstraintSet.END, binding.rootLayout.id, ConstraintSet.END)
            constraintSet.connect(this.id, ConstraintSet.TOP, binding.rootLayout.id, ConstraintSet.TOP)

            constraintSet.applyTo(binding.rootLayout)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are matched by view id: banner_close and banner_button go to the controller, and
        // any other id or a null view is ignored.
        when (v?.id) {
            R.id.banner_close -> controller.removeBanner()
            R.id.banner_button -> controller.handleBannerAction()
        }
    }

    /**
     * Does nothing when no banner is shown. Clearing the field lets displayBanner and later calls
     * see that none is attached.
     */
    override fun removeBanner() {
        if (banner != null) {
            binding.rootLayout.removeView(banner)
            banner = null
        }
    }

    /**
     * Holds pending setup, or null when none is pending. The closure resets this property to null
     * after it runs, so invoking it through a safe call a second time does nothing.
     */
    override var initialization: (() -> Unit)? = null

    private fun setInitialization(savedInstanceState: Bundle?) {
        // Deferred setup of the navigation controller; clears itself once run
        initialization = {

            fragNavController.apply {
                transactionListener = this@HomeActivity
                rootFragmentListener = this@HomeActivity
                createEager = true
                defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
                    .customAnimations(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right
                    )
                    .build()

                fragmentHideStrategy = 0
            }

            fragNavController.initialize(controller.initialIndex, savedInstanceState)

            initialization = null
        }
    }
}
