/*
 * Exposes the views of the alert_fill_questionnaire layout as fields: a title, a message and a
 * second note text view, an accept IconButton, a close ImageView and a background, all under a
 * root ConstraintLayout. Callers go through inflate, which delegates to bind, or call bind on a
 * root they already have. bind resolves six children by id in a fixed order and builds the binding
 * only if all of them resolve; otherwise it throws with the first missing id's resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertFillQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  @NonNull
  public final ImageView closeDialogImageView;

  @NonNull
  public final AppCompatTextView pleaseNoteMessage;

  /**
   * Only bind constructs instances. rootView and alertRoot receive the same object, so getRoot()
   * and alertRoot are interchangeable.
   */
  private AlertFillQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull AppCompatTextView alertMessage, @NonNull ConstraintLayout alertRoot,
      @NonNull AppCompatTextView alertTitle, @NonNull ImageView closeDialogImageView,
      @NonNull AppCompatTextView pleaseNoteMessage) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertMessage = alertMessage;
    this.alertRoot = alertRoot;
    this.alertTitle = alertTitle;
    this.closeDialogImageView = closeDialogImageView;
    this.pleaseNoteMessage = pleaseNoteMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFillQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so placing the root in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFillQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. When attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.alert_fill_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFillQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.alert_message;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // alert_root belongs to the root itself, so the root is cast rather than searched. This
      // throws ClassCastException for any other root class, after the first three lookups have
      // succeeded and before alert_title is tried.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The close image and the note text are looked up last. A layout missing only these gets
      // past every other check, and if both are absent the message names close_dialog_image_view.
      id = R.id.close_dialog_image_view;
      ImageView closeDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogImageView == null) {
        break missingId;
      }

      id = R.id.please_note_message;
      AppCompatTextView pleaseNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (pleaseNoteMessage == null) {
        break missingId;
      }

      return new AlertFillQuestionnaireBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertMessage, alertRoot, alertTitle, closeDialogImageView,
          pleaseNoteMessage);
    }
    // id holds the value assigned just before the failed lookup. getResourceName expands it to the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
