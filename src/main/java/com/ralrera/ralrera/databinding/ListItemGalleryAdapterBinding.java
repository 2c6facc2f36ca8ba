/*
 * Wraps the list_item_gallery_adapter layout, a ConstraintLayout root holding a main image, a
 * more-button image, a profile-indicator image and a ProgressBar, and gives typed references to
 * all four. Both inflate overloads inflate the layout and pass the root to bind, which resolves
 * the children one after another. A binding is built only when all four exist; otherwise bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemGalleryAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView galleryAdapterImageView;

    /**
     * The three image fields share one type, so swapping their IDs in the layout would still bind,
     * just to the wrong views.
     */
    @NonNull
    public final AppCompatImageView galleryMoreButtonImageView;

    @NonNull
    public final AppCompatImageView galleryProfileIndicatorImageView;

    @NonNull
    public final ProgressBar galleryProgressBarView;

    private ListItemGalleryAdapterBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView galleryAdapterImageView,
                                          @NonNull AppCompatImageView galleryMoreButtonImageView,
                                          @NonNull AppCompatImageView galleryProfileIndicatorImageView,
                                          @NonNull ProgressBar galleryProgressBarView) {
        this.rootView = rootView;
        this.galleryAdapterImageView = galleryAdapterImageView;
        this.galleryMoreButtonImageView = galleryMoreButtonImageView;
        this.galleryProfileIndicatorImageView = galleryProfileIndicatorImageView;
        this.galleryProgressBarView = galleryProgressBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGalleryAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching is done below when
        // requested.
        View root = inflater.inflate(R.layout.list_item_gallery_adapter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGalleryAdapterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checks run image, more button, profile indicator, progress bar, and id is
            // overwritten before each, so it always names the current lookup.
            id = R.id.gallery_adapter_image_view;
            AppCompatImageView galleryAdapterImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryAdapterImageView == null) {
                break missingId;
            }

            id = R.id.gallery_more_button_image_view;
            AppCompatImageView galleryMoreButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryMoreButtonImageView == null) {
                break missingId;
            }

            id = R.id.gallery_profile_indicator_image_view;
            AppCompatImageView galleryProfileIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryProfileIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.gallery_progress_bar_view;
            // The view under this ID must be a ProgressBar or a subclass to be assigned here.
            ProgressBar galleryProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (galleryProgressBarView == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout for this cast.
            return new ListItemGalleryAdapterBinding((ConstraintLayout) rootView,
                    galleryAdapterImageView, galleryMoreButtonImageView, galleryProfileIndicatorImageView,
                    galleryProgressBarView);
        }
        // For example, with the first two images present and the profile indicator absent, id
        // holds the indicator ID and the message ends with
        // id/gallery_profile_indicator_image_view; the progress bar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
