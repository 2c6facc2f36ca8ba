/*
 * Binds the notification detail screen from activity_notification_detail: an included toolbar
 * wrapped in its own binding, a title, content text, an image and the LinearLayoutCompat container
 * for the text. inflate creates the unattached root and hands it to bind. bind resolves the views
 * in order and constructs the binding only when all of them are present. The toolbar uses the id
 * notification_center_toolbar, the same id the notification center screen looks up, so both
 * screens bind it with ComponentCenterTextToolbarBinding.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name follows the id notification_center_toolbar, which this layout shares with the
   * notification center screen.
   */
  @NonNull
  public final ComponentCenterTextToolbarBinding notificationCenterToolbar;

  @NonNull
  public final AppCompatTextView notificationDetailContent;

  @NonNull
  public final AppCompatImageView notificationDetailImage;

  @NonNull
  public final LinearLayoutCompat notificationDetailTextContainer;

  @NonNull
  public final AppCompatTextView notificationDetailTitle;

  /**
   * Stores what bind found and performs no checks of its own.
   */
  private ActivityNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentCenterTextToolbarBinding notificationCenterToolbar,
      @NonNull AppCompatTextView notificationDetailContent,
      @NonNull AppCompatImageView notificationDetailImage,
      @NonNull LinearLayoutCompat notificationDetailTextContainer,
      @NonNull AppCompatTextView notificationDetailTitle) {
    this.rootView = rootView;
    this.notificationCenterToolbar = notificationCenterToolbar;
    this.notificationDetailContent = notificationDetailContent;
    this.notificationDetailImage = notificationDetailImage;
    this.notificationDetailTextContainer = notificationDetailTextContainer;
    this.notificationDetailTitle = notificationDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the view returned here is always the layout root.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    // attachToParent true with a null parent would fail in addView, so callers must pass a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The toolbar is checked and bound first, so a failure inside its nested bind surfaces
      // before any of the remaining views are looked up.
      id = R.id.notification_center_toolbar;
      View notificationCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterToolbar == null) {
        break missingId;
      }
      // If a later view is missing, this nested binding is simply discarded when the exception is
      // thrown.
      ComponentCenterTextToolbarBinding binding_notificationCenterToolbar = ComponentCenterTextToolbarBinding.bind(notificationCenterToolbar);

      id = R.id.notification_detail_content;
      AppCompatTextView notificationDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailContent == null) {
        break missingId;
      }

      id = R.id.notification_detail_image;
      AppCompatImageView notificationDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailImage == null) {
        break missingId;
      }

      id = R.id.notification_detail_text_container;
      LinearLayoutCompat notificationDetailTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailTextContainer == null) {
        break missingId;
      }

      id = R.id.notification_detail_title;
      AppCompatTextView notificationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailTitle == null) {
        break missingId;
      }

      // Reached only after the toolbar and all four other views are found; the root cast requires
      // a ConstraintLayout.
      return new ActivityNotificationDetailBinding((ConstraintLayout) rootView,
          binding_notificationCenterToolbar, notificationDetailContent, notificationDetailImage,
          notificationDetailTextContainer, notificationDetailTitle);
    }
    // For example, a layout without notification_detail_image fails here with that id, even though
    // the toolbar and content were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
