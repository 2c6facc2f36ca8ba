/*
 * Wraps the list_item_grouped_menu_adapter layout, a ConstraintLayout root with a heading text and
 * a nested RecyclerView, and exposes both as typed final fields. inflate creates the tree and
 * hands it to bind, which requires both children and throws a NullPointerException naming the
 * first ID it cannot resolve.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemGroupedMenuAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView listItemGroupedHeading;

    /**
     * The same ID is bound as an AppCompatTextView in ListItemGroupedMenuSubheadingAdapterBinding,
     * so the view's type depends on which layout was inflated; here it must be a RecyclerView.
     */
    @NonNull
    public final RecyclerView listItemGroupedSubheading;

    private ListItemGroupedMenuAdapterBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatTextView listItemGroupedHeading,
                                              @NonNull RecyclerView listItemGroupedSubheading) {
        this.rootView = rootView;
        this.listItemGroupedHeading = listItemGroupedHeading;
        this.listItemGroupedSubheading = listItemGroupedSubheading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupedMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupedMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root instead of the parent.
        View root = inflater.inflate(R.layout.list_item_grouped_menu_adapter, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGroupedMenuAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The heading is checked before the RecyclerView, so if both are absent the message
            // names the heading.
            id = R.id.list_item_grouped_heading;
            AppCompatTextView listItemGroupedHeading = ViewBindings.findChildViewById(rootView, id);
            if (listItemGroupedHeading == null) {
                break missingId;
            }

            id = R.id.list_item_grouped_subheading;
            // If a view under this ID is not a RecyclerView, for example the text view from the
            // subheading layout, the assignment throws ClassCastException instead of taking the
            // missing-ID path.
            RecyclerView listItemGroupedSubheading = ViewBindings.findChildViewById(rootView, id);
            if (listItemGroupedSubheading == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root for this cast.
            return new ListItemGroupedMenuAdapterBinding((ConstraintLayout) rootView,
                    listItemGroupedHeading, listItemGroupedSubheading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
