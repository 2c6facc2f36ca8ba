/*
 * Wraps the list_item_macro_adapter layout, a ConstraintLayout root with two text views, one for
 * centred cell text and one for a title, and gives typed references to both. inflate creates the
 * view tree and passes it to bind. bind resolves both IDs in order and throws a
 * NullPointerException naming the first one missing.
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

public final class ListItemMacroAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView macroAdapterCellCenterTextTextView;

    @NonNull
    public final AppCompatTextView personalInfoTitleTextView;

    private ListItemMacroAdapterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView macroAdapterCellCenterTextTextView,
                                        @NonNull AppCompatTextView personalInfoTitleTextView) {
        this.rootView = rootView;
        this.macroAdapterCellCenterTextTextView = macroAdapterCellCenterTextTextView;
        this.personalInfoTitleTextView = personalInfoTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMacroAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMacroAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this root rather than the parent; attaching is handled just
        // below.
        View root = inflater.inflate(R.layout.list_item_macro_adapter, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMacroAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The centred text view is checked first, so if both views are absent the error names
            // this ID.
            id = R.id.macro_adapter_cell_center_text_text_view;
            AppCompatTextView macroAdapterCellCenterTextTextView = ViewBindings.findChildViewById(rootView, id);
            if (macroAdapterCellCenterTextTextView == null) {
                break missingId;
            }

            id = R.id.personal_info_title_text_view;
            AppCompatTextView personalInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoTitleTextView == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root for this cast.
            return new ListItemMacroAdapterBinding((ConstraintLayout) rootView,
                    macroAdapterCellCenterTextTextView, personalInfoTitleTextView);
        }
        // For example, if the centred text view is found and the title is not, id holds the title
        // ID, and the message ends with id/personal_info_title_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
