/*
 * Wraps the list_item_big_card_adapter layout, whose ConstraintLayout root holds a background
 * image, a RelativeLayout for a checkmark and two text views for title and subtitle. inflate
 * builds the tree and passes its root to bind, which resolves the four children in a fixed order
 * and builds the instance only when all are present. The fields are public and final, so callers
 * read the child views straight from the binding.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemBigCardAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bigCardBackgroundImageView;

    /**
     * Typed as RelativeLayout, so the view under this ID must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout bigCardCheckmarkLayout;

    @NonNull
    public final AppCompatTextView bigCardSubtitleTextView;

    @NonNull
    public final AppCompatTextView bigCardTitleTextView;

    private ListItemBigCardAdapterBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView bigCardBackgroundImageView,
                                          @NonNull RelativeLayout bigCardCheckmarkLayout,
                                          @NonNull AppCompatTextView bigCardSubtitleTextView,
                                          @NonNull AppCompatTextView bigCardTitleTextView) {
        this.rootView = rootView;
        this.bigCardBackgroundImageView = bigCardBackgroundImageView;
        this.bigCardCheckmarkLayout = bigCardCheckmarkLayout;
        this.bigCardSubtitleTextView = bigCardSubtitleTextView;
        this.bigCardTitleTextView = bigCardTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBigCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBigCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching is handled just below.
        View root = inflater.inflate(R.layout.list_item_big_card_adapter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBigCardAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the order background, checkmark, subtitle, title, and id is
            // overwritten before each one.
            id = R.id.big_card_background_image_view;
            AppCompatImageView bigCardBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (bigCardBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.big_card_checkmark_layout;
            RelativeLayout bigCardCheckmarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (bigCardCheckmarkLayout == null) {
                break missingId;
            }

            id = R.id.big_card_subtitle_text_view;
            AppCompatTextView bigCardSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (bigCardSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.big_card_title_text_view;
            AppCompatTextView bigCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (bigCardTitleTextView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ListItemBigCardAdapterBinding((ConstraintLayout) rootView,
                    bigCardBackgroundImageView, bigCardCheckmarkLayout, bigCardSubtitleTextView,
                    bigCardTitleTextView);
        }
        // For example, if the background is found but the checkmark layout is not, the block exits
        // at the second check with id still holding the checkmark ID, so the message ends with
        // id/big_card_checkmark_layout and the later two views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
