/*
 * Binds one item_actor row, exposing two ImageViews, three TextViews and a nested RecyclerView as
 * final fields. A row comes either from inflate, which builds the tree and passes its root to
 * bind, or from bind on an existing view. bind resolves six ids in a fixed order and constructs
 * the binding only if all are found; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * One actor row: avatar with its gender border, name, description, drama count and a
 * horizontal list of the actor's dramas.
 */
public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView innerRecycler;

  @NonNull
  public final TextView name;

  /**
   * Called only from bind. avatar and avatarBorder share a type, as do count, desc and name, so a
   * change to parameter order that is not mirrored in bind still compiles but binds the wrong
   * views.
   */
  private ItemActorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull TextView count, @NonNull TextView desc,
      @NonNull RecyclerView innerRecycler, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.count = count;
    this.desc = desc;
    this.innerRecycler = innerRecycler;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only provides layout params, and
    // attachment, if asked for, happens in addView below.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run avatar, avatar_border, count, desc, inner_recycler, name. If desc and name are
      // both absent, the exception names desc, because the break happens there and name is never
      // looked up.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.inner_recycler;
      RecyclerView innerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (innerRecycler == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Succeeds only if the row's root element is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemActorBinding((ConstraintLayout) rootView, avatar, avatarBorder, count, desc,
      innerRecycler, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
