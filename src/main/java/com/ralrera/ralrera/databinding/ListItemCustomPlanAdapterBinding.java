/*
 * Wraps the list_item_custom_plan_adapter layout, a ConstraintLayout root with a date text, a
 * status view and a title text, and exposes them as typed final fields. inflate creates the tree
 * and defers to bind, which checks the three IDs in turn and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemCustomPlanAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView customPlanListDateTextView;

    /**
     * Declared as a plain View, so any view type under this ID satisfies the lookup.
     */
    @NonNull
    public final View customPlanListStatusView;

    @NonNull
    public final AppCompatTextView customPlanListTitleTextView;

    private ListItemCustomPlanAdapterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView customPlanListDateTextView,
                                             @NonNull View customPlanListStatusView,
                                             @NonNull AppCompatTextView customPlanListTitleTextView) {
        this.rootView = rootView;
        this.customPlanListDateTextView = customPlanListDateTextView;
        this.customPlanListStatusView = customPlanListStatusView;
        this.customPlanListTitleTextView = customPlanListTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCustomPlanAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCustomPlanAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this root and not the parent; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.list_item_custom_plan_adapter, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCustomPlanAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Order of checks is date, status, title; on a miss, id holds the ID of the view that
            // was not found.
            id = R.id.custom_plan_list_date_text_view;
            AppCompatTextView customPlanListDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (customPlanListDateTextView == null) {
                break missingId;
            }

            id = R.id.custom_plan_list_status_view;
            // Because the type is View, this lookup can only fail when no view under this ID
            // exists at all.
            View customPlanListStatusView = ViewBindings.findChildViewById(rootView, id);
            if (customPlanListStatusView == null) {
                break missingId;
            }

            id = R.id.custom_plan_list_title_text_view;
            AppCompatTextView customPlanListTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (customPlanListTitleTextView == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root for this cast.
            return new ListItemCustomPlanAdapterBinding((ConstraintLayout) rootView,
                    customPlanListDateTextView, customPlanListStatusView, customPlanListTitleTextView);
        }
        // For example, if date and status are found but the title is not, id still holds the title
        // ID, and the message ends with id/custom_plan_list_title_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
