/*
 * Ties fragment_draw_api's list, refresh header, header progress bar and empty view to fields.
 * inflate creates the tree, and bind looks the views up by id and throws on the first one it
 * cannot find. recyclerView is typed DrawRecyclerView and emptyView is typed EmptyView, so the
 * layout must declare those custom classes under these ids.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import com.tools.app.ui.view.DrawRecyclerView;
import com.tools.app.view.EmptyView;

/**
 * Holds the views of fragment_draw_api.
 */
public final class FragmentDrawApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DrawRecyclerView, so a plain RecyclerView under recycler_view would fail when bind
   * assigns it.
   */
  @NonNull
  public final DrawRecyclerView recyclerView;

  @NonNull
  public final FrameLayout refreshHeader;

  @NonNull
  public final ProgressBar headerAnim;

  @NonNull
  public final EmptyView emptyView;

  private FragmentDrawApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawRecyclerView recyclerView,
      @NonNull FrameLayout refreshHeader,
      @NonNull ProgressBar headerAnim,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.headerAnim = headerAnim;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawApiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root joins the parent solely
    // through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_draw_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawApiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is recycler_view, refresh_header, header_anim, then empty_view, which fixes
      // which id the error names when several are absent.
      id = R.id.recycler_view;
      DrawRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      FrameLayout refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.header_anim;
      ProgressBar headerAnim = ViewBindings.findChildViewById(rootView, id);
      if (headerAnim == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All four views exist at this point; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentDrawApiBinding((ConstraintLayout) rootView, recyclerView, refreshHeader, headerAnim, emptyView);
    }
    // The id left from the failing lookup becomes a readable resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
