/*
 * Binds item_play_draw: a ConstraintLayout root holding a TikTokVideoView, a cover image, six text
 * views (icp, follow, share, title, tag, totalCount), an ExpandTextView desc and a LinearLayout
 * flex. Both inflate overloads hand the tree to bind, which looks up all ten children in field
 * order and stops at the first one that is missing. Every binding returned therefore has all
 * fields set, and callers use those fields instead of searching the view tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import com.tools.app.ui.view.ExpandTextView;
import com.tools.app.ui.view.player.custom.ui.TikTokVideoView;

/**
 * Holds the views of item_play_draw.
 */
public final class ItemPlayDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TikTokVideoView videoView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView icp;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView totalCount;

  /**
   * desc is the custom ExpandTextView type, so the lookup below is typed to it and callers get its
   * own methods.
   */
  @NonNull
  public final ExpandTextView desc;

  /**
   * flex is exposed as a LinearLayout, so it can be treated as a ViewGroup through the binding.
   */
  @NonNull
  public final LinearLayout flex;

  private ItemPlayDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TikTokVideoView videoView,
      @NonNull ImageView cover,
      @NonNull TextView icp,
      @NonNull TextView follow,
      @NonNull TextView share,
      @NonNull TextView title,
      @NonNull TextView tag,
      @NonNull TextView totalCount,
      @NonNull ExpandTextView desc,
      @NonNull LinearLayout flex) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.cover = cover;
    this.icp = icp;
    this.follow = follow;
    this.share = share;
    this.title = title;
    this.tag = tag;
    this.totalCount = totalCount;
    this.desc = desc;
    this.flex = flex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; the parent passed here only supplies
    // layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_play_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDrawBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the ten lookups, so when one returns null and breaks, the
    // error path reports that view. For example, with video_view, cover and icp present but follow
    // missing, id is R.id.follow and share through flex are skipped.
    missingId: {
      id = R.id.video_view;
      TikTokVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The generic lookup is typed to ExpandTextView, so a view with this ID of an incompatible
      // class would fail when assigned rather than return null.
      id = R.id.desc;
      ExpandTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.flex;
      LinearLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      // All ten children were found. The constructor arguments follow the same order as the
      // lookups, and the root must be a ConstraintLayout.
      return new ItemPlayDrawBinding((ConstraintLayout) rootView, videoView, cover, icp, follow, share, title, tag, totalCount, desc, flex);
    }
    // Only a break reaches this line; id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
