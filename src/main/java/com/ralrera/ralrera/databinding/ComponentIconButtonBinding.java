/*
 * Binds the component_icon_button layout, a ConstraintLayout root with an AppCompatButton and a
 * left and a right AppCompatImageView, to a holder with typed fields. inflate produces the root,
 * optionally adds it to a parent, and calls bind. bind finds the button and both icons in that
 * order and throws a NullPointerException naming the first id it cannot find. Both icon fields are
 * required, so a layout without either one cannot be bound.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton componentIconButtonButton;

  @NonNull
  public final AppCompatImageView componentIconButtonLeftIconImageView;

  @NonNull
  public final AppCompatImageView componentIconButtonRightIconImageView;

  /**
   * Private, so bind is the only way to get an instance, and its three non-null checks always run
   * first.
   */
  private ComponentIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton componentIconButtonButton,
      @NonNull AppCompatImageView componentIconButtonLeftIconImageView,
      @NonNull AppCompatImageView componentIconButtonRightIconImageView) {
    this.rootView = rootView;
    this.componentIconButtonButton = componentIconButtonButton;
    this.componentIconButtonLeftIconImageView = componentIconButtonLeftIconImageView;
    this.componentIconButtonRightIconImageView = componentIconButtonRightIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; different parents only change the layout parameters given to
    // the root.
    View root = inflater.inflate(R.layout.component_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentIconButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.component_icon_button_button;
      AppCompatButton componentIconButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonButton == null) {
        break missingId;
      }

      // The left icon is checked before the right, so if both are missing the message names the
      // left one.
      id = R.id.component_icon_button_left_icon_image_view;
      AppCompatImageView componentIconButtonLeftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonLeftIconImageView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_right_icon_image_view;
      AppCompatImageView componentIconButtonRightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonRightIconImageView == null) {
        break missingId;
      }

      return new ComponentIconButtonBinding((ConstraintLayout) rootView,
          componentIconButtonButton, componentIconButtonLeftIconImageView,
          componentIconButtonRightIconImageView);
    }
    // For example, a root missing only the right icon arrives here with id set to
    // R.id.component_icon_button_right_icon_image_view, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
