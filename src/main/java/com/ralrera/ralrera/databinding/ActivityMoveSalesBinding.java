/*
 * Binds the activity_move_sales layout to one holder object of typed view references. The inflate
 * overloads inflate the layout and hand the new tree to bind; bind can also be called directly on
 * a tree that is already inflated. bind looks up each required child by resource id, and the
 * private constructor is reached only after every lookup has returned a non-null view. Each call
 * builds a new holder that shares no state with earlier ones. If any child is absent, binding
 * stops with a NullPointerException that names the first missing id, so a caller never gets a
 * holder with a null view field.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.IconButton;

/**
 * Holds the root scroll view and 56 public, final child references, all set once in the
 * constructor and never reassigned. Callers read the fields directly instead of calling
 * findViewById. The field types here must match the types that bind asks ViewBindings for, because
 * that is where each view is cast.
 */
public final class ActivityMoveSalesBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; typed as NestedScrollView because bind casts its
     * argument to that class before passing it in.
     */
    private final NestedScrollView rootView;

    public final AppCompatImageView moveSalesAsSeenInImage;

    public final RecyclerView moveSalesBulletPointsThreeRecycler;

    public final RecyclerView moveSalesBulletPointsTwoRecycler;

    public final AppCompatImageView moveSalesButtonCheckFourImageView;

    public final AppCompatTextView moveSalesButtonCheckFourTextView;

    public final AppCompatImageView moveSalesButtonCheckOneImageView;

    public final AppCompatTextView moveSalesButtonCheckOneTextView;

    public final AppCompatImageView moveSalesButtonCheckThreeImageView;

    public final AppCompatTextView moveSalesButtonCheckThreeTextView;

    public final AppCompatImageView moveSalesButtonCheckTwoImageView;

    public final AppCompatTextView moveSalesButtonCheckTwoTextView;

    public final AppCompatTextView moveSalesButtonTitleTextView;

    /**
     * Declared as a ConstraintLayout even though the name ends in ImageView. bind looks it up with
     * that type, so image-specific calls have to go through its children, not through this field.
     */
    public final ConstraintLayout moveSalesFbGroupImageView;

    public final AppCompatImageView moveSalesFoodImageView;

    public final ConstraintLayout moveSalesFoodImageViewLayout;

    /**
     * Another container whose name ends in ImageView; like moveSalesFbGroupImageView it is typed
     * and looked up as a ConstraintLayout.
     */
    public final ConstraintLayout moveSalesHomeWorkoutImageView;

    /**
     * IconButton and FallbackVideoPlayer (below) are the project's own component classes. The
     * binding only finds and stores them and calls none of their methods.
     */
    public final IconButton moveSalesIconButton;

    public final AppCompatImageView moveSalesLogoImage;

    public final AppCompatTextView moveSalesMessageFbGroupOneTextView;

    public final AppCompatTextView moveSalesMessageFbGroupTwoTextView;

    public final AppCompatTextView moveSalesMessageFinalTwoSubOneTextView;

    public final AppCompatTextView moveSalesMessageFinalTwoSubTwoTextView;

    public final AppCompatTextView moveSalesMessageFinalTwoTextView;

    public final AppCompatTextView moveSalesMessageFiveSubTextView;

    public final AppCompatTextView moveSalesMessageFiveTextView;

    public final ConstraintLayout moveSalesMessageFourLayout;

    public final AppCompatTextView moveSalesMessageFourTextView;

    public final AppCompatTextView moveSalesMessageRecipeOneTextView;

    public final AppCompatTextView moveSalesMessageRecipeThreeTextView;

    public final AppCompatTextView moveSalesMessageRecipeTwoTextView;

    public final AppCompatTextView moveSalesMessageSevenTextView;

    public final AppCompatTextView moveSalesMessageSixPackOneTextView;

    public final AppCompatTextView moveSalesMessageSixPackThreeTextView;

    public final AppCompatTextView moveSalesMessageSixPackTwoTextView;

    public final AppCompatTextView moveSalesMessageThreeFinalSubTextView;

    public final AppCompatTextView moveSalesMessageThreeFinalTextView;

    public final AppCompatTextView moveSalesMessageTwoTextView;

    /**
     * This field, moveSalesRecipeImageView and moveSalesSixPackImageView are also ConstraintLayout
     * containers despite their ImageView suffix.
     */
    public final ConstraintLayout moveSalesMoveProgramImageView;

    public final ConstraintLayout moveSalesRecipeImageView;

    public final ConstraintLayout moveSalesSixPackImageView;

    public final AppCompatTextView moveSalesSubTitleOneTextView;

    public final AppCompatTextView moveSalesTitleEightTextView;

    public final AppCompatTextView moveSalesTitleFiveTextView;

    public final AppCompatTextView moveSalesTitleFourTextView;

    public final AppCompatTextView moveSalesTitleOneTextView;

    public final AppCompatTextView moveSalesTitleSevenTextView;

    public final AppCompatTextView moveSalesTitleSixTextView;

    public final AppCompatTextView moveSalesTitleThreeTextView;

    public final AppCompatTextView moveSalesTitleTwoTextView;

    public final FallbackVideoPlayer moveSalesVideoPlayer;

    /**
     * Each of the three numbered image views has a matching ...ImageViewLayout ConstraintLayout
     * field. The two are found by separate ids, so nothing here checks that the image really sits
     * inside its layout.
     */
    public final AppCompatImageView moveSalesVince1ImageView;

    public final ConstraintLayout moveSalesVince1ImageViewLayout;

    public final AppCompatImageView moveSalesVince2ImageView;

    public final ConstraintLayout moveSalesVince2ImageViewLayout;

    public final AppCompatImageView moveSalesVince3ImageView;

    public final ConstraintLayout moveSalesVince3ImageViewLayout;

    /**
     * Private, so a holder can only come from bind, which has already confirmed that every
     * argument is non-null. The arguments are positional, and many neighbours share the
     * AppCompatTextView type. Swapping two of them here or in the call from bind would still
     * compile but would wire a field to the wrong view. Any new view therefore needs a matching
     * field, parameter, assignment, lookup and argument, all in the same order.
     */
    private ActivityMoveSalesBinding(NestedScrollView rootView,
            AppCompatImageView moveSalesAsSeenInImage, RecyclerView moveSalesBulletPointsThreeRecycler,
            RecyclerView moveSalesBulletPointsTwoRecycler,
            AppCompatImageView moveSalesButtonCheckFourImageView,
            AppCompatTextView moveSalesButtonCheckFourTextView,
            AppCompatImageView moveSalesButtonCheckOneImageView,
            AppCompatTextView moveSalesButtonCheckOneTextView,
            AppCompatImageView moveSalesButtonCheckThreeImageView,
            AppCompatTextView moveSalesButtonCheckThreeTextView,
            AppCompatImageView moveSalesButtonCheckTwoImageView,
            AppCompatTextView moveSalesButtonCheckTwoTextView,
            AppCompatTextView moveSalesButtonTitleTextView,
            ConstraintLayout moveSalesFbGroupImageView, AppCompatImageView moveSalesFoodImageView,
            ConstraintLayout moveSalesFoodImageViewLayout,
            ConstraintLayout moveSalesHomeWorkoutImageView, IconButton moveSalesIconButton,
            AppCompatImageView moveSalesLogoImage,
            AppCompatTextView moveSalesMessageFbGroupOneTextView,
            AppCompatTextView moveSalesMessageFbGroupTwoTextView,
            AppCompatTextView moveSalesMessageFinalTwoSubOneTextView,
            AppCompatTextView moveSalesMessageFinalTwoSubTwoTextView,
            AppCompatTextView moveSalesMessageFinalTwoTextView,
            AppCompatTextView moveSalesMessageFiveSubTextView,
            AppCompatTextView moveSalesMessageFiveTextView,
            ConstraintLayout moveSalesMessageFourLayout,
            AppCompatTextView moveSalesMessageFourTextView,
            AppCompatTextView moveSalesMessageRecipeOneTextView,
            AppCompatTextView moveSalesMessageRecipeThreeTextView,
            AppCompatTextView moveSalesMessageRecipeTwoTextView,
            AppCompatTextView moveSalesMessageSevenTextView,
            AppCompatTextView moveSalesMessageSixPackOneTextView,
            AppCompatTextView moveSalesMessageSixPackThreeTextView,
            AppCompatTextView moveSalesMessageSixPackTwoTextView,
            AppCompatTextView moveSalesMessageThreeFinalSubTextView,
            AppCompatTextView moveSalesMessageThreeFinalTextView,
            AppCompatTextView moveSalesMessageTwoTextView,
            ConstraintLayout moveSalesMoveProgramImageView,
            ConstraintLayout moveSalesRecipeImageView,
            ConstraintLayout moveSalesSixPackImageView,
            AppCompatTextView moveSalesSubTitleOneTextView,
            AppCompatTextView moveSalesTitleEightTextView,
            AppCompatTextView moveSalesTitleFiveTextView,
            AppCompatTextView moveSalesTitleFourTextView,
            AppCompatTextView moveSalesTitleOneTextView,
            AppCompatTextView moveSalesTitleSevenTextView,
            AppCompatTextView moveSalesTitleSixTextView,
            AppCompatTextView moveSalesTitleThreeTextView,
            AppCompatTextView moveSalesTitleTwoTextView,
            FallbackVideoPlayer moveSalesVideoPlayer,
            AppCompatImageView moveSalesVince1ImageView,
            ConstraintLayout moveSalesVince1ImageViewLayout,
            AppCompatImageView moveSalesVince2ImageView,
            ConstraintLayout moveSalesVince2ImageViewLayout,
            AppCompatImageView moveSalesVince3ImageView,
            ConstraintLayout moveSalesVince3ImageViewLayout) {
        // References are stored exactly as received; the constructor does no lookup or check of
        // its own.
        this.rootView = rootView;
        // These assignments follow the parameter list one for one; keep the two in step when
        // adding or removing a view.
        this.moveSalesAsSeenInImage = moveSalesAsSeenInImage;
        this.moveSalesBulletPointsThreeRecycler = moveSalesBulletPointsThreeRecycler;
        this.moveSalesBulletPointsTwoRecycler = moveSalesBulletPointsTwoRecycler;
        this.moveSalesButtonCheckFourImageView = moveSalesButtonCheckFourImageView;
        this.moveSalesButtonCheckFourTextView = moveSalesButtonCheckFourTextView;
        this.moveSalesButtonCheckOneImageView = moveSalesButtonCheckOneImageView;
        this.moveSalesButtonCheckOneTextView = moveSalesButtonCheckOneTextView;
        this.moveSalesButtonCheckThreeImageView = moveSalesButtonCheckThreeImageView;
        this.moveSalesButtonCheckThreeTextView = moveSalesButtonCheckThreeTextView;
        this.moveSalesButtonCheckTwoImageView = moveSalesButtonCheckTwoImageView;
        this.moveSalesButtonCheckTwoTextView = moveSalesButtonCheckTwoTextView;
        this.moveSalesButtonTitleTextView = moveSalesButtonTitleTextView;
        this.moveSalesFbGroupImageView = moveSalesFbGroupImageView;
        this.moveSalesFoodImageView = moveSalesFoodImageView;
        this.moveSalesFoodImageViewLayout = moveSalesFoodImageViewLayout;
        this.moveSalesHomeWorkoutImageView = moveSalesHomeWorkoutImageView;
        this.moveSalesIconButton = moveSalesIconButton;
        this.moveSalesLogoImage = moveSalesLogoImage;
        this.moveSalesMessageFbGroupOneTextView = moveSalesMessageFbGroupOneTextView;
        this.moveSalesMessageFbGroupTwoTextView = moveSalesMessageFbGroupTwoTextView;
        this.moveSalesMessageFinalTwoSubOneTextView = moveSalesMessageFinalTwoSubOneTextView;
        this.moveSalesMessageFinalTwoSubTwoTextView = moveSalesMessageFinalTwoSubTwoTextView;
        this.moveSalesMessageFinalTwoTextView = moveSalesMessageFinalTwoTextView;
        this.moveSalesMessageFiveSubTextView = moveSalesMessageFiveSubTextView;
        this.moveSalesMessageFiveTextView = moveSalesMessageFiveTextView;
        this.moveSalesMessageFourLayout = moveSalesMessageFourLayout;
        this.moveSalesMessageFourTextView = moveSalesMessageFourTextView;
        this.moveSalesMessageRecipeOneTextView = moveSalesMessageRecipeOneTextView;
        this.moveSalesMessageRecipeThreeTextView = moveSalesMessageRecipeThreeTextView;
        this.moveSalesMessageRecipeTwoTextView = moveSalesMessageRecipeTwoTextView;
        this.moveSalesMessageSevenTextView = moveSalesMessageSevenTextView;
        this.moveSalesMessageSixPackOneTextView = moveSalesMessageSixPackOneTextView;
        this.moveSalesMessageSixPackThreeTextView = moveSalesMessageSixPackThreeTextView;
        this.moveSalesMessageSixPackTwoTextView = moveSalesMessageSixPackTwoTextView;
        this.moveSalesMessageThreeFinalSubTextView = moveSalesMessageThreeFinalSubTextView;
        this.moveSalesMessageThreeFinalTextView = moveSalesMessageThreeFinalTextView;
        this.moveSalesMessageTwoTextView = moveSalesMessageTwoTextView;
        this.moveSalesMoveProgramImageView = moveSalesMoveProgramImageView;
        this.moveSalesRecipeImageView = moveSalesRecipeImageView;
        this.moveSalesSixPackImageView = moveSalesSixPackImageView;
        this.moveSalesSubTitleOneTextView = moveSalesSubTitleOneTextView;
        this.moveSalesTitleEightTextView = moveSalesTitleEightTextView;
        this.moveSalesTitleFiveTextView = moveSalesTitleFiveTextView;
        this.moveSalesTitleFourTextView = moveSalesTitleFourTextView;
        this.moveSalesTitleOneTextView = moveSalesTitleOneTextView;
        this.moveSalesTitleSevenTextView = moveSalesTitleSevenTextView;
        this.moveSalesTitleSixTextView = moveSalesTitleSixTextView;
        this.moveSalesTitleThreeTextView = moveSalesTitleThreeTextView;
        this.moveSalesTitleTwoTextView = moveSalesTitleTwoTextView;
        this.moveSalesVideoPlayer = moveSalesVideoPlayer;
        this.moveSalesVince1ImageView = moveSalesVince1ImageView;
        this.moveSalesVince1ImageViewLayout = moveSalesVince1ImageViewLayout;
        this.moveSalesVince2ImageView = moveSalesVince2ImageView;
        this.moveSalesVince2ImageViewLayout = moveSalesVince2ImageViewLayout;
        this.moveSalesVince3ImageView = moveSalesVince3ImageView;
        this.moveSalesVince3ImageViewLayout = moveSalesVince3ImageViewLayout;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers can
     * use scroll-view methods without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        // Returns the same root instance on every call; this is the view a caller would hand to
        // the activity as its content.
        return rootView;
    }

    /**
     * Convenience overload with no parent. Android's LayoutInflater ignores the root element's
     * layout_* attributes when the parent is null, so the caller or the host container supplies
     * the layout parameters.
     */
    public static ActivityMoveSalesBinding inflate(LayoutInflater inflater) {
        // Delegates with attachToParent false, so the parent.addView branch below is never taken
        // on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null: the branch below calls parent.addView
     * directly, and a null parent throws there. When it is false, parent only supplies layout
     * parameters and may be null.
     */
    public static ActivityMoveSalesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, even when the caller asked to attach. If
        // LayoutInflater attached the view itself, it would return the parent instead of the new
        // root, and bind would then search the wrong tree and need a different cast.
        View root = inflater.inflate(R.layout.activity_move_sales, parent, false);
        // The view is attached before bind runs. If bind then throws for a missing child, the
        // inflated tree has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding result is returned whether or not the view was attached; binding does not
        // depend on attachment.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a NestedScrollView whose subtree contains all 56 ids, each
     * with a view assignable to its declared type. Lookups run in id-name alphabetical order.
     * Worked case: if move_sales_logo_image is absent, the first 17 lookups succeed, the 18th
     * returns null, id still holds that view's id, and control jumps to the error path below. A
     * root of some other class gets through every lookup and fails only at the cast when the
     * holder is built.
     */
    public static ActivityMoveSalesBinding bind(View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Labelled block used as a one-way exit. Every break jumps past the return to the error
        // path, so leaving the block normally is impossible: finishing it means returning a
        // holder.
        missingId: {
            // id is set before each lookup so that, when a lookup fails, it already identifies the
            // view that failed; it is then overwritten by the next lookup.
            id = R.id.move_sales_as_seen_in_image;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // none has the id. The result's type comes from the variable, so a view of an
            // unrelated class under this id raises ClassCastException here rather than taking the
            // missing-view path.
            AppCompatImageView moveSalesAsSeenInImage = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesAsSeenInImage == null) {
                break missingId;
            }

            // The two RecyclerViews are only located here. No adapter or layout manager is set in
            // this class, so until a caller sets them the lists show nothing.
            id = R.id.move_sales_bullet_points_three_recycler;
            RecyclerView moveSalesBulletPointsThreeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesBulletPointsThreeRecycler == null) {
                break missingId;
            }

            id = R.id.move_sales_bullet_points_two_recycler;
            RecyclerView moveSalesBulletPointsTwoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesBulletPointsTwoRecycler == null) {
                break missingId;
            }

            // The four button-check entries come in image/text pairs, and each half is checked on
            // its own; either one missing stops binding at that id.
            id = R.id.move_sales_button_check_four_image_view;
            AppCompatImageView moveSalesButtonCheckFourImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckFourImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_four_text_view;
            AppCompatTextView moveSalesButtonCheckFourTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckFourTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_one_image_view;
            AppCompatImageView moveSalesButtonCheckOneImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckOneImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_one_text_view;
            AppCompatTextView moveSalesButtonCheckOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_three_image_view;
            AppCompatImageView moveSalesButtonCheckThreeImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckThreeImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_three_text_view;
            AppCompatTextView moveSalesButtonCheckThreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckThreeTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_two_image_view;
            AppCompatImageView moveSalesButtonCheckTwoImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckTwoImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_check_two_text_view;
            AppCompatTextView moveSalesButtonCheckTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonCheckTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_button_title_text_view;
            AppCompatTextView moveSalesButtonTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesButtonTitleTextView == null) {
                break missingId;
            }

            // Looked up as a ConstraintLayout to match the field, so the layout must use that
            // class, or a subclass, for this id despite the ImageView suffix.
            id = R.id.move_sales_fb_group_image_view;
            ConstraintLayout moveSalesFbGroupImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesFbGroupImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_food_image_view;
            AppCompatImageView moveSalesFoodImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesFoodImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_food_image_view_layout;
            ConstraintLayout moveSalesFoodImageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesFoodImageViewLayout == null) {
                break missingId;
            }

            id = R.id.move_sales_home_workout_image_view;
            ConstraintLayout moveSalesHomeWorkoutImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesHomeWorkoutImageView == null) {
                break missingId;
            }

            // A layout element with this id must be an IconButton or a subclass; a plain button
            // under the same id fails with a ClassCastException rather than the missing-view
            // message.
            id = R.id.move_sales_icon_button;
            IconButton moveSalesIconButton = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesIconButton == null) {
                break missingId;
            }

            id = R.id.move_sales_logo_image;
            AppCompatImageView moveSalesLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesLogoImage == null) {
                break missingId;
            }

            id = R.id.move_sales_message_fb_group_one_text_view;
            AppCompatTextView moveSalesMessageFbGroupOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFbGroupOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_fb_group_two_text_view;
            AppCompatTextView moveSalesMessageFbGroupTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFbGroupTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_final_two_sub_one_text_view;
            AppCompatTextView moveSalesMessageFinalTwoSubOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFinalTwoSubOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_final_two_sub_two_text_view;
            AppCompatTextView moveSalesMessageFinalTwoSubTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFinalTwoSubTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_final_two_text_view;
            AppCompatTextView moveSalesMessageFinalTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFinalTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_five_sub_text_view;
            AppCompatTextView moveSalesMessageFiveSubTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFiveSubTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_five_text_view;
            AppCompatTextView moveSalesMessageFiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFiveTextView == null) {
                break missingId;
            }

            // The one layout container among the message views. Its text view,
            // move_sales_message_four_text_view, is found separately in the next lookup.
            id = R.id.move_sales_message_four_layout;
            ConstraintLayout moveSalesMessageFourLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFourLayout == null) {
                break missingId;
            }

            id = R.id.move_sales_message_four_text_view;
            AppCompatTextView moveSalesMessageFourTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageFourTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_recipe_one_text_view;
            AppCompatTextView moveSalesMessageRecipeOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageRecipeOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_recipe_three_text_view;
            AppCompatTextView moveSalesMessageRecipeThreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageRecipeThreeTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_recipe_two_text_view;
            AppCompatTextView moveSalesMessageRecipeTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageRecipeTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_seven_text_view;
            AppCompatTextView moveSalesMessageSevenTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageSevenTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_six_pack_one_text_view;
            AppCompatTextView moveSalesMessageSixPackOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageSixPackOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_six_pack_three_text_view;
            AppCompatTextView moveSalesMessageSixPackThreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageSixPackThreeTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_six_pack_two_text_view;
            AppCompatTextView moveSalesMessageSixPackTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageSixPackTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_three_final_sub_text_view;
            AppCompatTextView moveSalesMessageThreeFinalSubTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageThreeFinalSubTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_message_three_final_text_view;
            AppCompatTextView moveSalesMessageThreeFinalTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageThreeFinalTextView == null) {
                break missingId;
            }

            // The order matters when several views are missing, because only the first gets
            // reported. Worked case: with both move_sales_message_two_text_view and
            // move_sales_title_two_text_view absent, this lookup fails first, so the message names
            // the message view and the title view stays unreported until the first is fixed.
            id = R.id.move_sales_message_two_text_view;
            AppCompatTextView moveSalesMessageTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMessageTwoTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_move_program_image_view;
            ConstraintLayout moveSalesMoveProgramImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesMoveProgramImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_recipe_image_view;
            ConstraintLayout moveSalesRecipeImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesRecipeImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_six_pack_image_view;
            ConstraintLayout moveSalesSixPackImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesSixPackImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_sub_title_one_text_view;
            AppCompatTextView moveSalesSubTitleOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesSubTitleOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_eight_text_view;
            AppCompatTextView moveSalesTitleEightTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleEightTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_five_text_view;
            AppCompatTextView moveSalesTitleFiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleFiveTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_four_text_view;
            AppCompatTextView moveSalesTitleFourTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleFourTextView == null) {
                break missingId;
            }

            // Title lookups follow alphabetical id order (eight, five, four, one, seven, six,
            // three, two), not numeric order, which is why title_one is checked after title_eight.
            id = R.id.move_sales_title_one_text_view;
            AppCompatTextView moveSalesTitleOneTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleOneTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_seven_text_view;
            AppCompatTextView moveSalesTitleSevenTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleSevenTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_six_text_view;
            AppCompatTextView moveSalesTitleSixTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleSixTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_three_text_view;
            AppCompatTextView moveSalesTitleThreeTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleThreeTextView == null) {
                break missingId;
            }

            id = R.id.move_sales_title_two_text_view;
            AppCompatTextView moveSalesTitleTwoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesTitleTwoTextView == null) {
                break missingId;
            }

            // The video component is only found and stored; no playback or source setup happens
            // during binding.
            id = R.id.move_sales_video_player;
            FallbackVideoPlayer moveSalesVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVideoPlayer == null) {
                break missingId;
            }

            // The numbered image views and their layout containers alternate, image first. A
            // missing container is reported only after its image was found.
            id = R.id.move_sales_vince_1_image_view;
            AppCompatImageView moveSalesVince1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince1ImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_vince_1_image_view_layout;
            ConstraintLayout moveSalesVince1ImageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince1ImageViewLayout == null) {
                break missingId;
            }

            id = R.id.move_sales_vince_2_image_view;
            AppCompatImageView moveSalesVince2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince2ImageView == null) {
                break missingId;
            }

            id = R.id.move_sales_vince_2_image_view_layout;
            ConstraintLayout moveSalesVince2ImageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince2ImageViewLayout == null) {
                break missingId;
            }

            id = R.id.move_sales_vince_3_image_view;
            AppCompatImageView moveSalesVince3ImageView = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince3ImageView == null) {
                break missingId;
            }

            // Last lookup. Once this passes, all 56 references are known to be non-null and the
            // holder can be built.
            id = R.id.move_sales_vince_3_image_view_layout;
            ConstraintLayout moveSalesVince3ImageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveSalesVince3ImageViewLayout == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only here, after every lookup, so a wrongly
            // typed root is reported as a ClassCastException, not as a missing view. Arguments
            // must follow the constructor's parameter order exactly.
            return new ActivityMoveSalesBinding((NestedScrollView) rootView, moveSalesAsSeenInImage,
                    moveSalesBulletPointsThreeRecycler, moveSalesBulletPointsTwoRecycler,
                    moveSalesButtonCheckFourImageView, moveSalesButtonCheckFourTextView,
                    moveSalesButtonCheckOneImageView, moveSalesButtonCheckOneTextView,
                    moveSalesButtonCheckThreeImageView, moveSalesButtonCheckThreeTextView,
                    moveSalesButtonCheckTwoImageView, moveSalesButtonCheckTwoTextView,
                    moveSalesButtonTitleTextView, moveSalesFbGroupImageView, moveSalesFoodImageView,
                    moveSalesFoodImageViewLayout, moveSalesHomeWorkoutImageView, moveSalesIconButton,
                    moveSalesLogoImage, moveSalesMessageFbGroupOneTextView,
                    moveSalesMessageFbGroupTwoTextView, moveSalesMessageFinalTwoSubOneTextView,
                    moveSalesMessageFinalTwoSubTwoTextView, moveSalesMessageFinalTwoTextView,
                    moveSalesMessageFiveSubTextView, moveSalesMessageFiveTextView,
                    moveSalesMessageFourLayout, moveSalesMessageFourTextView,
                    moveSalesMessageRecipeOneTextView, moveSalesMessageRecipeThreeTextView,
                    moveSalesMessageRecipeTwoTextView, moveSalesMessageSevenTextView,
                    moveSalesMessageSixPackOneTextView, moveSalesMessageSixPackThreeTextView,
                    moveSalesMessageSixPackTwoTextView, moveSalesMessageThreeFinalSubTextView,
                    moveSalesMessageThreeFinalTextView, moveSalesMessageTwoTextView,
                    moveSalesMoveProgramImageView, moveSalesRecipeImageView,
                    moveSalesSixPackImageView, moveSalesSubTitleOneTextView,
                    moveSalesTitleEightTextView, moveSalesTitleFiveTextView,
                    moveSalesTitleFourTextView, moveSalesTitleOneTextView,
                    moveSalesTitleSevenTextView, moveSalesTitleSixTextView,
                    moveSalesTitleThreeTextView, moveSalesTitleTwoTextView, moveSalesVideoPlayer,
                    moveSalesVince1ImageView, moveSalesVince1ImageViewLayout,
                    moveSalesVince2ImageView, moveSalesVince2ImageViewLayout,
                    moveSalesVince3ImageView, moveSalesVince3ImageViewLayout);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName returns
        // the full name in package:type/entry form, for example one ending in
        // id/move_sales_logo_image, which is easier to act on than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing rather than by returning null, so every caller of bind
        // or inflate either gets a fully populated holder or gets an exception naming exactly one
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
