/*
 * Wraps the component_fallback_video_player layout, a ConstraintLayout root holding a JWPlayerView
 * and a WebView, in an object with typed references to both. Each inflate overload builds the
 * layout and passes the root to bind. bind finds each child by id and calls the private
 * constructor only after both lookups succeed, so every instance holds all three views. A missing
 * child stops bind with a NullPointerException that names that id.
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

import com.longtailvideo.jwplayer.JWPlayerView;
import com.ralrera.ralrera.R;

public final class ComponentFallbackVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JWPlayerView fallbackPlayerJwplayer;

  @NonNull
  public final WebView fallbackPlayerWebView;

  private ComponentFallbackVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull JWPlayerView fallbackPlayerJwplayer, @NonNull WebView fallbackPlayerWebView) {
    this.rootView = rootView;
    this.fallbackPlayerJwplayer = fallbackPlayerJwplayer;
    this.fallbackPlayerWebView = fallbackPlayerWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFallbackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFallbackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false here lets the parent supply layout parameters
    // without adding the view; attaching happens separately below. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.component_fallback_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFallbackVideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fallback_player_jwplayer;
      JWPlayerView fallbackPlayerJwplayer = ViewBindings.findChildViewById(rootView, id);
      if (fallbackPlayerJwplayer == null) {
        break missingId;
      }

      id = R.id.fallback_player_web_view;
      WebView fallbackPlayerWebView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackPlayerWebView == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all children exist.
      return new ComponentFallbackVideoPlayerBinding((ConstraintLayout) rootView,
          fallbackPlayerJwplayer, fallbackPlayerWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
