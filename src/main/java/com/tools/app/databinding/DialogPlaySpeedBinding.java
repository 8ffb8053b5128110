/*
 * Creates or wraps the dialog_play_speed view tree: a ConstraintLayout root with a close
 * ImageView, a Flow helper, five TextViews named speed075 through speed2, and a title TextView.
 * inflate builds the tree from the layout resource and then calls bind. bind finds each child by
 * ID in the order close, flow, the five speed views, then title. It stops at the first one missing
 * with a NullPointerException naming that ID. The Flow is a ConstraintLayout helper and is itself
 * a View in the hierarchy, so it is found the same way as the other children.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class DialogPlaySpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView speed075;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed125;

  @NonNull
  public final TextView speed15;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only once all eight children are known to be non-null.
   */
  private DialogPlaySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull Flow flow, @NonNull TextView speed075, @NonNull TextView speed1,
      @NonNull TextView speed125, @NonNull TextView speed15, @NonNull TextView speed2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.flow = flow;
    this.speed075 = speed075;
    this.speed1 = speed1;
    this.speed125 = speed125;
    this.speed15 = speed15;
    this.speed2 = speed2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is always the layout root. Attaching,
    // if requested, is done afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_play_speed, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySpeedBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this labelled block. A break leaves id holding the ID that was not
    // found, and that ID is used for the error message below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flow;
      // The Flow is typed as Flow, so the view found under R.id.flow must be of that class or a
      // subclass.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.speed_075;
      TextView speed075 = ViewBindings.findChildViewById(rootView, id);
      if (speed075 == null) {
        break missingId;
      }

      id = R.id.speed_1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed_125;
      TextView speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed_15;
      TextView speed15 = ViewBindings.findChildViewById(rootView, id);
      if (speed15 == null) {
        break missingId;
      }

      id = R.id.speed_2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the bound view to ConstraintLayout; a root of any other type fails here with a
      // ClassCastException.
      return new DialogPlaySpeedBinding((ConstraintLayout) rootView, close, flow, speed075, speed1,
          speed125, speed15, speed2, title);
    }
    // Converts the failed int ID to its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
