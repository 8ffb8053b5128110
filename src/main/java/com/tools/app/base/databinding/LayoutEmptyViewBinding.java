/*
 * Binds the four views of the empty-state layout: the icon, progress bar, retry button and tips
 * text. The layout is inflated directly into a parent, so the parent serves as the root. bind
 * checks each id in order and throws a NullPointerException naming the first one missing.
 */
package com.tools.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.base.R;

/**
 * Holds the views of layout_empty_view, a merge layout inflated into its parent.
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView tipsView;

  private LayoutEmptyViewBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull ProgressBar loadingView, @NonNull TextView retryButton, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent, this two-argument inflate attaches the inflated children to it, so
    // the binding runs over parent.
    inflater.inflate(R.layout.layout_empty_view, parent);
    // Because the root is the parent, getRoot can return a view that holds other children besides
    // these four.
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, skipping the
    // constructor.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding(rootView, iconView, loadingView, retryButton, tipsView);
    }
    // Resolves the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
