/*
 * Gives typed access to five child views under a ConstraintLayout root: an ImageView, a
 * ShapeableImageView, two TextViews and a MaterialButton. There is no inflate method, so the
 * caller must already hold the view tree and pass its root to bind. bind resolves the children by
 * ID in the order close, cover, episode, name, watch, and stops at the first one absent.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

public final class LayoutRecentPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView episode;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton watch;

  private LayoutRecentPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeableImageView cover, @NonNull TextView episode, @NonNull TextView name,
      @NonNull MaterialButton watch) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.episode = episode;
    this.name = name;
    this.watch = watch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentPlayBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Lookups run in field order and a null result leaves the block at once, so later IDs are not
    // searched once one is missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      // findChildViewById returns its generic type, so a view under R.id.cover that is not a
      // ShapeableImageView fails at this assignment with a ClassCastException.
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.watch;
      // Same rule for the button: the view with ID watch must be a MaterialButton or this
      // assignment throws.
      MaterialButton watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even when all five
      // children were found.
      return new LayoutRecentPlayBinding((ConstraintLayout) rootView, close, cover, episode, name,
          watch);
    }
    // id names the first lookup that failed; getResourceName resolves it to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
