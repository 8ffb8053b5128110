/*
 * Binds the fragment_record layout, a ConstraintLayout with a refreshable list, an empty-state
 * view and controls for selecting and deleting entries. inflate builds the tree and passes its
 * root to bind. bind looks up seven children by id in alphabetical order and hands them to the
 * private constructor, so a binding exists only when all seven are present. The holder keeps no
 * state beyond these final references.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.R;
import com.tools.app.view.EmptyView;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteText;

  /**
   * Typed as plain View, so any widget under the id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, so one visibility change here shows or hides every view it
   * references, for example the delete and select-all controls if the layout lists them.
   */
  @NonNull
  public final Group editGroup;

  /**
   * This app's EmptyView, bound from the id empty, not empty_view.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectAllText;

  /**
   * Private so only bind creates instances, after every argument was found. The parameter order
   * matches the lookup order in bind.
   */
  private FragmentRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteText,
      @NonNull View divider, @NonNull Group editGroup, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.divider = divider;
    this.editGroup = editGroup;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind, which is the view to return from a
    // fragment's view creation.
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout root that bind needs.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run delete, divider, edit_group, empty, recycler_view, refresh_layout, select_all,
    // and each sets id first. The first absent one in that order is the one reported.
    missingId: {
      id = R.id.delete;
      // Bound from the id delete. If the view there is not a TextView, the generic lookup's cast
      // throws ClassCastException instead of the missing-view error.
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_group;
      // Group is a View subclass, so a missing edit_group stops binding like any widget.
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Declared as RecyclerView here, so any RecyclerView subclass under this id also binds.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The lookup searches the whole tree under the root, so the list may sit inside
      // refresh_layout and still be found by its own id.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast then requires the root itself to be a
      // ConstraintLayout.
      return new FragmentRecordBinding((ConstraintLayout) rootView, deleteText, divider, editGroup,
          emptyView, recyclerView, refreshLayout, selectAllText);
    }
    // Example: with both empty and select_all missing, id holds R.id.empty here because empty is
    // looked up first. The message names that view's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
