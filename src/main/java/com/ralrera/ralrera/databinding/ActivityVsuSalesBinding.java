/*
 * Connects the views of the R.layout.activity_vsu_sales layout to typed, non-null Java fields, so
 * callers reach each view through a field instead of calling findViewById. Control goes one way:
 * either inflate overload inflates the layout, and may attach it to a parent, then hands the root
 * to bind. bind looks up 47 views by id, one after another, and either builds the binding through
 * the private constructor or throws an exception naming the first id it could not find. A finished
 * binding holds only final references and no other state, so it stays fixed once bind returns.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.AngledBackground;
import com.ralrera.ralrera.components.FallbackVideoPlayer;

/**
 * Implements the ViewBinding contract, whose only method is getRoot. Instances come only from
 * bind, because the constructor is private and bind is the only caller in this class. So every
 * instance already has a real view in each field.
 */
public final class ActivityVsuSalesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its RelativeLayout type comes from the cast in
   * bind, so a root of any other type fails there and is never stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four text views and the vsuBuyButton container share the vsuButton prefix in their names. All
   * of them are looked up from the same root as the rest, with no nesting kept in the binding.
   */
  @NonNull
  public final AppCompatTextView vsuButtonPerMonthTextView;

  @NonNull
  public final AppCompatTextView vsuButtonPriceTextView;

  @NonNull
  public final AppCompatTextView vsuButtonTitleTextView;

  @NonNull
  public final AppCompatTextView vsuButtonTrialTextView;

  /**
   * Held as a ConstraintLayout, not as a button class. Callers therefore get ViewGroup and layout
   * methods on this field, and anything else needs a cast they must check themselves.
   */
  @NonNull
  public final ConstraintLayout vsuBuyButton;

  /**
   * An AppCompatImageButton found under R.id.vsu_close_page_image_button. Like every public field,
   * it is final and set once in the constructor.
   */
  @NonNull
  public final AppCompatImageButton vsuClosePageImageButton;

  /**
   * Fields are declared in alphabetical order of their names, the same order bind looks them up.
   * That is why Fifth comes before First and Fourth, so this order is not evidence of where the
   * views sit on screen.
   */
  @NonNull
  public final AngledBackground vsuSalesFifthAngleBackground;

  @NonNull
  public final AppCompatTextView vsuSalesFifthLeadTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFifthSubTextView;

  /**
   * Each ordinal group holds a testimonial ConstraintLayout and, separately, its
   * AppCompatImageView. A caller can reach the container and the image on their own without
   * walking the child list.
   */
  @NonNull
  public final ConstraintLayout vsuSalesFifthTestimonialImageLayout;

  @NonNull
  public final AppCompatImageView vsuSalesFifthTestimonialImageView;

  @NonNull
  public final AppCompatTextView vsuSalesFifthTitleTextView;

  @NonNull
  public final AngledBackground vsuSalesFirstAngleBackground;

  /**
   * One of two RecyclerView fields, with vsuSalesThirdBulletPointRecyclerView being the other. The
   * binding only hands out the view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView vsuSalesFirstBulletPointRecyclerView;

  @NonNull
  public final AppCompatTextView vsuSalesFirstLeadTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFirstSubTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFirstSubTitleTextView;

  @NonNull
  public final ConstraintLayout vsuSalesFirstTestimonialImageLayout;

  @NonNull
  public final AppCompatImageView vsuSalesFirstTestimonialImageView;

  @NonNull
  public final AppCompatTextView vsuSalesFirstTitleTextView;

  @NonNull
  public final AngledBackground vsuSalesFourthAngleBackground;

  @NonNull
  public final AppCompatTextView vsuSalesFourthSubLeadTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFourthSubLeadTitleTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFourthSubTextView;

  @NonNull
  public final AppCompatTextView vsuSalesFourthSubTitleTextView;

  @NonNull
  public final ConstraintLayout vsuSalesFourthTestimonialImageLayout;

  @NonNull
  public final AppCompatImageView vsuSalesFourthTestimonialImageView;

  @NonNull
  public final AppCompatTextView vsuSalesFourthTitleTextView;

  /**
   * A NestedScrollView found under R.id.vsu_sales_scroll_view. The lookup searches every level
   * under the root, so views inside this scroll view are still bound directly to their own fields.
   */
  @NonNull
  public final NestedScrollView vsuSalesScrollView;

  @NonNull
  public final AngledBackground vsuSalesSecondAngleBackground;

  @NonNull
  public final AppCompatTextView vsuSalesSecondSubTextView;

  @NonNull
  public final AppCompatTextView vsuSalesSecondSubTitleTextView;

  @NonNull
  public final ConstraintLayout vsuSalesSecondTestimonialImageLayout;

  @NonNull
  public final AppCompatImageView vsuSalesSecondTestimonialImageView;

  @NonNull
  public final AppCompatTextView vsuSalesSecondTitleTextView;

  @NonNull
  public final AngledBackground vsuSalesThirdAngleBackground;

  @NonNull
  public final RecyclerView vsuSalesThirdBulletPointRecyclerView;

  @NonNull
  public final AppCompatTextView vsuSalesThirdLeadTextView;

  @NonNull
  public final AppCompatTextView vsuSalesThirdSubLeadTextView;

  @NonNull
  public final AppCompatTextView vsuSalesThirdSubTitleTextView;

  @NonNull
  public final ConstraintLayout vsuSalesThirdTestimonialImageLayout;

  @NonNull
  public final AppCompatImageView vsuSalesThirdTestimonialImageView;

  @NonNull
  public final AppCompatTextView vsuSalesThirdTitleTextView;

  @NonNull
  public final AppCompatTextView vsuSalesTitleTextView;

  /**
   * Typed as the project's FallbackVideoPlayer. If the view under R.id.vsu_sales_video_view has a
   * different class, bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FallbackVideoPlayer vsuSalesVideoView;

  @NonNull
  public final AppCompatTextView vsuSalesWelcomeTextView;

  /**
   * The repeated Vsu in this name matches its id, R.id.vsu_vsu_button_logo_image_view, and is kept
   * as it stands.
   */
  @NonNull
  public final AppCompatImageView vsuVsuButtonLogoImageView;

  /**
   * Takes the root and then the 47 views in the same alphabetical order as the fields. Arguments
   * are matched only by position, and most parameters share the type AppCompatTextView. Swapping
   * two of them in the call at the end of bind would still compile, but it would quietly point
   * each field at the other view.
   */
  private ActivityVsuSalesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView vsuButtonPerMonthTextView,
      @NonNull AppCompatTextView vsuButtonPriceTextView,
      @NonNull AppCompatTextView vsuButtonTitleTextView,
      @NonNull AppCompatTextView vsuButtonTrialTextView,
      @NonNull ConstraintLayout vsuBuyButton,
      @NonNull AppCompatImageButton vsuClosePageImageButton,
      @NonNull AngledBackground vsuSalesFifthAngleBackground,
      @NonNull AppCompatTextView vsuSalesFifthLeadTextView,
      @NonNull AppCompatTextView vsuSalesFifthSubTextView,
      @NonNull ConstraintLayout vsuSalesFifthTestimonialImageLayout,
      @NonNull AppCompatImageView vsuSalesFifthTestimonialImageView,
      @NonNull AppCompatTextView vsuSalesFifthTitleTextView,
      @NonNull AngledBackground vsuSalesFirstAngleBackground,
      @NonNull RecyclerView vsuSalesFirstBulletPointRecyclerView,
      @NonNull AppCompatTextView vsuSalesFirstLeadTextView,
      @NonNull AppCompatTextView vsuSalesFirstSubTextView,
      @NonNull AppCompatTextView vsuSalesFirstSubTitleTextView,
      @NonNull ConstraintLayout vsuSalesFirstTestimonialImageLayout,
      @NonNull AppCompatImageView vsuSalesFirstTestimonialImageView,
      @NonNull AppCompatTextView vsuSalesFirstTitleTextView,
      @NonNull AngledBackground vsuSalesFourthAngleBackground,
      @NonNull AppCompatTextView vsuSalesFourthSubLeadTextView,
      @NonNull AppCompatTextView vsuSalesFourthSubLeadTitleTextView,
      @NonNull AppCompatTextView vsuSalesFourthSubTextView,
      @NonNull AppCompatTextView vsuSalesFourthSubTitleTextView,
      @NonNull ConstraintLayout vsuSalesFourthTestimonialImageLayout,
      @NonNull AppCompatImageView vsuSalesFourthTestimonialImageView,
      @NonNull AppCompatTextView vsuSalesFourthTitleTextView,
      @NonNull NestedScrollView vsuSalesScrollView,
      @NonNull AngledBackground vsuSalesSecondAngleBackground,
      @NonNull AppCompatTextView vsuSalesSecondSubTextView,
      @NonNull AppCompatTextView vsuSalesSecondSubTitleTextView,
      @NonNull ConstraintLayout vsuSalesSecondTestimonialImageLayout,
      @NonNull AppCompatImageView vsuSalesSecondTestimonialImageView,
      @NonNull AppCompatTextView vsuSalesSecondTitleTextView,
      @NonNull AngledBackground vsuSalesThirdAngleBackground,
      @NonNull RecyclerView vsuSalesThirdBulletPointRecyclerView,
      @NonNull AppCompatTextView vsuSalesThirdLeadTextView,
      @NonNull AppCompatTextView vsuSalesThirdSubLeadTextView,
      @NonNull AppCompatTextView vsuSalesThirdSubTitleTextView,
      @NonNull ConstraintLayout vsuSalesThirdTestimonialImageLayout,
      @NonNull AppCompatImageView vsuSalesThirdTestimonialImageView,
      @NonNull AppCompatTextView vsuSalesThirdTitleTextView,
      @NonNull AppCompatTextView vsuSalesTitleTextView,
      @NonNull FallbackVideoPlayer vsuSalesVideoView,
      @NonNull AppCompatTextView vsuSalesWelcomeTextView,
      @NonNull AppCompatImageView vsuVsuButtonLogoImageView) {
    // Plain reference assignments with no checks. Nullness is guaranteed only by bind having
    // tested every lookup before it calls this constructor.
    this.rootView = rootView;
    this.vsuButtonPerMonthTextView = vsuButtonPerMonthTextView;
    this.vsuButtonPriceTextView = vsuButtonPriceTextView;
    this.vsuButtonTitleTextView = vsuButtonTitleTextView;
    this.vsuButtonTrialTextView = vsuButtonTrialTextView;
    this.vsuBuyButton = vsuBuyButton;
    this.vsuClosePageImageButton = vsuClosePageImageButton;
    this.vsuSalesFifthAngleBackground = vsuSalesFifthAngleBackground;
    this.vsuSalesFifthLeadTextView = vsuSalesFifthLeadTextView;
    this.vsuSalesFifthSubTextView = vsuSalesFifthSubTextView;
    this.vsuSalesFifthTestimonialImageLayout = vsuSalesFifthTestimonialImageLayout;
    this.vsuSalesFifthTestimonialImageView = vsuSalesFifthTestimonialImageView;
    this.vsuSalesFifthTitleTextView = vsuSalesFifthTitleTextView;
    this.vsuSalesFirstAngleBackground = vsuSalesFirstAngleBackground;
    this.vsuSalesFirstBulletPointRecyclerView = vsuSalesFirstBulletPointRecyclerView;
    this.vsuSalesFirstLeadTextView = vsuSalesFirstLeadTextView;
    this.vsuSalesFirstSubTextView = vsuSalesFirstSubTextView;
    this.vsuSalesFirstSubTitleTextView = vsuSalesFirstSubTitleTextView;
    this.vsuSalesFirstTestimonialImageLayout = vsuSalesFirstTestimonialImageLayout;
    this.vsuSalesFirstTestimonialImageView = vsuSalesFirstTestimonialImageView;
    this.vsuSalesFirstTitleTextView = vsuSalesFirstTitleTextView;
    this.vsuSalesFourthAngleBackground = vsuSalesFourthAngleBackground;
    this.vsuSalesFourthSubLeadTextView = vsuSalesFourthSubLeadTextView;
    this.vsuSalesFourthSubLeadTitleTextView = vsuSalesFourthSubLeadTitleTextView;
    this.vsuSalesFourthSubTextView = vsuSalesFourthSubTextView;
    this.vsuSalesFourthSubTitleTextView = vsuSalesFourthSubTitleTextView;
    this.vsuSalesFourthTestimonialImageLayout = vsuSalesFourthTestimonialImageLayout;
    this.vsuSalesFourthTestimonialImageView = vsuSalesFourthTestimonialImageView;
    this.vsuSalesFourthTitleTextView = vsuSalesFourthTitleTextView;
    this.vsuSalesScrollView = vsuSalesScrollView;
    this.vsuSalesSecondAngleBackground = vsuSalesSecondAngleBackground;
    this.vsuSalesSecondSubTextView = vsuSalesSecondSubTextView;
    this.vsuSalesSecondSubTitleTextView = vsuSalesSecondSubTitleTextView;
    this.vsuSalesSecondTestimonialImageLayout = vsuSalesSecondTestimonialImageLayout;
    this.vsuSalesSecondTestimonialImageView = vsuSalesSecondTestimonialImageView;
    this.vsuSalesSecondTitleTextView = vsuSalesSecondTitleTextView;
    this.vsuSalesThirdAngleBackground = vsuSalesThirdAngleBackground;
    this.vsuSalesThirdBulletPointRecyclerView = vsuSalesThirdBulletPointRecyclerView;
    this.vsuSalesThirdLeadTextView = vsuSalesThirdLeadTextView;
    this.vsuSalesThirdSubLeadTextView = vsuSalesThirdSubLeadTextView;
    this.vsuSalesThirdSubTitleTextView = vsuSalesThirdSubTitleTextView;
    this.vsuSalesThirdTestimonialImageLayout = vsuSalesThirdTestimonialImageLayout;
    this.vsuSalesThirdTestimonialImageView = vsuSalesThirdTestimonialImageView;
    this.vsuSalesThirdTitleTextView = vsuSalesThirdTitleTextView;
    this.vsuSalesTitleTextView = vsuSalesTitleTextView;
    this.vsuSalesVideoView = vsuSalesVideoView;
    this.vsuSalesWelcomeTextView = vsuSalesWelcomeTextView;
    this.vsuVsuButtonLogoImageView = vsuVsuButtonLogoImageView;
  }

  /**
   * A covariant override. The interface declares View, and returning RelativeLayout lets callers
   * use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Without a parent, the inflater cannot build
   * layout params for the root, so the root's own layout_width and layout_height settings are not
   * turned into params here.
   */
  @NonNull
  public static ActivityVsuSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVsuSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With false, the inflater returns the
    // inflated layout root itself, not the parent, so bind receives the RelativeLayout it casts. A
    // non-null parent is still used to build the root's layout params before the manual addView
    // below.
    View root = inflater.inflate(R.layout.activity_vsu_sales, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here. The
    // single-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call ends here, so the inflated tree gets the same checks as a view handed
    // straight to bind.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one set as an activity's content view, and
   * builds a new binding object on each call. The result is all or nothing. It returns a binding
   * only when all 47 lookups succeed. It throws NullPointerException for the first id it cannot
   * find, and ClassCastException if the root is not a RelativeLayout or a found view has the wrong
   * class.
   */
  @NonNull
  public static ActivityVsuSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips every remaining lookup and
    // the constructor call, and lands at the throw after the block. The local String named
    // missingId does not clash with this label, because Java keeps labels and variable names in
    // separate namespaces.
    missingId: {
      // findChildViewById searches the views under rootView, but not rootView itself, and returns
      // null when none has the id. Its generic result is cast to the declared local type at this
      // assignment. So a view that has the id but the wrong class throws ClassCastException here,
      // instead of turning into null.
      id = R.id.vsu_button_per_month_text_view;
      AppCompatTextView vsuButtonPerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuButtonPerMonthTextView == null) {
        break missingId;
      }

      id = R.id.vsu_button_price_text_view;
      AppCompatTextView vsuButtonPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuButtonPriceTextView == null) {
        break missingId;
      }

      id = R.id.vsu_button_title_text_view;
      AppCompatTextView vsuButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_button_trial_text_view;
      AppCompatTextView vsuButtonTrialTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuButtonTrialTextView == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. For example, if both vsu_buy_button and
      // vsu_sales_video_view are absent, the first break happens at this check. The message then
      // names only vsu_buy_button, and the video view is never searched for.
      id = R.id.vsu_buy_button;
      ConstraintLayout vsuBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (vsuBuyButton == null) {
        break missingId;
      }

      id = R.id.vsu_close_page_image_button;
      AppCompatImageButton vsuClosePageImageButton = ViewBindings.findChildViewById(rootView, id);
      if (vsuClosePageImageButton == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_angle_background;
      AngledBackground vsuSalesFifthAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthAngleBackground == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_lead_text_view;
      AppCompatTextView vsuSalesFifthLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthLeadTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_sub_text_view;
      AppCompatTextView vsuSalesFifthSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthSubTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_testimonial_image_layout;
      ConstraintLayout vsuSalesFifthTestimonialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthTestimonialImageLayout == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_testimonial_image_view;
      AppCompatImageView vsuSalesFifthTestimonialImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthTestimonialImageView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fifth_title_text_view;
      AppCompatTextView vsuSalesFifthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFifthTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_angle_background;
      AngledBackground vsuSalesFirstAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstAngleBackground == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_bullet_point_recycler_view;
      RecyclerView vsuSalesFirstBulletPointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstBulletPointRecyclerView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_lead_text_view;
      AppCompatTextView vsuSalesFirstLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstLeadTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_sub_text_view;
      AppCompatTextView vsuSalesFirstSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstSubTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_sub_title_text_view;
      AppCompatTextView vsuSalesFirstSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_testimonial_image_layout;
      ConstraintLayout vsuSalesFirstTestimonialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstTestimonialImageLayout == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_testimonial_image_view;
      AppCompatImageView vsuSalesFirstTestimonialImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstTestimonialImageView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_first_title_text_view;
      AppCompatTextView vsuSalesFirstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFirstTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_angle_background;
      AngledBackground vsuSalesFourthAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthAngleBackground == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_sub_lead_text_view;
      AppCompatTextView vsuSalesFourthSubLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthSubLeadTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_sub_lead_title_text_view;
      AppCompatTextView vsuSalesFourthSubLeadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthSubLeadTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_sub_text_view;
      AppCompatTextView vsuSalesFourthSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthSubTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_sub_title_text_view;
      AppCompatTextView vsuSalesFourthSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_testimonial_image_layout;
      ConstraintLayout vsuSalesFourthTestimonialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthTestimonialImageLayout == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_testimonial_image_view;
      AppCompatImageView vsuSalesFourthTestimonialImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthTestimonialImageView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_fourth_title_text_view;
      AppCompatTextView vsuSalesFourthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesFourthTitleTextView == null) {
        break missingId;
      }

      // The only lookup whose result is a NestedScrollView. It is handled like every other lookup:
      // a null result breaks out with id still holding R.id.vsu_sales_scroll_view.
      id = R.id.vsu_sales_scroll_view;
      NestedScrollView vsuSalesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesScrollView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_angle_background;
      AngledBackground vsuSalesSecondAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondAngleBackground == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_sub_text_view;
      AppCompatTextView vsuSalesSecondSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondSubTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_sub_title_text_view;
      AppCompatTextView vsuSalesSecondSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_testimonial_image_layout;
      ConstraintLayout vsuSalesSecondTestimonialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondTestimonialImageLayout == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_testimonial_image_view;
      AppCompatImageView vsuSalesSecondTestimonialImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondTestimonialImageView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_second_title_text_view;
      AppCompatTextView vsuSalesSecondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesSecondTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_angle_background;
      AngledBackground vsuSalesThirdAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdAngleBackground == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_bullet_point_recycler_view;
      RecyclerView vsuSalesThirdBulletPointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdBulletPointRecyclerView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_lead_text_view;
      AppCompatTextView vsuSalesThirdLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdLeadTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_sub_lead_text_view;
      AppCompatTextView vsuSalesThirdSubLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdSubLeadTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_sub_title_text_view;
      AppCompatTextView vsuSalesThirdSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_testimonial_image_layout;
      ConstraintLayout vsuSalesThirdTestimonialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdTestimonialImageLayout == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_testimonial_image_view;
      AppCompatImageView vsuSalesThirdTestimonialImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdTestimonialImageView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_third_title_text_view;
      AppCompatTextView vsuSalesThirdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesThirdTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_title_text_view;
      AppCompatTextView vsuSalesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesTitleTextView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_video_view;
      FallbackVideoPlayer vsuSalesVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesVideoView == null) {
        break missingId;
      }

      id = R.id.vsu_sales_welcome_text_view;
      AppCompatTextView vsuSalesWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsuSalesWelcomeTextView == null) {
        break missingId;
      }

      // The last lookup. Once this test passes, every local is non-null, and id still holds this
      // value but is no longer read.
      id = R.id.vsu_vsu_button_logo_image_view;
      AppCompatImageView vsuVsuButtonLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (vsuVsuButtonLogoImageView == null) {
        break missingId;
      }

      // The unchecked cast of rootView happens only after all lookups succeed. So a
      // non-RelativeLayout root with a missing child reports the missing id rather than a
      // ClassCastException. The arguments must keep exactly the constructor's parameter order.
      return new ActivityVsuSalesBinding((RelativeLayout) rootView, vsuButtonPerMonthTextView,
          vsuButtonPriceTextView, vsuButtonTitleTextView, vsuButtonTrialTextView, vsuBuyButton,
          vsuClosePageImageButton, vsuSalesFifthAngleBackground, vsuSalesFifthLeadTextView,
          vsuSalesFifthSubTextView, vsuSalesFifthTestimonialImageLayout,
          vsuSalesFifthTestimonialImageView, vsuSalesFifthTitleTextView,
          vsuSalesFirstAngleBackground, vsuSalesFirstBulletPointRecyclerView,
          vsuSalesFirstLeadTextView, vsuSalesFirstSubTextView, vsuSalesFirstSubTitleTextView,
          vsuSalesFirstTestimonialImageLayout, vsuSalesFirstTestimonialImageView,
          vsuSalesFirstTitleTextView, vsuSalesFourthAngleBackground, vsuSalesFourthSubLeadTextView,
          vsuSalesFourthSubLeadTitleTextView, vsuSalesFourthSubTextView,
          vsuSalesFourthSubTitleTextView, vsuSalesFourthTestimonialImageLayout,
          vsuSalesFourthTestimonialImageView, vsuSalesFourthTitleTextView, vsuSalesScrollView,
          vsuSalesSecondAngleBackground, vsuSalesSecondSubTextView, vsuSalesSecondSubTitleTextView,
          vsuSalesSecondTestimonialImageLayout, vsuSalesSecondTestimonialImageView,
          vsuSalesSecondTitleTextView, vsuSalesThirdAngleBackground,
          vsuSalesThirdBulletPointRecyclerView, vsuSalesThirdLeadTextView,
          vsuSalesThirdSubLeadTextView, vsuSalesThirdSubTitleTextView,
          vsuSalesThirdTestimonialImageLayout, vsuSalesThirdTestimonialImageView,
          vsuSalesThirdTitleTextView, vsuSalesTitleTextView, vsuSalesVideoView,
          vsuSalesWelcomeTextView, vsuVsuButtonLogoImageView);
    }
    // This runs only after a break out of the block, because the return inside the block ends
    // every path that finds all views. getResourceName turns the int id into its full name, for
    // example "com.ralrera.ralrera:id/vsu_buy_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never holds a binding with an
    // empty field. The message is the fixed prefix joined by concat to the full resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
