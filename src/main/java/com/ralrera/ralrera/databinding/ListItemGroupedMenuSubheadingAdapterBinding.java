/*
 * Wraps the list_item_grouped_menu_subheading_adapter layout, a ConstraintLayout root with one
 * text view, and exposes it as a typed field. inflate builds the tree and passes it to bind, which
 * requires that one child and throws a NullPointerException naming its ID when it is absent.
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

public final class ListItemGroupedMenuSubheadingAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares its ID with the RecyclerView in ListItemGroupedMenuAdapterBinding, but in this layout
     * the view must be a text view.
     */
    @NonNull
    public final AppCompatTextView listItemGroupedSubheading;

    private ListItemGroupedMenuSubheadingAdapterBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatTextView listItemGroupedSubheading) {
        this.rootView = rootView;
        this.listItemGroupedSubheading = listItemGroupedSubheading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupedMenuSubheadingAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupedMenuSubheadingAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as this layout's root; attaching is done below.
        View root = inflater.inflate(R.layout.list_item_grouped_menu_subheading_adapter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGroupedMenuSubheadingAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.list_item_grouped_subheading;
            // With a single required child, any miss leaves id at this value, so the error always
            // names list_item_grouped_subheading.
            AppCompatTextView listItemGroupedSubheading = ViewBindings.findChildViewById(rootView, id);
            if (listItemGroupedSubheading == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ListItemGroupedMenuSubheadingAdapterBinding((ConstraintLayout) rootView,
                    listItemGroupedSubheading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
