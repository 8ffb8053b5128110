/*
 * Binds item_search: a ConstraintLayout root with a cover image and seven text views, tag, title,
 * fakeBadge, desc, count, actors and fakeTip. Both inflate overloads pass the tree to bind. bind
 * searches for the eight children in field order and returns a binding only when every one exists,
 * otherwise it throws naming the first missing child. Callers fill a result row through these
 * fields.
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
 * Holds the views of item_search.
 */
public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView fakeBadge;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView actors;

  @NonNull
  public final TextView fakeTip;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover,
      @NonNull TextView tag,
      @NonNull TextView title,
      @NonNull TextView fakeBadge,
      @NonNull TextView desc,
      @NonNull TextView count,
      @NonNull TextView actors,
      @NonNull TextView fakeTip) {
    this.rootView = rootView;
    this.cover = cover;
    this.tag = tag;
    this.title = title;
    this.fakeBadge = fakeBadge;
    this.desc = desc;
    this.count = count;
    this.actors = actors;
    this.fakeTip = fakeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout params. The root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so a null result leaves id naming that view. For
    // example, if fake_badge is missing after cover, tag and title are found, the error names
    // fake_badge and desc through fake_tip are skipped.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      // fakeBadge and fakeTip are required like every other child here; a layout without them
      // makes bind throw.
      id = R.id.fake_badge;
      TextView fakeBadge = ViewBindings.findChildViewById(rootView, id);
      if (fakeBadge == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.actors;
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.fake_tip;
      TextView fakeTip = ViewBindings.findChildViewById(rootView, id);
      if (fakeTip == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order; as most are TextViews, a
      // swap would still compile. The root must be a ConstraintLayout.
      return new ItemSearchBinding((ConstraintLayout) rootView, cover, tag, title, fakeBadge, desc, count, actors, fakeTip);
    }
    // Only reached on a break, with id holding the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
