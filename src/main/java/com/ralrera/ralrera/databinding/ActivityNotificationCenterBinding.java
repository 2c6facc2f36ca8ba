/*
 * Binds the notification center screen by inflating activity_notification_center and resolving an
 * empty-state text view, a RecyclerView and an included toolbar under the root. The toolbar is
 * found as a plain View and wrapped in its own ComponentCenterTextToolbarBinding, so callers reach
 * its children through that nested binding. The first absent view stops bind with an exception
 * that names its id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notificationCenterNoMessages;

  @NonNull
  public final RecyclerView notificationCenterRecyclerView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found by id.
   */
  @NonNull
  public final ComponentCenterTextToolbarBinding notificationCenterToolbar;

  private ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notificationCenterNoMessages,
      @NonNull RecyclerView notificationCenterRecyclerView,
      @NonNull ComponentCenterTextToolbarBinding notificationCenterToolbar) {
    this.rootView = rootView;
    this.notificationCenterNoMessages = notificationCenterNoMessages;
    this.notificationCenterRecyclerView = notificationCenterRecyclerView;
    this.notificationCenterToolbar = notificationCenterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.notification_center_no_messages;
      AppCompatTextView notificationCenterNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterNoMessages == null) {
        break missingId;
      }

      id = R.id.notification_center_recycler_view;
      RecyclerView notificationCenterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterRecyclerView == null) {
        break missingId;
      }

      id = R.id.notification_center_toolbar;
      // Typed as View because only its presence is checked here; its children are resolved by the
      // nested bind below.
      View notificationCenterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly; it is not caught or turned into
      // this method's missing-id error.
      ComponentCenterTextToolbarBinding binding_notificationCenterToolbar = ComponentCenterTextToolbarBinding.bind(notificationCenterToolbar);

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView,
          notificationCenterNoMessages, notificationCenterRecyclerView,
          binding_notificationCenterToolbar);
    }
    // id holds whichever lookup failed. For example, if the text view was found but the list was
    // not, the message names notification_center_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
