/*
 * Wraps the list_item_benefits_adapter layout, a ConstraintLayout root with an icon image and a
 * title text, and gives typed references to both. Both inflate overloads inflate the layout and
 * pass the root to bind. bind requires both children and throws a NullPointerException naming the
 * first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemBenefitsAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView benefitsAdapterIconImageView;

    @NonNull
    public final AppCompatTextView benefitsAdapterTitleTextView;

    private ListItemBenefitsAdapterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView benefitsAdapterIconImageView,
                                           @NonNull AppCompatTextView benefitsAdapterTitleTextView) {
        this.rootView = rootView;
        this.benefitsAdapterIconImageView = benefitsAdapterIconImageView;
        this.benefitsAdapterTitleTextView = benefitsAdapterTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBenefitsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBenefitsAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this root instead of the parent, and the parent still shapes
        // its layout params.
        View root = inflater.inflate(R.layout.list_item_benefits_adapter, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBenefitsAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The icon is checked first, so if both views are absent the error names the icon ID.
            id = R.id.benefits_adapter_icon_image_view;
            AppCompatImageView benefitsAdapterIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsAdapterIconImageView == null) {
                break missingId;
            }

            id = R.id.benefits_adapter_title_text_view;
            AppCompatTextView benefitsAdapterTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsAdapterTitleTextView == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout.
            return new ListItemBenefitsAdapterBinding((ConstraintLayout) rootView,
                    benefitsAdapterIconImageView, benefitsAdapterTitleTextView);
        }
        // For example, if the icon is found but the title is not, id was last set to the title ID,
        // so the message ends with id/benefits_adapter_title_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
