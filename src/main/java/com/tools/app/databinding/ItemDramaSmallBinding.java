/*
 * Wraps the item_drama_small layout as a ConstraintLayout root plus five typed children: the cover
 * image and the desc, hot, tag and title text views. Both inflate overloads end in bind, and bind
 * can also be called on a view that already exists. bind finds each child once and passes them to
 * the private constructor, so code holding the binding reads the public final fields instead of
 * searching the view tree again.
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
 * A small drama card of a horizontal list.
 */
public final class ItemDramaSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemDramaSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView desc, @NonNull TextView hot, @NonNull TextView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.hot = hot;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_drama_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after any break id still holds the first
    // child that was missing. Lookups run in the order cover, desc, hot, tag, title.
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

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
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

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here rather than the missing-view error.
      return new ItemDramaSmallBinding((ConstraintLayout) rootView, cover, desc, hot, tag, title);
    }
    // This line is reached only through a break. It turns the numeric ID into its resource name,
    // so the exception names the view and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
