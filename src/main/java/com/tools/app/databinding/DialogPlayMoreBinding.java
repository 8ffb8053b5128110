/*
 * Creates or wraps the dialog_play_more view tree: a ConstraintLayout root holding four TextViews
 * and one ImageView, all of them required. The inflate overloads build the tree and hand its root
 * to bind. bind resolves the children by ID in field order and returns a binding that holds all
 * five. Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class DialogPlayMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewIcp;

  /**
   * Reachable only from bind, so every reference stored here has already been checked as non-null.
   */
  private DialogPlayMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull TextView report, @NonNull TextView title,
      @NonNull TextView viewIcp) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.report = report;
    this.title = title;
    this.viewIcp = viewIcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, so the next step can add the
    // view itself and bind still gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_play_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the error path, with id left on the ID that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_icp;
      TextView viewIcp = ViewBindings.findChildViewById(rootView, id);
      if (viewIcp == null) {
        break missingId;
      }

      // Assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new DialogPlayMoreBinding((ConstraintLayout) rootView, cancel, close, report, title,
          viewIcp);
    }
    // getResourceName gives the readable package:type/entry name of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
