/*
 * Creates or wraps the dialog_rank_rule view tree: a ConstraintLayout root with a close ImageView,
 * an inner ConstraintLayout named content, a MaterialButton ok, a TextView rule and an ImageView
 * title. The inflate overloads create the tree and call bind on its root. bind checks the five
 * children by ID in that order and returns the binding only when all are present. Otherwise it
 * throws a NullPointerException for the first missing ID.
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

public final class DialogRankRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView rule;

  /**
   * Declared as an ImageView rather than a TextView, so callers set an image on title, not text.
   */
  @NonNull
  public final ImageView title;

  /**
   * Only bind calls this constructor, so no field can hold null.
   */
  private DialogRankRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull MaterialButton ok, @NonNull TextView rule,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.ok = ok;
    this.rule = rule;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent for its layout_ attributes to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind always receives the inflated root. The optional
    // attach is done separately below.
    View root = inflater.inflate(R.layout.dialog_rank_rule, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankRuleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the ID it searched for. The code after
    // the block reads that ID.
    missingId: {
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

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other type.
      return new DialogRankRuleBinding((ConstraintLayout) rootView, close, content, ok, rule, title);
    }
    // Names the missing view's resource (package:type/entry) in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
