/*
 * Wraps the task-result dialog layout in an object with typed references to its views. inflate
 * creates the tree from the layout resource and passes the root to bind. bind resolves eight
 * required children by id and builds the instance only when all of them are present; otherwise it
 * throws and names the absent view. One child is a RollingTextView from an external library, and
 * it is found the same way as the platform widgets.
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

public final class DialogTaskResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView maxCoin;

  /**
   * findChildViewById takes its return type from the assignment. A different widget under the only
   * id would therefore fail with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RollingTextView only;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton watchAd;

  private DialogTaskResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull TextView maxCoin, @NonNull RollingTextView only, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull MaterialButton watchAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.content = content;
    this.maxCoin = maxCoin;
    this.only = only;
    this.subTitle = subTitle;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the value handed to bind equal to the
    // layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.dialog_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ad_container, close, content, max_coin, only, sub_title, title,
   * watch_ad, and the first null ends the chain. If title and watch_ad are both absent, only title
   * is reported.
   */
  @NonNull
  public static DialogTaskResultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // The root must be a ConstraintLayout; any other top element throws ClassCastException on
      // this cast.
      return new DialogTaskResultBinding((ConstraintLayout) rootView, adContainer, close, content,
          maxCoin, only, subTitle, title, watchAd);
    }
    // id still holds the value set just before the failing lookup, so the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
