/*
 * Binds the fragment_vsu_side_menu layout, whose ConstraintLayout root holds a close image view, a
 * RecyclerView and two link text views. The inflate overloads inflate that layout and hand its
 * root to bind. bind resolves the four children by id and builds the binding only if all of them
 * exist; the first one absent raises a NullPointerException naming its id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class FragmentVsuSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vsuSideMenuCloseButton;

  @NonNull
  public final AppCompatTextView vsuSideMenuFacebookLink;

  @NonNull
  public final RecyclerView vsuSideMenuRecycler;

  @NonNull
  public final AppCompatTextView vsuSideMenuSupportLink;

  private FragmentVsuSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vsuSideMenuCloseButton,
      @NonNull AppCompatTextView vsuSideMenuFacebookLink,
      @NonNull RecyclerView vsuSideMenuRecycler,
      @NonNull AppCompatTextView vsuSideMenuSupportLink) {
    this.rootView = rootView;
    this.vsuSideMenuCloseButton = vsuSideMenuCloseButton;
    this.vsuSideMenuFacebookLink = vsuSideMenuFacebookLink;
    this.vsuSideMenuRecycler = vsuSideMenuRecycler;
    this.vsuSideMenuSupportLink = vsuSideMenuSupportLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given; no child field refers to it.
    return rootView;
  }

  @NonNull
  public static FragmentVsuSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVsuSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. The view is attached below when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vsu_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVsuSideMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The close button is checked first and the support link last, so a layout lacking both
      // reports id/vsu_side_menu_close_button.
      id = R.id.vsu_side_menu_close_button;
      AppCompatImageView vsuSideMenuCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (vsuSideMenuCloseButton == null) {
        break missingId;
      }

      id = R.id.vsu_side_menu_facebook_link;
      AppCompatTextView vsuSideMenuFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (vsuSideMenuFacebookLink == null) {
        break missingId;
      }

      id = R.id.vsu_side_menu_recycler;
      RecyclerView vsuSideMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vsuSideMenuRecycler == null) {
        break missingId;
      }

      id = R.id.vsu_side_menu_support_link;
      AppCompatTextView vsuSideMenuSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (vsuSideMenuSupportLink == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      return new FragmentVsuSideMenuBinding((ConstraintLayout) rootView, vsuSideMenuCloseButton,
          vsuSideMenuFacebookLink, vsuSideMenuRecycler, vsuSideMenuSupportLink);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
