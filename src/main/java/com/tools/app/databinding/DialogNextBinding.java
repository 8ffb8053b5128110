/*
 * Creates or wraps the dialog_next view tree and gives typed access to its root ConstraintLayout
 * and eight required child views. Both inflate overloads build the tree from R.layout.dialog_next
 * and pass its root to bind. bind looks up each child by resource ID in a fixed order and builds
 * the binding only when all of them are found. The first missing view stops the lookup with a
 * NullPointerException that names its ID. All fields are final, so a binding always refers to the
 * tree it was bound to, and a new tree needs a new binding.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class DialogNextBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding root type from View to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView custom;

  @NonNull
  public final TextView maxCoin;

  @NonNull
  public final RollingTextView only;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton watchAd;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private DialogNextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull TextView custom,
      @NonNull TextView maxCoin, @NonNull RollingTextView only, @NonNull TextView title,
      @NonNull MaterialButton watchAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.custom = custom;
    this.maxCoin = maxCoin;
    this.only = only;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself rather than
    // the parent. Any attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.dialog_next, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path below. Before each break,
    // id holds the ID whose lookup just returned null.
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

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.max_coin;
      TextView maxCoin = ViewBindings.findChildViewById(rootView, id);
      if (maxCoin == null) {
        break missingId;
      }

      id = R.id.only;
      RollingTextView only = ViewBindings.findChildViewById(rootView, id);
      if (only == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      MaterialButton watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Another root type fails here
      // with a ClassCastException, but only after all eight children were found.
      return new DialogNextBinding((ConstraintLayout) rootView, adContainer, close, content, custom,
          maxCoin, only, title, watchAd);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
