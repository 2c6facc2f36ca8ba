/*
 * Wraps the fragment_vsu_slide_item layout, whose LinearLayout root holds one RecyclerView, and
 * exposes that RecyclerView as a typed field. inflate creates the tree and hands it to bind, and
 * bind checks the single required ID and throws if it is absent.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class FragmentVsuSlideItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null, because bind refuses to build a binding without it.
     */
    @NonNull
    public final RecyclerView vsuTabbedContentRecycler;

    private FragmentVsuSlideItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView vsuTabbedContentRecycler) {
        this.rootView = rootView;
        this.vsuTabbedContentRecycler = vsuTabbedContentRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVsuSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVsuSlideItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the new root; attaching is done separately below, and
        // only when asked for.
        View root = inflater.inflate(R.layout.fragment_vsu_slide_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVsuSlideItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.vsu_tabbed_content_recycler;
            // With only one required child, a miss always leaves id at this value, so the
            // exception names vsu_tabbed_content_recycler.
            RecyclerView vsuTabbedContentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vsuTabbedContentRecycler == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentVsuSlideItemBinding((LinearLayout) rootView, vsuTabbedContentRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
