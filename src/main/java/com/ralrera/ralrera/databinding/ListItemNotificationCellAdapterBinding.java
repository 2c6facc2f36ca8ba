/*
 * Keeps typed references to every part of one notification row: the outer frame, separate
 * background and foreground layers, an image inside a card, an indicator, subject, short text and
 * go-live date, plus a few generically named helpers. The inflate overloads load the row layout
 * and pass it to bind. bind resolves each child by id in a fixed order and only then builds the
 * holder, so every field refers into the same tree. A missing child stops binding with a
 * NullPointerException naming that child, which keeps the layout and this class in step.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemNotificationCellAdapterBinding implements ViewBinding {
  /**
   * Outer frame returned by getRoot; bind sets notificationCardView to this same object, so the
   * two fields never differ.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout notificationBackground;

  /**
   * Not looked up as a child: it is the root view itself, cast to FrameLayout inside bind.
   */
  @NonNull
  public final FrameLayout notificationCardView;

  @NonNull
  public final ConstraintLayout notificationForeground;

  @NonNull
  public final AppCompatTextView notificationGoLiveDate;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final CardView notificationImageCard;

  /**
   * Declared as a plain View, so the layout may give this id to any view class without breaking
   * the binding.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final AppCompatTextView notificationShort;

  @NonNull
  public final AppCompatTextView notificationSubject;

  private ListItemNotificationCellAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull Guideline guideline3, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout notificationBackground, @NonNull FrameLayout notificationCardView,
      @NonNull ConstraintLayout notificationForeground,
      @NonNull AppCompatTextView notificationGoLiveDate,
      @NonNull AppCompatImageView notificationImage, @NonNull CardView notificationImageCard,
      @NonNull View notificationIndicator, @NonNull AppCompatTextView notificationShort,
      @NonNull AppCompatTextView notificationSubject) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.guideline3 = guideline3;
    this.linearLayout = linearLayout;
    this.notificationBackground = notificationBackground;
    this.notificationCardView = notificationCardView;
    this.notificationForeground = notificationForeground;
    this.notificationGoLiveDate = notificationGoLiveDate;
    this.notificationImage = notificationImage;
    this.notificationImageCard = notificationImageCard;
    this.notificationIndicator = notificationIndicator;
    this.notificationShort = notificationShort;
    this.notificationSubject = notificationSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not turned
    // into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is passed only for the root's layout params,
    // and addView below does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_notification_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationCellAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a null result the break exits with id
    // naming the missing child, and the code after the block reports it.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notification_background;
      ConstraintLayout notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below the given view
      // and skips the view itself. This step cannot break out, but it throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout notificationCardView = (FrameLayout) rootView;

      id = R.id.notification_foreground;
      ConstraintLayout notificationForeground = ViewBindings.findChildViewById(rootView, id);
      if (notificationForeground == null) {
        break missingId;
      }

      id = R.id.notification_go_live_date;
      AppCompatTextView notificationGoLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationGoLiveDate == null) {
        break missingId;
      }

      id = R.id.notification_image;
      AppCompatImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_image_card;
      CardView notificationImageCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageCard == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notification_short;
      AppCompatTextView notificationShort = ViewBindings.findChildViewById(rootView, id);
      if (notificationShort == null) {
        break missingId;
      }

      id = R.id.notification_subject;
      AppCompatTextView notificationSubject = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubject == null) {
        break missingId;
      }

      // The root was already cast at the card-view step, so a wrong root type fails there, after
      // the first five lookups and before the remaining seven; if one of those first five is
      // missing, the NullPointerException comes first.
      return new ListItemNotificationCellAdapterBinding((FrameLayout) rootView, appCompatImageView,
          appCompatTextView, guideline3, linearLayout, notificationBackground, notificationCardView,
          notificationForeground, notificationGoLiveDate, notificationImage, notificationImageCard,
          notificationIndicator, notificationShort, notificationSubject);
    }
    // getResourceName gives the full resource name of the id left by the failed step, so the
    // message ends with something like id/notification_subject when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
