/*
 * Gives typed access to the four TextViews of the layout_task layout under a ConstraintLayout
 * root, with IDs task_btn, task_desc, task_title and task_value. Two inflate overloads build the
 * tree from R.layout.layout_task and hand it to bind. bind resolves the children by ID in that
 * order and throws on the first one absent. The button field is typed as a TextView, not a Button.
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

public final class LayoutTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskValue;

  private LayoutTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskBtn,
      @NonNull TextView taskDesc, @NonNull TextView taskTitle, @NonNull TextView taskValue) {
    this.rootView = rootView;
    this.taskBtn = taskBtn;
    this.taskDesc = taskDesc;
    this.taskTitle = taskTitle;
    this.taskValue = taskValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout_width and layout_height attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root even when a parent
    // is given; parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_task, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes false,
    // so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Each ID is assigned to id before its lookup, so after a break id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_value;
      TextView taskValue = ViewBindings.findChildViewById(rootView, id);
      if (taskValue == null) {
        break missingId;
      }

      // Every child was found at this point; the root must still be a ConstraintLayout or this
      // cast throws.
      return new LayoutTaskBinding((ConstraintLayout) rootView, taskBtn, taskDesc, taskTitle,
          taskValue);
    }
    // Reached only via break; for example, a layout without task_desc produces a message ending in
    // id/task_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
