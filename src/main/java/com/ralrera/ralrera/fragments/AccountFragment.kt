/*
 * Fills the account screen with the user's name, profile image, recent orders, info cells and
 * gallery, all taken from the controller. onCreate builds the controller from the hosting
 * HomeActivity's controller before anything else runs, so onCreateView can read from it. The
 * inflated root is kept in fragView and handed back on later onCreateView calls, so the layout and
 * its listeners are set up once per instance. Clicks, activity results and swipe refreshes go to
 * the controller, which calls back through the AccountView methods such as updateAccount and
 * completeSwipe. A touch or click anywhere except the edit button collapses that button if it is
 * expanded.
 */
package com.ralrera.ralrera.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.components.ExpandingIconButton
import com.ralrera.ralrera.components.GalleryComponent
import com.ralrera.ralrera.components.RecentOrdersComponent
import com.ralrera.ralrera.components.YourInfoAccountComponent
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.AccountController
import com.ralrera.ralrera.fragments.interfaces.AccountView
import com.ralrera.ralrera.library.fragments.VSFragment
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.ImageViewUtility
import com.ralrera.ralrera.library.util.diskCaching
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException

class AccountFragment : VSFragment<AccountController>(), AccountView,
  View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener {

  companion object {
    fun newInstance() = AccountFragment()
  }

  /**
   * Cached root view, null until the first onCreateView finishes. updateAccount and completeSwipe
   * do nothing while it is null, because the lateinit views are not assigned yet.
   */
  private var fragView: View? = null
  private lateinit var nameTextView: AppCompatTextView
  private lateinit var profileImage: CircleImageView
  private lateinit var editProfilePicture: ExpandingIconButton
  private lateinit var recentOrdersView: RecentOrdersComponent
  private lateinit var galleryComponentView: GalleryComponent
  private lateinit var yourInfoComponentView: YourInfoAccountComponent
  private lateinit var settingsButton: View
  private lateinit var swipeRefreshLayout: SwipeRefreshLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    // Clears the cache so the next onCreateView inflates a new layout instead of returning an old
    // root.
    fragView = null
    // The host must be a HomeActivity, or the cast throws ClassCastException. The controller is
    // created before super.onCreate so it exists by the time onCreateView reads it.
    createController(ControllerType.ACCOUNT, this, (activity as HomeActivity).controller)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // A cached root comes back unchanged: its components keep the data and listeners from the
    // first inflation.
    fragView?.let {
      return it
    }

    val view: View = inflater.inflate(R.layout.fragment_account, container, false)
    view.setOnTouchListener(this)
    swipeRefreshLayout = view.findViewById(R.id.my_stuff_swipe_parent)
    swipeRefreshLayout.setOnRefreshListener(this)

    profileImage = view.findViewById(R.id.account_profile_image)
    editProfilePicture = view.findViewById(R.id.account_edit_profile_button_view)
    settingsButton = view.findViewById(R.id.account_settings_button)
    nameTextView = view.findViewById(R.id.account_user_name_text_view)
    recentOrdersView = view.findViewById(R.id.account_recent_orders_component)
    yourInfoComponentView = view.findViewById(R.id.account_your_info_component)
    galleryComponentView = view.findViewById(R.id.account_gallery_component)
    recentOrdersView.setOnClickListener(this)
    // Each component receives the controller's current data, and the controller or this fragment
    // as its listener.
    recentOrdersView.initialize(controller.orders, controller)
    yourInfoComponentView.initialize(controller.infoCells, this)
    galleryComponentView.initialize(
      controller.images, controller.getAccessID(), controller, this
    )

    // Runs before updateAccount, since it needs only resources and the edit button's layout
    // params.
    placeEditButton()
    // The view is passed in directly because fragView is only assigned further down.
    updateAccount(view)
    editProfilePicture.setOnClickListener(this)
    settingsButton.setOnClickListener(this)
    fragView = view
    return view
  }

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    // Both the edit button and its closed icon are skipped, so tapping the button doesn't collapse
    // it.
    if (v?.id != R.id.account_edit_profile_button_view &&
      v?.id != R.id.expanding_icon_closed_icon_button
    ) {
      if (editProfilePicture.isExpanded) {
        editProfilePicture.contract()
      }
    }
    // Returning false leaves the touch unconsumed, so normal handling still happens.
    return false
  }

  override fun onClick(v: View?) {
    v ?: return
    if (v.id != R.id.account_edit_profile_button_view &&
      v.id != R.id.expanding_icon_closed_icon_button
    ) {
      if (editProfilePicture.isExpanded) {
        editProfilePicture.contract()
      }
    }
    // Every non-null click reaches the controller, including clicks on the edit button.
    controller.onClick(v.id)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    controller.onResult(requestCode, resultCode, data)
  }

  //region OnMedia
  @Throws(IOException::class)
  override fun launchCamera(requestCode: Int): String? {
    return ImageViewUtility.launchCamera(requestCode, activity, this)
  }

  override fun launchGallery(requestCode: Int) {
    ImageViewUtility.launchGallery(requestCode, activity, this)
  }

  override fun cropImage(imageUri: Uri) {
    ImageViewUtility.cropImage(imageUri, requireActivity(), this)
  }
  //endregion

  private fun placeEditButton() {
    // Centres the edit button's right edge on the image's right edge, half overlapping its bottom.
    // With width 1080, editSize 40, marginTop 24 and imageSize 120, topMargin = 24 + 120 - 20 =
    // 124 and marginStart = 540 + 60 - 40 = 560. The button's params must be
    // ConstraintLayout.LayoutParams, or the cast throws.
    val width = resources.displayMetrics.widthPixels
    val editSize = resources.getDimension(R.dimen.profile_header_edit_button_small_size)
    val marginTop = resources.getDimension(R.dimen.margin_level_3)
    val imageSize = resources.getDimension(R.dimen.profile_image_image_size)
    val params = editProfilePicture.layoutParams as ConstraintLayout.LayoutParams
    params.topMargin = (marginTop + imageSize - (editSize / 2)).toInt()
    params.marginStart = (width / 2 + (imageSize / 2) - editSize).toInt()
    editProfilePicture.layoutParams = params
    editProfilePicture.requestLayout()
    // The computed margins are passed to the button as its anchor position, and contract(0) starts
    // it collapsed.
    editProfilePicture.initialize(params.marginStart.toFloat(), params.topMargin.toFloat())
    editProfilePicture.contract(0)
  }

  override fun onRefresh() {
    controller.onSwipeRefresh()
  }

  override fun completeSwipe() {
    // Returns early when no view exists yet, because swipeRefreshLayout is a lateinit that would
    // throw if read before inflation.
    fragView == null && return
    swipeRefreshLayout.isRefreshing = false
  }

  override fun updateAccount() {
    updateAccount(fragView)
  }

  override fun sendEmail(email: String, subject: String, message: String) {
    VSSystem.email(requireContext(), email, subject, message)
  }

  override fun displayEmailAlert(
    requestCode: Int, title: String, message: String, cancelButton: String, okButton: String
  ) {
    displayActionCancelAlert(requestCode, title, message, cancelButton, okButton)
  }

  private fun updateAccount(root: View? = null) {
    // Does nothing until a root exists, because the lateinit views are assigned only during
    // inflation.
    root ?: return
    nameTextView.text = controller.getUserName()
    recentOrdersView.initialize(controller.orders, controller)
    yourInfoComponentView.initialize(controller.infoCells, this)
    galleryComponentView.initialize(
      controller.images, controller.getAccessID(), controller, this
    )

    // With an empty URL nothing is loaded, so any image already shown stays.
    if (controller.getProfileImageUrl().isEmpty()) {
      return
    }

    // Loads the image with disk caching, sized to the profile image dimension.
    Glide.with(requireContext())
      .load(controller.getProfileImageUrl())
      .diskCaching()
      .override(resources.getDimension(R.dimen.profile_image_image_size).toInt())
      .into(profileImage)
  }
}
