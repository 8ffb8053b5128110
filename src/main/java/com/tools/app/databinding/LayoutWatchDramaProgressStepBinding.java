/*
 * Binds the layout_watch_drama_progress_step layout: a ConstraintLayout root holding a dot view, a
 * DrawableTextView from this app's ui.view package, and a time TextView. inflate builds the tree
 * from R.layout.layout_watch_drama_progress_step and hands it to bind. bind resolves the three
 * children by ID in the order dot, step, time, and throws naming the first one absent.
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
import com.tools.app.ui.view.DrawableTextView;

public final class LayoutWatchDramaProgressStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final DrawableTextView step;

  @NonNull
  public final TextView time;

  private LayoutWatchDramaProgressStepBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull DrawableTextView step, @NonNull TextView time) {
    this.rootView = rootView;
    this.dot = dot;
    this.step = step;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchDramaProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the root then carries no LayoutParams from its XML until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchDramaProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_watch_drama_progress_step, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchDramaProgressStepBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dot;
      // dot is kept as a plain View, so any view class with this ID is accepted; only step and
      // time are checked against a specific type.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.step;
      // The view with ID step must be a DrawableTextView, or this assignment throws a
      // ClassCastException.
      DrawableTextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type fails here.
      return new LayoutWatchDramaProgressStepBinding((ConstraintLayout) rootView, dot, step, time);
    }
    // Reached only by break, with id naming the missing view, e.g. a message ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
