/*
 * Binds the account screen layout, whose root is a SwipeRefreshLayout, to eight descendants plus
 * the root under a second name. The descendants are app components (an expanding edit-profile
 * button, a gallery, a recent-orders section and an info section), a CircleImageView for the
 * profile picture, a scroll view, a settings image and a user-name text. inflate leads to bind,
 * which resolves each descendant in field order, then casts the root and builds the binding. The
 * first missing descendant aborts with a NullPointerException naming it.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.ExpandingIconButton;
import com.ralrera.ralrera.components.GalleryComponent;
import com.ralrera.ralrera.components.RecentOrdersComponent;
import com.ralrera.ralrera.components.YourInfoAccountComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a SwipeRefreshLayout; the same object is also held in
   * myStuffSwipeParent.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ExpandingIconButton accountEditProfileButtonView;

  @NonNull
  public final GalleryComponent accountGalleryComponent;

  @NonNull
  public final CircleImageView accountProfileImage;

  @NonNull
  public final RecentOrdersComponent accountRecentOrdersComponent;

  /**
   * Found by lookup, so this scroll view sits below the swipe root rather than being the root.
   */
  @NonNull
  public final NestedScrollView accountRootScrollView;

  @NonNull
  public final AppCompatImageView accountSettingsButton;

  @NonNull
  public final AppCompatTextView accountUserNameTextView;

  @NonNull
  public final YourInfoAccountComponent accountYourInfoComponent;

  /**
   * Public field holding the same object as the private root that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout myStuffSwipeParent;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private FragmentAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ExpandingIconButton accountEditProfileButtonView,
      @NonNull GalleryComponent accountGalleryComponent,
      @NonNull CircleImageView accountProfileImage,
      @NonNull RecentOrdersComponent accountRecentOrdersComponent,
      @NonNull NestedScrollView accountRootScrollView,
      @NonNull AppCompatImageView accountSettingsButton,
      @NonNull AppCompatTextView accountUserNameTextView,
      @NonNull YourInfoAccountComponent accountYourInfoComponent,
      @NonNull SwipeRefreshLayout myStuffSwipeParent) {
    this.rootView = rootView;
    this.accountEditProfileButtonView = accountEditProfileButtonView;
    this.accountGalleryComponent = accountGalleryComponent;
    this.accountProfileImage = accountProfileImage;
    this.accountRecentOrdersComponent = accountRecentOrdersComponent;
    this.accountRootScrollView = accountRootScrollView;
    this.accountSettingsButton = accountSettingsButton;
    this.accountUserNameTextView = accountUserNameTextView;
    this.accountYourInfoComponent = accountYourInfoComponent;
    this.myStuffSwipeParent = myStuffSwipeParent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; a parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup below breaks here, skipping the return and reaching the throw with id set.
    missingId: {
      id = R.id.account_edit_profile_button_view;
      // The typed assignment casts the found view, so a view of another class under this ID throws
      // ClassCastException.
      ExpandingIconButton accountEditProfileButtonView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditProfileButtonView == null) {
        break missingId;
      }

      id = R.id.account_gallery_component;
      GalleryComponent accountGalleryComponent = ViewBindings.findChildViewById(rootView, id);
      if (accountGalleryComponent == null) {
        break missingId;
      }

      id = R.id.account_profile_image;
      CircleImageView accountProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileImage == null) {
        break missingId;
      }

      id = R.id.account_recent_orders_component;
      RecentOrdersComponent accountRecentOrdersComponent = ViewBindings.findChildViewById(rootView, id);
      if (accountRecentOrdersComponent == null) {
        break missingId;
      }

      id = R.id.account_root_scroll_view;
      NestedScrollView accountRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (accountRootScrollView == null) {
        break missingId;
      }

      id = R.id.account_settings_button;
      AppCompatImageView accountSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsButton == null) {
        break missingId;
      }

      id = R.id.account_user_name_text_view;
      AppCompatTextView accountUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountUserNameTextView == null) {
        break missingId;
      }

      id = R.id.account_your_info_component;
      YourInfoAccountComponent accountYourInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (accountYourInfoComponent == null) {
        break missingId;
      }

      // Cast after all eight lookups, so unlike the tab item binding a root of the wrong type is
      // detected only once every descendant is found.
      SwipeRefreshLayout myStuffSwipeParent = (SwipeRefreshLayout) rootView;

      // Repeats the cast from the line above, so it cannot fail here.
      return new FragmentAccountBinding((SwipeRefreshLayout) rootView,
          accountEditProfileButtonView, accountGalleryComponent, accountProfileImage,
          accountRecentOrdersComponent, accountRootScrollView, accountSettingsButton,
          accountUserNameTextView, accountYourInfoComponent, myStuffSwipeParent);
    }
    // Produces the package:type/entry name of the first missing ID, for example one ending in
    // id/account_gallery_component.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
