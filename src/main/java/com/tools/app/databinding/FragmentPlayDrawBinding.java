/*
 * Binds the fragment_play_draw layout, which holds a DJXDoubleColorBallAnimationView and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * resolves both children by id before constructing the holder, so every public field is non-null
 * once an instance exists.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.djx.core.business.view.loading.DJXDoubleColorBallAnimationView;
import com.hnmg.doukan.tube.R;

public final class FragmentPlayDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DJXDoubleColorBallAnimationView loading;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlayDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull DJXDoubleColorBallAnimationView loading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the layout root rather than the
    // parent. The manual addView then gives the same attachment while bind still receives the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_play_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayDrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, loading first. If both views are absent, the exception names
    // loading, because the block exits at the first null and the recycler_view lookup never runs.
    missingId: {
      id = R.id.loading;
      DJXDoubleColorBallAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout, so passing a child view or a layout with
      // another root class here throws ClassCastException.
      return new FragmentPlayDrawBinding((ConstraintLayout) rootView, loading, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
