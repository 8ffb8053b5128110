/*
 * Binds the item_banner_drama row: a custom ExoVideoView plus ImageViews for cover and silent and
 * TextViews for the text and play labels. inflate builds the tree and hands the root to bind. bind
 * looks up eight ids in a fixed order and constructs the binding only when every one resolves;
 * otherwise it throws with the first absent id.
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
import com.tools.app.ui.view.player.custom.exo.ExoVideoView;

/**
 * The banner drama row: a muted looping preview video over its cover, with name, category,
 * description, tag and a play button.
 */
public final class ItemBannerDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView play;

  @NonNull
  public final ImageView silent;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ExoVideoView videoView;

  /**
   * Only bind calls this. Five parameters are TextView and two are ImageView, so a reorder not
   * matched in bind would compile while binding, for instance, the name field to the tag view.
   */
  private ItemBannerDramaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull ImageView cover, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView play, @NonNull ImageView silent, @NonNull TextView tag,
      @NonNull ExoVideoView videoView) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.play = play;
    this.silent = silent;
    this.tag = tag;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only lends layout params. Setting
    // attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_banner_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerDramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run category, cover, desc, name, play, silent, tag, video_view; if only silent and
      // video_view are absent, the message names silent.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.silent;
      ImageView silent = ViewBindings.findChildViewById(rootView, id);
      if (silent == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The assignment casts the found view to ExoVideoView, so a different view class carrying
      // video_view throws ClassCastException instead of taking the missing-id path.
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the row's root element, or this cast throws
      // ClassCastException.
      return new ItemBannerDramaBinding((ConstraintLayout) rootView, category, cover, desc, name,
      play, silent, tag, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
