/*
 * Wraps the item_history layout: a ConstraintLayout root with a cover ImageView and desc and title
 * text views. inflate creates the view tree and hands it to bind. bind resolves the three children
 * in order and either returns a binding whose fields are all non-null or throws naming the first
 * absent child.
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

/**
 * One watched drama: cover, title and the last episode.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. The root is then added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id keeps the
    // ID that failed. For example, if cover and desc are found but title is not, id equals
    // R.id.title when the block exits.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast to ConstraintLayout requires the bound root to be that type.
      return new ItemHistoryBinding((ConstraintLayout) rootView, cover, desc, title);
    }
    // The ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
