/*
 * Holds typed references to the views of the fragment_custom_plan layout, so callers reach them
 * without looking them up again. The usual entry is inflate, which builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind can also be
 * called directly on a tree that was inflated elsewhere. It looks up each required child by id in
 * a fixed order, then either builds the binding from all of them or throws, naming the first id it
 * could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.ScrollingImageView;
import com.ralrera.ralrera.components.StyledSearchView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot change after construction, because every field is final and set once by the
 * private constructor. The only way to obtain one is through bind.
 */
public final class FragmentCustomPlanBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot. It is the same object
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are read directly by callers. None is null, because bind constructs the
   * binding only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout customPlanButtonsLayout;

  @NonNull
  public final AppCompatImageButton customPlanEditButton;

  @NonNull
  public final AppCompatTextView customPlanEditTitleTextView;

  @NonNull
  public final AppCompatImageButton customPlanEmailButton;

  @NonNull
  public final AppCompatTextView customPlanEmailTitleTextView;

  @NonNull
  public final RelativeLayout customPlanHeaderView;

  @NonNull
  public final RecyclerView customPlanPlanRecyclerView;

  @NonNull
  public final RelativeLayout customPlanPostOrdersView;

  @NonNull
  public final StyledSearchView customPlanPostSearchView;

  @NonNull
  public final AppCompatButton customPlanPreOrdersQuestionnaireButton;

  @NonNull
  public final AppCompatTextView customPlanPreOrdersSubTitleTextView;

  @NonNull
  public final AppCompatTextView customPlanPreOrdersTitleTextView;

  @NonNull
  public final RelativeLayout customPlanPreOrdersView;

  @NonNull
  public final ScrollingImageView customPlanScrollingBackground;

  @NonNull
  public final AppCompatTextView customPlanTrainerNameTextView;

  @NonNull
  public final CircleImageView customPlanTrainerProfileImageView;

  @NonNull
  public final RelativeLayout customPlanTrainerTitleLayoutView;

  @NonNull
  public final AppCompatTextView customPlanTrainerTitleTextView;

  /**
   * Private so that construction happens only in bind, after all lookups have succeeded. The
   * argument order must match the order bind passes them in. Six parameters are AppCompatTextView
   * and two are AppCompatImageButton, so swapping two of them would still compile but would wire a
   * field to the wrong view.
   */
  private FragmentCustomPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout customPlanButtonsLayout,
      @NonNull AppCompatImageButton customPlanEditButton,
      @NonNull AppCompatTextView customPlanEditTitleTextView,
      @NonNull AppCompatImageButton customPlanEmailButton,
      @NonNull AppCompatTextView customPlanEmailTitleTextView,
      @NonNull RelativeLayout customPlanHeaderView, @NonNull RecyclerView customPlanPlanRecyclerView,
      @NonNull RelativeLayout customPlanPostOrdersView,
      @NonNull StyledSearchView customPlanPostSearchView,
      @NonNull AppCompatButton customPlanPreOrdersQuestionnaireButton,
      @NonNull AppCompatTextView customPlanPreOrdersSubTitleTextView,
      @NonNull AppCompatTextView customPlanPreOrdersTitleTextView,
      @NonNull RelativeLayout customPlanPreOrdersView,
      @NonNull ScrollingImageView customPlanScrollingBackground,
      @NonNull AppCompatTextView customPlanTrainerNameTextView,
      @NonNull CircleImageView customPlanTrainerProfileImageView,
      @NonNull RelativeLayout customPlanTrainerTitleLayoutView,
      @NonNull AppCompatTextView customPlanTrainerTitleTextView) {
    this.rootView = rootView;
    this.customPlanButtonsLayout = customPlanButtonsLayout;
    this.customPlanEditButton = customPlanEditButton;
    this.customPlanEditTitleTextView = customPlanEditTitleTextView;
    this.customPlanEmailButton = customPlanEmailButton;
    this.customPlanEmailTitleTextView = customPlanEmailTitleTextView;
    this.customPlanHeaderView = customPlanHeaderView;
    this.customPlanPlanRecyclerView = customPlanPlanRecyclerView;
    this.customPlanPostOrdersView = customPlanPostOrdersView;
    this.customPlanPostSearchView = customPlanPostSearchView;
    this.customPlanPreOrdersQuestionnaireButton = customPlanPreOrdersQuestionnaireButton;
    this.customPlanPreOrdersSubTitleTextView = customPlanPreOrdersSubTitleTextView;
    this.customPlanPreOrdersTitleTextView = customPlanPreOrdersTitleTextView;
    this.customPlanPreOrdersView = customPlanPreOrdersView;
    this.customPlanScrollingBackground = customPlanScrollingBackground;
    this.customPlanTrainerNameTextView = customPlanTrainerNameTextView;
    this.customPlanTrainerProfileImageView = customPlanTrainerProfileImageView;
    this.customPlanTrainerTitleLayoutView = customPlanTrainerTitleLayoutView;
    this.customPlanTrainerTitleTextView = customPlanTrainerTitleTextView;
  }

  /**
   * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters come from no
   * parent. The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentCustomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters suit that parent.
   * attachToRoot is always false and the root is added by hand below, so the inflater returns the
   * layout's own root rather than the parent, which is what bind needs.
   */
  @NonNull
  public static FragmentCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_plan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and which holds all 18 child ids below
   * somewhere under rootView.
   */
  @NonNull
  public static FragmentCustomPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and falls
    // to the throw, with id still holding the id that failed. For example, if
    // custom_plan_edit_button is absent, the first lookup succeeds, id is set to the edit button's
    // id, and the null check breaks. The exception then names that id, and the remaining 16
    // lookups never run.
    missingId: {
      // Setting id before each lookup is what makes the error precise. Without the assignment, a
      // failure would report the previous view's id.
      id = R.id.custom_plan_buttons_layout;
      // The result is cast to the declared local type through generic inference. If the view under
      // this id has another class, a ClassCastException is thrown here instead of a missing-view
      // error.
      ConstraintLayout customPlanButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlanButtonsLayout == null) {
        break missingId;
      }

      id = R.id.custom_plan_edit_button;
      AppCompatImageButton customPlanEditButton = ViewBindings.findChildViewById(rootView, id);
      if (customPlanEditButton == null) {
        break missingId;
      }

      id = R.id.custom_plan_edit_title_text_view;
      AppCompatTextView customPlanEditTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanEditTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_plan_email_button;
      AppCompatImageButton customPlanEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (customPlanEmailButton == null) {
        break missingId;
      }

      id = R.id.custom_plan_email_title_text_view;
      AppCompatTextView customPlanEmailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanEmailTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_plan_header_view;
      RelativeLayout customPlanHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanHeaderView == null) {
        break missingId;
      }

      id = R.id.custom_plan_plan_recycler_view;
      RecyclerView customPlanPlanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPlanRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_plan_post_orders_view;
      RelativeLayout customPlanPostOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPostOrdersView == null) {
        break missingId;
      }

      id = R.id.custom_plan_post_search_view;
      StyledSearchView customPlanPostSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPostSearchView == null) {
        break missingId;
      }

      id = R.id.custom_plan_pre_orders_questionnaire_button;
      AppCompatButton customPlanPreOrdersQuestionnaireButton = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPreOrdersQuestionnaireButton == null) {
        break missingId;
      }

      id = R.id.custom_plan_pre_orders_sub_title_text_view;
      AppCompatTextView customPlanPreOrdersSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPreOrdersSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_plan_pre_orders_title_text_view;
      AppCompatTextView customPlanPreOrdersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPreOrdersTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_plan_pre_orders_view;
      RelativeLayout customPlanPreOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanPreOrdersView == null) {
        break missingId;
      }

      id = R.id.custom_plan_scrolling_background;
      ScrollingImageView customPlanScrollingBackground = ViewBindings.findChildViewById(rootView, id);
      if (customPlanScrollingBackground == null) {
        break missingId;
      }

      id = R.id.custom_plan_trainer_name_text_view;
      AppCompatTextView customPlanTrainerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanTrainerNameTextView == null) {
        break missingId;
      }

      id = R.id.custom_plan_trainer_profile_image_view;
      CircleImageView customPlanTrainerProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanTrainerProfileImageView == null) {
        break missingId;
      }

      id = R.id.custom_plan_trainer_title_layout_view;
      RelativeLayout customPlanTrainerTitleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanTrainerTitleLayoutView == null) {
        break missingId;
      }

      id = R.id.custom_plan_trainer_title_text_view;
      AppCompatTextView customPlanTrainerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPlanTrainerTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all 18
      // children were found.
      return new FragmentCustomPlanBinding((RelativeLayout) rootView, customPlanButtonsLayout,
          customPlanEditButton, customPlanEditTitleTextView, customPlanEmailButton,
          customPlanEmailTitleTextView, customPlanHeaderView, customPlanPlanRecyclerView,
          customPlanPostOrdersView, customPlanPostSearchView, customPlanPreOrdersQuestionnaireButton,
          customPlanPreOrdersSubTitleTextView, customPlanPreOrdersTitleTextView, customPlanPreOrdersView,
          customPlanScrollingBackground, customPlanTrainerNameTextView,
          customPlanTrainerProfileImageView, customPlanTrainerTitleLayoutView,
          customPlanTrainerTitleTextView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so code that handles this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
