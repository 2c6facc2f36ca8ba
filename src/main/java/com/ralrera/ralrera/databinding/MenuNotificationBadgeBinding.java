/*
 * Binds the menu_notification_badge layout, a FrameLayout root holding one text view. inflate
 * creates the tree and passes it to bind. bind takes the root itself as notificationBadge and
 * looks up only notification_badge_text, returning a binding when that text view exists. When it
 * is absent, bind throws with its resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class MenuNotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout notificationBadge;

  @NonNull
  public final AppCompatTextView notificationBadgeText;

  private MenuNotificationBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout notificationBadge, @NonNull AppCompatTextView notificationBadgeText) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationBadgeText = notificationBadgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the badge root rather than the parent; addView
    // then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException ahead of any missing-view check.
      FrameLayout notificationBadge = (FrameLayout) rootView;

      id = R.id.notification_badge_text;
      // The lookup result is cast to AppCompatTextView on assignment, so a view of another class
      // with this id throws ClassCastException.
      AppCompatTextView notificationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeText == null) {
        break missingId;
      }

      // Only reached once the text view has been found, so both constructor arguments are
      // non-null.
      return new MenuNotificationBadgeBinding((FrameLayout) rootView, notificationBadge,
          notificationBadgeText);
    }
    // Reached only after the single lookup returned null, so the message always names
    // notification_badge_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
