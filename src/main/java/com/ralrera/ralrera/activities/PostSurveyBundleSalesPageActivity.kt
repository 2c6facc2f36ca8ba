/*
 * Shows the sales page offered after the survey: a video, the user's macros, lists of extras and
 * bonuses, a bundle image and a purchase footer. The controller is created first and later calls
 * onSalesPageLoaded with the page data, which fills every section and then starts a timed reveal
 * of the data group. Video time events, scroll changes and the end of the reveal delay are all
 * forwarded to the controller. The controller also reads the footer's payment and price state, and
 * it uses displayPush, launchExternalBrowser and isOnRoot to act on this screen.
 */
package com.ralrera.ralrera.activities

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.longtailvideo.jwplayer.events.TimeEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents
import com.ncapdevi.fragnav.FragNavController
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.PostSurveyBundleSalesPageView
import com.ralrera.ralrera.adapters.SalesBundleBonusAdapter
import com.ralrera.ralrera.adapters.SalesBundleBonusImageAdapter
import com.ralrera.ralrera.adapters.SalesBundleExtrasAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.PostSurveyBundleSalesPageController
import com.ralrera.ralrera.databinding.ActivityPostSurveyBundleSalesPageBinding
import com.ralrera.ralrera.extentions.isViewVisible
import com.ralrera.ralrera.firebase.FirebaseValues
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.PostSurveyBundleColors
import com.ralrera.ralrera.models.User

