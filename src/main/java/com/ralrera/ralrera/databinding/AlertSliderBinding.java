/*
 * Binds the alert_slider layout, whose ConstraintLayout root holds a title, a seek bar, an accept
 * button and a background. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by ID in a fixed order and builds the holder only when all are found. An
 * absent child aborts binding with a NullPointerException naming that child's ID, and a root of
 * another type aborts with a cast failure.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatSeekBar alertSliderSeekBar;

  @NonNull
  public final TextView alertTitle;

  private AlertSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull ConstraintLayout alertRoot, @NonNull AppCompatSeekBar alertSliderSeekBar,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertRoot = alertRoot;
    this.alertSliderSeekBar = alertSliderSeekBar;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSliderBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // Lookups run in the order accept button, background, seek bar, title, so when several views
    // are absent the message names the first in that order. For example, with both the seek bar
    // and the title gone, id holds R.id.alert_slider_seek_bar at the break.
    missingId: {
      id = R.id.alert_accept_button;
      IconButton alertAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (alertAcceptButton == null) {
        break missingId;
      }

      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_slider_seek_bar;
      AppCompatSeekBar alertSliderSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alertSliderSeekBar == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertSliderBinding((ConstraintLayout) rootView, alertAcceptButton, alertBackground,
          alertRoot, alertSliderSeekBar, alertTitle);
    }
    // Reached only through a break, so id is always assigned here; its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
