/*
 * Binds component_expanding_icon_button by inflating its children straight into a caller-supplied
 * parent, which then becomes the binding's root. inflate requires that parent, attaches the layout
 * to it, and then bind finds the three image views by ID under it. The root is typed only as View
 * because it is whatever view the caller gave.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentExpandingIconButtonBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; this class does not create it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView expandingIconClosedIconButton;

  @NonNull
  public final AppCompatImageView expandingIconOpenIconButtonOne;

  @NonNull
  public final AppCompatImageView expandingIconOpenIconButtonTwo;

  private ComponentExpandingIconButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView expandingIconClosedIconButton,
      @NonNull AppCompatImageView expandingIconOpenIconButtonOne,
      @NonNull AppCompatImageView expandingIconOpenIconButtonTwo) {
    this.rootView = rootView;
    this.expandingIconClosedIconButton = expandingIconClosedIconButton;
    this.expandingIconOpenIconButtonOne = expandingIconOpenIconButtonOne;
    this.expandingIconOpenIconButtonTwo = expandingIconOpenIconButtonTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentExpandingIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming it, since the annotation
    // alone does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because bind searches from parent.
    inflater.inflate(R.layout.component_expanding_icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentExpandingIconButtonBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // The search order is the closed button, then open button one, then open button two; the first
    // absent one is named in the exception.
    missingId: {
      id = R.id.expanding_icon_closed_icon_button;
      AppCompatImageView expandingIconClosedIconButton = ViewBindings.findChildViewById(rootView, id);
      if (expandingIconClosedIconButton == null) {
        break missingId;
      }

      id = R.id.expanding_icon_open_icon_button_one;
      AppCompatImageView expandingIconOpenIconButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (expandingIconOpenIconButtonOne == null) {
        break missingId;
      }

      id = R.id.expanding_icon_open_icon_button_two;
      AppCompatImageView expandingIconOpenIconButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (expandingIconOpenIconButtonTwo == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any view type as root.
      return new ComponentExpandingIconButtonBinding(rootView, expandingIconClosedIconButton,
          expandingIconOpenIconButtonOne, expandingIconOpenIconButtonTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
