/*
 * Binds item_rank: a ConstraintLayout root with nine children, a cover ImageView and eight text
 * views (actors, category, desc, hot, hotLabel, rank, tag, title). inflate creates the tree and
 * always passes it to bind. bind looks the children up in alphabetical field order and either
 * returns a binding with every field non-null or throws naming the first missing child. Holders of
 * the binding fill the row through these fields.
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
 * One row of a rank list: place, cover, title, heat or search count, actors, categories,
 * description and tag.
 */
public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actors;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  /**
   * hot holds the value and hotLabel is a separate text view beside it, so each can be set on its
   * own.
   */
  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView hotLabel;

  /**
   * rank is a TextView, so the place is shown as text.
   */
  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actors,
      @NonNull TextView category, @NonNull ImageView cover, @NonNull TextView desc,
      @NonNull TextView hot, @NonNull TextView hotLabel, @NonNull TextView rank,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.actors = actors;
    this.category = category;
    this.cover = cover;
    this.desc = desc;
    this.hot = hot;
    this.hotLabel = hotLabel;
    this.rank = rank;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and is attached afterwards by hand. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a failed lookup leaves its ID for the error message. The
    // order is actors, category, cover, desc, hot, hot_label, rank, tag, title, so a missing cover
    // means desc and the rest are never looked up.
    missingId: {
      id = R.id.actors;
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.hot_label;
      TextView hotLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since most parameters are
      // TextViews and swapping two would still compile. The root is cast to ConstraintLayout.
      return new ItemRankBinding((ConstraintLayout) rootView, actors, category, cover, desc, hot,
      hotLabel, rank, tag, title);
    }
    // Reached only by a break; the failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
