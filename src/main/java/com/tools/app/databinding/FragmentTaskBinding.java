/*
 * Connects the task fragment's layout, R.layout.fragment_task, to twenty-two typed child views.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks each ID up in a
 * fixed order, alphabetical by ID name, and hands every reference to the private constructor,
 * which stores them in final fields. The first ID that cannot be found ends the lookups with a
 * NullPointerException that names its resource. After construction the object makes no further
 * lookups, so it keeps the references found at bind time.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.ui.view.SignInView;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Instances exist only through bind, so an object of this class always holds a non-null reference
 * for each of the twenty-two IDs.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Stays private and is returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Space bottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout dailyTask;

  @NonNull
  public final RollingTextView gold;

  @NonNull
  public final ImageView goldCoin;

  @NonNull
  public final TextView goldTip;

  @NonNull
  public final ImageView shareBg;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareDetail;

  /**
   * This is a ConstraintLayout Group. bind finds and stores it like any other view, and setting
   * its visibility also sets the visibility of the views it references.
   */
  @NonNull
  public final Group shareGroup;

  @NonNull
  public final TextView shareJoin;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final MaterialButton shareUrl;

  @NonNull
  public final MaterialButton shareWx;

  @NonNull
  public final ImageView signBg;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final SignInView signIn;

  @NonNull
  public final ImageView signTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toRecharge;

  /**
   * Private, so only bind calls it, and only after every lookup has returned non-null. It stores
   * the references and does nothing else.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Space bottom, @NonNull ConstraintLayout content, @NonNull LinearLayout dailyTask,
      @NonNull RollingTextView gold, @NonNull ImageView goldCoin, @NonNull TextView goldTip,
      @NonNull ImageView shareBg, @NonNull TextView shareDesc, @NonNull TextView shareDetail,
      @NonNull Group shareGroup, @NonNull TextView shareJoin, @NonNull TextView shareTitle,
      @NonNull MaterialButton shareUrl, @NonNull MaterialButton shareWx, @NonNull ImageView signBg,
      @NonNull TextView signBtn, @NonNull TextView signDays, @NonNull SignInView signIn,
      @NonNull ImageView signTitle, @NonNull TextView title, @NonNull TextView toRecharge) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.content = content;
    this.dailyTask = dailyTask;
    this.gold = gold;
    this.goldCoin = goldCoin;
    this.goldTip = goldTip;
    this.shareBg = shareBg;
    this.shareDesc = shareDesc;
    this.shareDetail = shareDetail;
    this.shareGroup = shareGroup;
    this.shareJoin = shareJoin;
    this.shareTitle = shareTitle;
    this.shareUrl = shareUrl;
    this.shareWx = shareWx;
    this.signBg = signBg;
    this.signBtn = signBtn;
    this.signDays = signDays;
    this.signIn = signIn;
    this.signTitle = signTitle;
    this.title = title;
    this.toRecharge = toRecharge;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching inside inflate would return parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as rootView is the ConstraintLayout at the
   * top of fragment_task.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Full success
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.back;
      // The generic result is cast to the declared type on assignment. If a view of another class
      // has this ID, a ClassCastException is thrown here, not the named NullPointerException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.daily_task;
      LinearLayout dailyTask = ViewBindings.findChildViewById(rootView, id);
      if (dailyTask == null) {
        break missingId;
      }

      // Example: if back, bottom, content and daily_task are found but gold is not, the break
      // fires while id holds R.id.gold. gold_coin and the lookups after it never run.
      id = R.id.gold;
      RollingTextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_coin;
      ImageView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.gold_tip;
      TextView goldTip = ViewBindings.findChildViewById(rootView, id);
      if (goldTip == null) {
        break missingId;
      }

      id = R.id.share_bg;
      ImageView shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_detail;
      TextView shareDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareDetail == null) {
        break missingId;
      }

      id = R.id.share_group;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_join;
      TextView shareJoin = ViewBindings.findChildViewById(rootView, id);
      if (shareJoin == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_url;
      MaterialButton shareUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareUrl == null) {
        break missingId;
      }

      id = R.id.share_wx;
      MaterialButton shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      ImageView signBg = ViewBindings.findChildViewById(rootView, id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_days;
      TextView signDays = ViewBindings.findChildViewById(rootView, id);
      if (signDays == null) {
        break missingId;
      }

      // SignInView is an app class, and the view under sign_in must be of that type for the
      // assignment to succeed.
      id = R.id.sign_in;
      SignInView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_title;
      ImageView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_recharge;
      TextView toRecharge = ViewBindings.findChildViewById(rootView, id);
      if (toRecharge == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTaskBinding((ConstraintLayout) rootView, back, bottom, content, dailyTask,
          gold, goldCoin, goldTip, shareBg, shareDesc, shareDetail, shareGroup, shareJoin,
          shareTitle, shareUrl, shareWx, signBg, signBtn, signDays, signIn, signTitle, title,
          toRecharge);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into package:type/entry
    // form, so the gold case above reports "com.tools.app:id/gold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
