/*
 * Binds item_recommend: a ConstraintLayout root with a change text and changeIcon image, three
 * nested ItemDrama3Binding cards, and four views for the recently watched strip. bind finds each
 * child in field order. The three card roots are found as plain views and wrapped by
 * ItemDrama3Binding.bind, so callers reach a card's inner views through item1, item2 and item3.
 * Any missing top-level child stops bind with an exception naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Three recommendation cards (each an included item_drama3), the change button and the
 * recently-watched strip.
 */
public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView changeIcon;

  /**
   * item1 through item3 hold whole nested bindings, not views; item1.getRoot() gives the card's
   * root view.
   */
  @NonNull
  public final ItemDrama3Binding item1;

  @NonNull
  public final ItemDrama3Binding item2;

  @NonNull
  public final ItemDrama3Binding item3;

  @NonNull
  public final TextView recentlyDesc;

  /**
   * recentlyGroup is a ConstraintLayout Group, whose visibility is applied to the views it
   * references. This lets the recently watched strip be shown or hidden through one field.
   */
  @NonNull
  public final Group recentlyGroup;

  @NonNull
  public final TextView recentlyProgress;

  @NonNull
  public final TextView recentlyTitle;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView change,
      @NonNull ImageView changeIcon, @NonNull ItemDrama3Binding item1,
      @NonNull ItemDrama3Binding item2, @NonNull ItemDrama3Binding item3,
      @NonNull TextView recentlyDesc, @NonNull Group recentlyGroup,
      @NonNull TextView recentlyProgress, @NonNull TextView recentlyTitle) {
    this.rootView = rootView;
    this.change = change;
    this.changeIcon = changeIcon;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.recentlyDesc = recentlyDesc;
    this.recentlyGroup = recentlyGroup;
    this.recentlyProgress = recentlyProgress;
    this.recentlyTitle = recentlyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every top-level lookup so a break reports the missing view. The lookups run
    // in this order: change, change_icon, item1, item2, item3, recently_desc, recently_group,
    // recently_progress, recently_title.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      // The included card's root is searched for by the ID given to it in this layout, as a plain
      // View.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The card is wrapped right after it is found, so item1's nested binding is built before
      // item2 is looked up.
      ItemDrama3Binding binding_item1 = ItemDrama3Binding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemDrama3Binding binding_item2 = ItemDrama3Binding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemDrama3Binding binding_item3 = ItemDrama3Binding.bind(item3);

      id = R.id.recently_desc;
      TextView recentlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (recentlyDesc == null) {
        break missingId;
      }

      // A Group is found like any child view, and a null result breaks out the same way.
      id = R.id.recently_group;
      Group recentlyGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentlyGroup == null) {
        break missingId;
      }

      id = R.id.recently_progress;
      TextView recentlyProgress = ViewBindings.findChildViewById(rootView, id);
      if (recentlyProgress == null) {
        break missingId;
      }

      id = R.id.recently_title;
      TextView recentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyTitle == null) {
        break missingId;
      }

      // The three nested bindings are passed in, not the raw card views, and the root is cast to
      // ConstraintLayout.
      return new ItemRecommendBinding((ConstraintLayout) rootView, change, changeIcon,
      binding_item1, binding_item2, binding_item3, recentlyDesc, recentlyGroup, recentlyProgress,
      recentlyTitle);
    }
    // Only a break from the block above reaches this line. id holds a top-level child ID, never
    // one from inside a card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
