/*
 * Wraps the fragment_vsu_slide layout, whose ConstraintLayout root holds a banner image, a
 * TabLayout and a ViewPager2, and gives typed, non-null references to those three children. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each child by ID and
 * creates the instance through the private constructor. Callers that inflated the layout some
 * other way can call bind directly. Every field is final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrera.ralrera.R;

public final class FragmentVsuSlideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView vsuBannerImage;

    @NonNull
    public final TabLayout vsuTabLayout;

    @NonNull
    public final ViewPager2 vsuViewPager;

    private FragmentVsuSlideBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView vsuBannerImage, @NonNull TabLayout vsuTabLayout,
                                    @NonNull ViewPager2 vsuViewPager) {
        this.rootView = rootView;
        this.vsuBannerImage = vsuBannerImage;
        this.vsuTabLayout = vsuTabLayout;
        this.vsuViewPager = vsuViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVsuSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached, so
        // the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVsuSlideBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, which bind
        // needs; the parent, if given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_vsu_slide, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVsuSlideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // IDs are checked in declaration order, and id always holds the ID being looked up, so
            // a break leaves it naming the first absent view.
            id = R.id.vsu_banner_image;
            AppCompatImageView vsuBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (vsuBannerImage == null) {
                break missingId;
            }

            id = R.id.vsu_tab_layout;
            TabLayout vsuTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (vsuTabLayout == null) {
                break missingId;
            }

            id = R.id.vsu_view_pager;
            ViewPager2 vsuViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vsuViewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentVsuSlideBinding((ConstraintLayout) rootView, vsuBannerImage,
                    vsuTabLayout, vsuViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
