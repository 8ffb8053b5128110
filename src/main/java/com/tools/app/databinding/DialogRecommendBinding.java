/*
 * Creates or wraps the dialog_recommend view tree: a ConstraintLayout root with ad, close,
 * content, button and description views, plus three slots that share one nested binding type. The
 * inflate overloads build the tree and hand it to bind. bind resolves the children by ID in a
 * fixed order and throws a NullPointerException naming the first ID that is absent. The slots
 * under drama_1, drama_2 and drama_3 are found as plain Views. Each is then wrapped by
 * LayoutDramaBinding.bind, so callers reach the views inside each slot through drama1, drama2 and
 * drama3, not through fields here.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton continueWatch;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * Holds a nested binding rather than a View; its root is the view found under R.id.drama_1.
   */
  @NonNull
  public final LayoutDramaBinding drama1;

  @NonNull
  public final LayoutDramaBinding drama2;

  @NonNull
  public final LayoutDramaBinding drama3;

  @NonNull
  public final MaterialButton more;

  /**
   * Private; only bind constructs it, after all views and nested bindings exist.
   */
  private DialogRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull MaterialButton continueWatch, @NonNull AppCompatTextView desc,
      @NonNull LayoutDramaBinding drama1, @NonNull LayoutDramaBinding drama2,
      @NonNull LayoutDramaBinding drama3, @NonNull MaterialButton more) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.continueWatch = continueWatch;
    this.desc = desc;
    this.drama1 = drama1;
    this.drama2 = drama2;
    this.drama3 = drama3;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every missing child, including the three slot roots, breaks to the shared error path. At
    // that point id names the failed lookup.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_watch;
      MaterialButton continueWatch = ViewBindings.findChildViewById(rootView, id);
      if (continueWatch == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.drama_1;
      // Looked up as a plain View because only its own binding class knows the slot's inner
      // structure.
      View drama1 = ViewBindings.findChildViewById(rootView, id);
      if (drama1 == null) {
        break missingId;
      }
      // The nested bind runs right after its slot is found. It therefore runs before drama_2,
      // drama_3 and more are looked up.
      LayoutDramaBinding binding_drama1 = LayoutDramaBinding.bind(drama1);

      id = R.id.drama_2;
      View drama2 = ViewBindings.findChildViewById(rootView, id);
      if (drama2 == null) {
        break missingId;
      }
      // Same pattern as drama_1: find the slot root, then wrap it in its own LayoutDramaBinding.
      LayoutDramaBinding binding_drama2 = LayoutDramaBinding.bind(drama2);

      id = R.id.drama_3;
      View drama3 = ViewBindings.findChildViewById(rootView, id);
      if (drama3 == null) {
        break missingId;
      }
      // The third slot is bound the same way, giving three independent nested bindings of one
      // type.
      LayoutDramaBinding binding_drama3 = LayoutDramaBinding.bind(drama3);

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails at this cast with a
      // ClassCastException.
      return new DialogRecommendBinding((ConstraintLayout) rootView, adContainer, close, content,
          continueWatch, desc, binding_drama1, binding_drama2, binding_drama3, more);
    }
    // Turns the missing int ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
