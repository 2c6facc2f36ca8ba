/*
 * Binds the component_center_text_toolbar layout, whose root is a Toolbar with one required text
 * view inside. Since bind needs only a single lookup, it checks that view directly instead of
 * tracking an ID through a labelled block.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentCenterTextToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final Toolbar componentActionToolbar;

  @NonNull
  public final TextView componentActionToolbarText;

  private ComponentCenterTextToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar componentActionToolbar, @NonNull TextView componentActionToolbarText) {
    this.rootView = rootView;
    this.componentActionToolbar = componentActionToolbar;
    this.componentActionToolbarText = componentActionToolbarText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCenterTextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCenterTextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_center_text_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCenterTextToolbarBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the view handed to bind is not a Toolbar, before the child
    // lookup runs.
    Toolbar componentActionToolbar = (Toolbar) rootView;

    TextView componentActionToolbarText =
        ViewBindings.findChildViewById(rootView, R.id.component_action_toolbar_text);
    if (componentActionToolbarText == null) {
      // The full resource name of the text view's ID goes into the exception message, so the
      // failure points at the exact absent view.
      String missingId = rootView.getResources().getResourceName(R.id.component_action_toolbar_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentCenterTextToolbarBinding((Toolbar) rootView, componentActionToolbar,
        componentActionToolbarText);
  }
}
