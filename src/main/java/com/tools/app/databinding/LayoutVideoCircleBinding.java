/*
 * Binds the layout_video_circle layout: a ConstraintLayout root holding an amount TextView, a
 * close ImageView, a CircleProgress from this app's ui.view package, a LottieAnimationView and a
 * RollingTextView. inflate builds the tree and passes it to bind. bind resolves the five children
 * by ID in the order amount, close, progress, red_bag, status, and returns a binding only when all
 * are present. Fields keep these exact library types, so callers can use the Lottie and
 * rolling-text methods without casting.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;
import com.tools.app.ui.view.CircleProgress;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutVideoCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final LottieAnimationView redBag;

  @NonNull
  public final RollingTextView status;

  private LayoutVideoCircleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ImageView close, @NonNull CircleProgress progress,
      @NonNull LottieAnimationView redBag, @NonNull RollingTextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.close = close;
    this.progress = progress;
    this.redBag = redBag;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflated root, not the parent, is what gets bound below.
    View root = inflater.inflate(R.layout.layout_video_circle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCircleBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null; later IDs are not searched, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with ID progress must be a CircleProgress, or this generic assignment throws a
      // ClassCastException.
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.red_bag;
      // The XML ID red_bag maps to the field redBag; the ID name, not the field name, appears in
      // any error message.
      LottieAnimationView redBag = ViewBindings.findChildViewById(rootView, id);
      if (redBag == null) {
        break missingId;
      }

      id = R.id.status;
      RollingTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here even when all five children were found.
      return new LayoutVideoCircleBinding((ConstraintLayout) rootView, amount, close, progress,
          redBag, status);
    }
    // id holds the last ID tried, which is the missing one; getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
