/*
 * Binds item_play: a FrameLayout root wrapping one TikTokVideoView, videoView. inflate builds the
 * tree and bind finds videoView, returning a binding only when it exists. Callers reach the player
 * through the videoView field and the root through getRoot.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import com.tools.app.ui.view.player.custom.ui.TikTokVideoView;

/**
 * Holds the views of item_play.
 */
public final class ItemPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TikTokVideoView, so callers get that class's own methods without casting.
   */
  @NonNull
  public final TikTokVideoView videoView;

  private ItemPlayBinding(@NonNull FrameLayout rootView,
      @NonNull TikTokVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can shape layout params. addView below runs only
    // for a true attachToParent and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the block holds just one lookup. id still carries R.id.video_view to
    // the error path if it is missing.
    missingId: {
      id = R.id.video_view;
      TikTokVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root.
      return new ItemPlayBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
