/*
 * Binds a browser layout whose root is a ConstraintLayout containing a WebView, exposing both to
 * callers. The inflate methods create the tree and pass it to bind, which looks up the WebView and
 * casts the root; a missing WebView throws a NullPointerException naming its id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityInternalBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting bind's argument, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView internalBrowserWebView;

  /**
   * The same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout macrosRootScrollView;

  private ActivityInternalBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView internalBrowserWebView, @NonNull ConstraintLayout macrosRootScrollView) {
    this.rootView = rootView;
    this.internalBrowserWebView = internalBrowserWebView;
    this.macrosRootScrollView = macrosRootScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; the inflated root is added to it
   * only after inflation.
   */
  @NonNull
  public static ActivityInternalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_internal_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one view is looked up, so internal_browser_web_view is the only id that can appear in the
   * error.
   */
  @NonNull
  public static ActivityInternalBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.internal_browser_web_view;
      WebView internalBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (internalBrowserWebView == null) {
        break missingId;
      }

      // Cannot be null, so no break is needed; it simply reuses the root under the second field
      // name.
      ConstraintLayout macrosRootScrollView = (ConstraintLayout) rootView;

      return new ActivityInternalBrowserBinding((ConstraintLayout) rootView, internalBrowserWebView,
          macrosRootScrollView);
    }
    // Reached only when the WebView lookup returned null, with id still set to its resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