class PostSurveyBundleSalesPageActivity:
    VSVideoActivity<PostSurveyBundleSalesPageController>(),
    PostSurveyBundleSalesPageView,
    VideoPlayerEvents.OnTimeListener,
    NestedScrollView.OnScrollChangeListener {

    private lateinit var binding: ActivityPostSurveyBundleSalesPageBinding

    private val scrollBoundsPurchaseButton = Rect()

    /**
     * Built when the activity is constructed and read only by isOnRoot; this activity pushes no
     * fragments onto it itself.
     */
    private val fragNavController = FragNavController(supportFragmentManager, R.id.home_fragment_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before super.onCreate, so `controller` is already set while
        // the base class's onCreate runs.
        createController(ControllerType.POST_SURVEY_SALES_BUNDLE, this)
        super.onCreate(savedInstanceState)

        // setup viewBinding
        this.binding = ActivityPostSurveyBundleSalesPageBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        this.supportActionBar?.hide()

        // The inherited player is bound to the layout's video view, and this activity registers
        // for its time events so they reach the controller through onTime.
        fallbackVideoPlayer = binding.salesBundleVideo
        fallbackVideoPlayer.videoPlayerView.addOnTimeListener(this)

        // Scroll events drive the purchase-button visibility check in onScrollChange.
        binding.salesBundleNestedScrollView.setOnScrollChangeListener(this)
    }

    override val activity: AppCompatActivity
        get() = this

    override fun onSalesPageLoaded(
        salesPage: MobileSalesPage,
        user: User,
        colors: PostSurveyBundleColors,
        logService: LogService
    ) {
        // The footer reads payment and price state from the controller when it is built. The
        // delayed reveal is scheduled last, after every section has its content.
        setupHeader(salesPage, colors, logService)
        setupMacros(user)
        setupExtras(salesPage, colors)
        setupBonusHeader(colors)
        setupBonuses(salesPage, colors)
        setupBundleImage(salesPage)
        setupBonusImages(salesPage)
        setupFooter(salesPage)
        setupDelayedLayout()
    }

    // Lifecycle

    override fun onStart() {
        // Runs on every start, including a return from the background, and it runs before the base
        // class's onStart.
        controller.onVideoStarted()

        super.onStart()
    }

    // Listeners

    override fun onTime(event: TimeEvent?) {
        controller.onTime(event)
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val purchaseButton = binding.salesBundlePurchaseButton
        // The check runs on every scroll change, so the controller is told again for each scroll
        // event while the button stays on screen.
        if (v.isViewVisible(purchaseButton)) {
            controller.purchaseButtonIsVisibleToUser()
        }
    }

    // Setup

    private fun setupHeader(
        salesPage: MobileSalesPage,
        colors: PostSurveyBundleColors,
        logService: LogService
    ) {
        binding.salesBundleIncludedHeaderImageView
            .setImageResource(colors.includedHeaders)

        binding.salesBundleVideoDescription
            .setText(salesPage.upperPageTitle)

        binding.salesBundleTrainerDescription
            .setText(salesPage.modelDescription)

        // The skip button shows the data group at once. The timer scheduled in setupDelayedLayout
        // still fires later and still notifies the controller.
        binding.salesBundleSkipDropdownButton.setOnClickListener {
            binding.salesBundleDataGroupLayout.visibility = View.VISIBLE
        }

        setupWebView(salesPage, logService)
    }

    private fun setupWebView(salesPage: MobileSalesPage, logService: LogService) {
        // With no video on the page, nothing is loaded into the player.
        salesPage.video?.let { video ->
            fallbackVideoPlayer.loadVideo(video, logService, true, this)

        }
    }

    private fun setupDelayedLayout() {
        // The delay comes from remote config and is given in milliseconds, as postDelayed expects.
        // The callback shows the group and reports to the controller even if the skip button has
        // already revealed it.
        binding.salesBundleDataGroupLayout.postDelayed(
            {
                binding.salesBundleDataGroupLayout.visibility = View.VISIBLE
                controller.dropDownDelayFinished()
            },
             FirebaseValues.getVSLDropDownTimer(),
        )
    }

    private fun setupMacros(user: User) {
        binding.salesBundleMacrosGroupComponent.initialize(user)
    }

    private fun setupBonusHeader(colors: PostSurveyBundleColors) {
        binding.salesBundleBonusHeaderImageView.setImageResource(colors.bonusHeader)
    }

    private fun setupExtras(salesPage: MobileSalesPage, colors: PostSurveyBundleColors) {
        val context = this

        // The extras are shown in a vertical, non-reversed list, with a divider drawn between
        // rows.
        binding.salesBundleExtrasRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.salesBundleExtrasRecyclerView.adapter = SalesBundleExtrasAdapter(
            context,
            salesPage.extras,
            colors,
        )
        binding.salesBundleExtrasRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun setupBonuses(salesPage: MobileSalesPage, colors: PostSurveyBundleColors) {
        val context = this

        binding.salesBundleBonusRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The same bonuses list is used again in setupBonusImages. Here it becomes text rows in
        // the bonus title colour, and there it becomes an image grid.
        binding.salesBundleBonusRecyclerView.adapter = SalesBundleBonusAdapter(
            context,
            salesPage.bonuses,
            colors.bonusTitleColor,
        )
    }

    private fun setupBundleImage(salesPage: MobileSalesPage) {
        Glide.with(this)
            .load(salesPage.bundleImageUrl)
            .diskCaching()
            .into(binding.salesBundleBundleImageView)
    }

    private fun setupBonusImages(salesPage: MobileSalesPage) {
        binding.salesBundleBonusImagesRecyclerView.layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.salesBundleBonusImagesRecyclerView.adapter =
            SalesBundleBonusImageAdapter(salesPage.bonuses)
    }

    private fun setupFooter(salesPage: MobileSalesPage) {
        binding.salesBundleNormalPriceTextView.setText(salesPage.normalPrice)

        binding.salesBundlePurchaseButton.setOnClickListener(this)
        // The button is set up with the controller's payment type, readiness and price texts as
        // they stand at load time. Later changes in the controller are not re-applied here.
        binding.salesBundlePurchaseButton.initialize(
            controller.paymentType,
            controller.isReady(),
            controller.currentPriceButtonText,
            controller.originalPriceButtonText,
        )

        // The purchase, skip and close buttons all share this activity as their click listener.
        binding.salesBundleSkipPurchaseButton.setOnClickListener(this)
        binding.salesBundleClosePageImageButton.setOnClickListener(this)
    }

    override fun displayPush(push: InAppNotification, requestCode: Int) {
        // The push is shown as an in-app alert, with no extra argument and with the caller's
        // request code passed through.
        Alerts.pushNotification(this, push, null, requestCode)
    }

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url )
    }

    override fun isOnRoot(): Boolean = fragNavController.isRootFragment
}
