/*
 * Binds item_hot_word: a LinearLayout root with two text views, text and label. Both inflate
 * overloads end in bind, which looks up text and then label. bind either builds the binding or
 * throws naming the missing one, so both fields are non-null on every binding returned.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

/**
 * Holds the views of item_hot_word.
 */
public final class ItemHotWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView label;

  private ItemHotWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.text = text;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path knows which lookup failed. If text is
    // missing, label is never searched for.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHotWordBinding((LinearLayout) rootView, text, label);
    }
    // Only reached on a break, with id holding the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
