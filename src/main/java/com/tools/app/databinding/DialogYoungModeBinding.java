/*
 * Binds the dialog_young_mode layout: a root ConstraintLayout and seven required children, among
 * them a nested ConstraintLayout, two ImageViews and a MaterialButton. inflate builds the view
 * tree and hands it to bind. bind finds each child by ID in a fixed order and either returns a
 * fully populated binding or throws, naming the first child it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogYoungModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView openYoung;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, having checked every lookup, is the only way to create an instance.
   */
  private DialogYoungModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull MaterialButton ok,
      @NonNull TextView openYoung, @NonNull ConstraintLayout panel, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.ok = ok;
    this.openYoung = openYoung;
    this.panel = panel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root; attaching
    // afterwards through parent requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoungModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the child just looked up. For example, if close, desc, icon and ok
    // exist but open_young does not, the throw reports open_young.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.open_young;
      TextView openYoung = ViewBindings.findChildViewById(rootView, id);
      if (openYoung == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children were found; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new DialogYoungModeBinding((ConstraintLayout) rootView, close, desc, icon, ok,
          openYoung, panel, title);
    }
    // Maps the ID recorded at the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
