/*
 * Binds a LinearLayout that holds seven included sign-in item layouts, with IDs day1 to day7. Each
 * item is exposed as its own LayoutSignInItemBinding rather than as a bare view. bind finds each
 * included root by ID and then binds it at once through LayoutSignInItemBinding.bind. As a result,
 * the inner views of day1 are checked before day2 is even looked up. The result is a tree of eight
 * roots: the outer LinearLayout and the seven item roots.
 */
package com.tools.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSignInItemBinding day1;

  @NonNull
  public final LayoutSignInItemBinding day2;

  @NonNull
  public final LayoutSignInItemBinding day3;

  @NonNull
  public final LayoutSignInItemBinding day4;

  @NonNull
  public final LayoutSignInItemBinding day5;

  @NonNull
  public final LayoutSignInItemBinding day6;

  @NonNull
  public final LayoutSignInItemBinding day7;

  private LayoutSignInBinding(@NonNull LinearLayout rootView, @NonNull LayoutSignInItemBinding day1,
      @NonNull LayoutSignInItemBinding day2, @NonNull LayoutSignInItemBinding day3,
      @NonNull LayoutSignInItemBinding day4, @NonNull LayoutSignInItemBinding day5,
      @NonNull LayoutSignInItemBinding day6, @NonNull LayoutSignInItemBinding day7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.day1;
      // Looked up as a plain View because only its presence is checked here. The type check
      // happens inside the item bind, which casts it to ConstraintLayout.
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // If this included item lacks its own day, icon or value view, this call throws its own
      // NullPointerException naming that inner ID, not day1, and the remaining days are never
      // reached.
      LayoutSignInItemBinding binding_day1 = LayoutSignInItemBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      // Each day repeats the same two steps, find then bind, so an error in day2 is reported only
      // after day1 has fully succeeded.
      LayoutSignInItemBinding binding_day2 = LayoutSignInItemBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      LayoutSignInItemBinding binding_day3 = LayoutSignInItemBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      LayoutSignInItemBinding binding_day4 = LayoutSignInItemBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      LayoutSignInItemBinding binding_day5 = LayoutSignInItemBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      LayoutSignInItemBinding binding_day6 = LayoutSignInItemBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      LayoutSignInItemBinding binding_day7 = LayoutSignInItemBinding.bind(day7);

      // The fields hold item bindings, not raw views, so callers reach a day's views through paths
      // such as day3.value.
      return new LayoutSignInBinding((LinearLayout) rootView, binding_day1, binding_day2,
          binding_day3, binding_day4, binding_day5, binding_day6, binding_day7);
    }
    // Only the outer IDs day1 to day7 can be named here; a missing inner view has already thrown
    // from the item bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
