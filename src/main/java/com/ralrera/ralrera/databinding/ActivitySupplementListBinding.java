/*
 * Wraps the inflated activity_supplement_list layout, exposing its close image, an inner
 * ConstraintLayout and its RecyclerView as typed fields. Both inflate overloads end in bind. bind
 * looks up the three children in order and throws with the name of the first absent id; otherwise
 * the private constructor just stores them.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivitySupplementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modalCloseButton;

  /**
   * Obtained by an id lookup under the root, not by casting the root, so it is checked for
   * presence like the other children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView supplementRecyclerView;

  private ActivitySupplementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modalCloseButton, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView supplementRecyclerView) {
    this.rootView = rootView;
    this.modalCloseButton = modalCloseButton;
    this.rootLayout = rootLayout;
    this.supplementRecyclerView = supplementRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the layout's own root; the parent only
    // informs its layout parameters.
    View root = inflater.inflate(R.layout.activity_supplement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves this block with id still set to that view's id, and the throw
    // below turns it into a resource name. For example, a missing RecyclerView lets the first two
    // lookups pass, and the message then names supplement_recycler_view.
    missingId: {
      id = R.id.modal_close_button;
      AppCompatImageView modalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.supplement_recycler_view;
      RecyclerView supplementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplementRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivitySupplementListBinding((ConstraintLayout) rootView, modalCloseButton,
          rootLayout, supplementRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
