/*
 * Binds the draw_extra_layout layout: a root ConstraintLayout and two required TextViews. Only the
 * three-argument inflate exists, so callers must pass a parent argument, which may be null when
 * not attaching. bind finds both children by ID and throws for the first one that is missing.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class DrawExtraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView share;

  private DrawExtraLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView follow,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.follow = follow;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it and not parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.draw_extra_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawExtraLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If follow is missing the break leaves id at R.id.follow; share is checked only after follow
    // is found.
    missingId: {
      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DrawExtraLayoutBinding((ConstraintLayout) rootView, follow, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
