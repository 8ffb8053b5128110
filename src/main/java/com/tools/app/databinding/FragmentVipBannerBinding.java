/*
 * Connects the VIP banner fragment's layout, R.layout.fragment_vip_banner, to sixteen typed child
 * views. The inflate overloads build the tree and forward its root to bind. bind looks the IDs up
 * one by one in alphabetical order and either passes all sixteen references to the private
 * constructor or stops at the first absent ID with a NullPointerException naming that resource.
 * Two of the fields, banner and recyclerView, are both RecyclerViews and are told apart only by
 * their IDs.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

/**
 * Objects come only from bind, so each field holds a non-null view from the tree passed to bind.
 */
public final class FragmentVipBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  /**
   * Here the view under ID banner is a RecyclerView, while FragmentVipBinding expects a Banner
   * under the same ID name. Each class checks its type against its own layout only.
   */
  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final TextView benefit1;

  @NonNull
  public final TextView benefit2;

  @NonNull
  public final TextView benefit3;

  @NonNull
  public final TextView benefit4;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar loading;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references.
   * It shows no content, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier payBarrier;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView wechat;

  /**
   * Called only from bind, after all sixteen lookups have succeeded. It only assigns the
   * references.
   */
  private FragmentVipBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull RecyclerView banner, @NonNull TextView benefit1, @NonNull TextView benefit2,
      @NonNull TextView benefit3, @NonNull TextView benefit4, @NonNull TextView benefitTitle,
      @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox, @NonNull ProgressBar loading,
      @NonNull Barrier payBarrier, @NonNull MaterialButton payBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView subDesc, @NonNull ImageView title,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.banner = banner;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.benefitTitle = benefitTitle;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.loading = loading;
    this.payBarrier = payBarrier;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
    this.subDesc = subDesc;
    this.title = title;
    this.wechat = wechat;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_vip_banner, parent, false);
    // Adding here needs a non-null parent, so attachToParent true with a null parent cannot
    // succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past this block to the error lines after it. Only full success
    // returns from inside.
    missingId: {
      id = R.id.alipay;
      // The assignment casts to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of the named error.
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.banner;
      RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.benefit_1;
      TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit_2;
      TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.benefit_3;
      TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }

      id = R.id.benefit_4;
      TextView benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Example: if alipay through bottom are all found but checkbox is absent, id is
      // R.id.checkbox when the break fires. loading and the later IDs are never searched.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pay_barrier;
      Barrier payBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payBarrier == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_desc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      // title is an ImageView in this layout, while FragmentTaskBinding binds its title ID as a
      // TextView. The type is fixed per layout, not per ID name.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast assumes the bound root
      // is a ConstraintLayout.
      return new FragmentVipBannerBinding((ConstraintLayout) rootView, alipay, banner, benefit1,
          benefit2, benefit3, benefit4, benefitTitle, bottom, checkbox, loading, payBarrier, payBtn,
          recyclerView, subDesc, title, wechat);
    }
    // id holds the ID whose lookup failed. In the checkbox example it resolves to
    // "com.tools.app:id/checkbox" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
