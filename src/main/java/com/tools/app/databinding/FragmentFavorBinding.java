/*
 * Binds the fragment_favor layout. inflate builds the view tree and hands its root to bind, which
 * looks up the three required child views by id. bind wraps them with the root in a holder whose
 * fields are all final and non-null. Callers use getRoot() as the content view and reach the
 * children through the public fields. A missing child, or a root that is not a ConstraintLayout,
 * makes binding throw instead of yielding nulls.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnmg.doukan.tube.R;
import com.tools.app.ui.view.ThreeDramaView;
import com.tools.app.view.EmptyView;

public final class FragmentFavorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ThreeDramaView follow;

  @NonNull
  public final ThreeDramaView history;

  private FragmentFavorBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull ThreeDramaView follow, @NonNull ThreeDramaView history) {
    this.rootView = rootView;
    this.empty = empty;
    this.follow = follow;
    this.history = history;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-specific layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves this block at its first null, so only the earliest missing view is
    // reported. For example, with empty and follow found but history absent, id is R.id.history
    // when the block exits.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.follow;
      ThreeDramaView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.history;
      ThreeDramaView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentFavorBinding((ConstraintLayout) rootView, empty, follow, history);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
