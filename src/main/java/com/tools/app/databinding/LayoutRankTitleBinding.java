/*
 * Holds typed references to the four child views of the layout_rank_title layout: two ImageViews
 * and two TextViews under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and returns a binding only when
 * every one is found.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutRankTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView qa;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final TextView rule;

  private LayoutRankTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView qa, @NonNull TextView refreshTime, @NonNull TextView rule) {
    this.rootView = rootView;
    this.icon = icon;
    this.qa = qa;
    this.refreshTime = refreshTime;
    this.rule = rule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent (which may be null) only supplies layout
    // parameters. Attaching is done by hand below, so this call returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_rank_title, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankTitleBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Each lookup either keeps its view and goes on, or breaks out of this block at the first
    // null. Only a complete set reaches the return, so the constructor never receives a missing
    // view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qa;
      ImageView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.refresh_time;
      TextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // Binding a root that is not a ConstraintLayout fails on this cast with a
      // ClassCastException.
      return new LayoutRankTitleBinding((ConstraintLayout) rootView, icon, qa, refreshTime, rule);
    }
    // Reached only through a break, so id still holds the ID that was not found. getResourceName
    // turns it into a full name of the form package:id/qa for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
