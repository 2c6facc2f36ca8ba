/*
 * Binds the sales banner layout to typed fields: inflate adds the layout's views straight into a
 * caller-supplied parent and then calls bind on that parent, so the parent itself becomes the
 * root. bind looks up seven child views by id under that root, in a fixed order, and passes them
 * to the private constructor only if every lookup succeeds. The first lookup that returns null
 * ends the search, and that id's resource name goes into a NullPointerException. All fields are
 * final, so a binding keeps the views found at bind time.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentSalesBannerViewBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind. It is never cast, so any View type is accepted as the
   * root here, unlike the other bindings that require a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView salesBannerBundleTextView;

  @NonNull
  public final AppCompatImageView salesBannerViewBackgroundImageView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and the same goes for the
   * gradient view below.
   */
  @NonNull
  public final View salesBannerViewBlurView;

  @NonNull
  public final AppCompatTextView salesBannerViewGetButton;

  @NonNull
  public final View salesBannerViewGradientView;

  @NonNull
  public final AppCompatTextView salesBannerViewSubtitleTextView;

  @NonNull
  public final AppCompatTextView salesBannerViewTitleTextView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ComponentSalesBannerViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView salesBannerBundleTextView,
      @NonNull AppCompatImageView salesBannerViewBackgroundImageView,
      @NonNull View salesBannerViewBlurView, @NonNull AppCompatTextView salesBannerViewGetButton,
      @NonNull View salesBannerViewGradientView,
      @NonNull AppCompatTextView salesBannerViewSubtitleTextView,
      @NonNull AppCompatTextView salesBannerViewTitleTextView) {
    this.rootView = rootView;
    this.salesBannerBundleTextView = salesBannerBundleTextView;
    this.salesBannerViewBackgroundImageView = salesBannerViewBackgroundImageView;
    this.salesBannerViewBlurView = salesBannerViewBlurView;
    this.salesBannerViewGetButton = salesBannerViewGetButton;
    this.salesBannerViewGradientView = salesBannerViewGradientView;
    this.salesBannerViewSubtitleTextView = salesBannerViewSubtitleTextView;
    this.salesBannerViewTitleTextView = salesBannerViewTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no detached variant: the layout is always inflated into the given parent, so the caller
   * must supply a live container and cannot get the banner without attaching it.
   */
  @NonNull
  public static ComponentSalesBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent instead.
    inflater.inflate(R.layout.component_sales_banner_view, parent);
    // Binding from parent means getRoot returns the caller's container, not a view that came from
    // the layout file.
    return bind(parent);
  }

  @NonNull
  public static ComponentSalesBannerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.sales_banner_bundle_text_view;
      // findChildViewById searches below rootView, and the generic result is cast to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // null.
      AppCompatTextView salesBannerBundleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerBundleTextView == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_background_image_view;
      AppCompatImageView salesBannerViewBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_blur_view;
      View salesBannerViewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewBlurView == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_get_button;
      AppCompatTextView salesBannerViewGetButton = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewGetButton == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_gradient_view;
      View salesBannerViewGradientView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewGradientView == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_subtitle_text_view;
      AppCompatTextView salesBannerViewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.sales_banner_view_title_text_view;
      AppCompatTextView salesBannerViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBannerViewTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ComponentSalesBannerViewBinding(rootView, salesBannerBundleTextView,
          salesBannerViewBackgroundImageView, salesBannerViewBlurView, salesBannerViewGetButton,
          salesBannerViewGradientView, salesBannerViewSubtitleTextView, salesBannerViewTitleTextView);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found,
    // which makes the error point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
