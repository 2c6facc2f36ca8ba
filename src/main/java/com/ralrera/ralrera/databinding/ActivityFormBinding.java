/*
 * Holds typed references to a form screen whose root is a scroll view, exposing its toolbar, field
 * container, submit button and terms text. Both inflate variants create the tree and delegate to
 * bind, which also accepts a root inflated elsewhere. bind checks four ids in order, takes the
 * scroll view from the root itself, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ActivityFormBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scroll view directly and bind requires
   * the layout root to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Toolbar formActionToolbar;

  @NonNull
  public final LinearLayoutCompat formLinearLayout;

  /**
   * Refers to the same object as rootView, not a nested scroll view.
   */
  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final IconButton formSubmitButton;

  @NonNull
  public final AppCompatTextView formTerms;

  private ActivityFormBinding(@NonNull NestedScrollView rootView,
      @NonNull Toolbar formActionToolbar, @NonNull LinearLayoutCompat formLinearLayout,
      @NonNull NestedScrollView formScrollView, @NonNull IconButton formSubmitButton,
      @NonNull AppCompatTextView formTerms) {
    this.rootView = rootView;
    this.formActionToolbar = formActionToolbar;
    this.formLinearLayout = formLinearLayout;
    this.formScrollView = formScrollView;
    this.formSubmitButton = formSubmitButton;
    this.formTerms = formTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a NestedScrollView, the cast below throws ClassCastException once the first
   * two lookups have succeeded.
   */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.form_action_toolbar;
      Toolbar formActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formActionToolbar == null) {
        break missingId;
      }

      id = R.id.form_linear_layout;
      LinearLayoutCompat formLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLinearLayout == null) {
        break missingId;
      }

      // Placed between lookups, but it cannot break, and id still holds form_linear_layout here;
      // the next lookup reassigns id before any later break, so the error message stays accurate.
      NestedScrollView formScrollView = (NestedScrollView) rootView;

      id = R.id.form_submit_button;
      IconButton formSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitButton == null) {
        break missingId;
      }

      id = R.id.form_terms;
      AppCompatTextView formTerms = ViewBindings.findChildViewById(rootView, id);
      if (formTerms == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as formScrollView.
      return new ActivityFormBinding((NestedScrollView) rootView, formActionToolbar,
          formLinearLayout, formScrollView, formSubmitButton, formTerms);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
