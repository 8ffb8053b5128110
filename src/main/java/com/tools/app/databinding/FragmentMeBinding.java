/*
 * Holds the views of the fragment_me layout, a ScrollView whose descendants include text rows,
 * images, an ad container, a RecyclerView and ConstraintLayout helpers. inflate builds the tree
 * and passes its root to bind. bind resolves all thirty-five child views by id in a fixed order
 * and hands them, with the root, to the private constructor, so every field is set once and is
 * never null. A layout that drops any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from the id about. Many field names here add a suffix such as Text that the ids lack, so
   * search by id, not by field name, when you edit the layout.
   */
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView dateText;

  /**
   * A ConstraintLayout Barrier whose position follows the views it references. This class only
   * holds it and never moves it.
   */
  @NonNull
  public final Barrier descBarrier;

  @NonNull
  public final TextView earnCoinText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as plain View, as is recordLayout, so the layout may use any widget for other and
   * record_layout without breaking the lookup.
   */
  @NonNull
  public final View otherView;

  @NonNull
  public final View recordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toRechargeText;

  @NonNull
  public final TextView unregisterText;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView vipBenefit1Text;

  @NonNull
  public final TextView vipBenefit2Text;

  @NonNull
  public final TextView vipBenefit3Text;

  @NonNull
  public final TextView vipBenefit4Text;

  @NonNull
  public final ImageView vipCard;

  @NonNull
  public final TextView vipCenterText;

  @NonNull
  public final TextView vipDescText;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView vipPayText;

  /**
   * A Space takes room in the layout but draws nothing, so it only shapes the positions of its
   * neighbours.
   */
  @NonNull
  public final Space watchCardSpace;

  @NonNull
  public final TextView watchCardTime1Text;

  @NonNull
  public final TextView watchCardTime2Text;

  @NonNull
  public final TextView youngModeText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Parameters follow the same alphabetical id order as the lookups in bind.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull TextView aboutText,
      @NonNull FrameLayout adView, @NonNull TextView allText, @NonNull ShapeableImageView avatar,
      @NonNull TextView contactText, @NonNull TextView dateText, @NonNull Barrier descBarrier,
      @NonNull TextView earnCoinText, @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull TextView feedbackText, @NonNull TextView followText, @NonNull TextView goldText,
      @NonNull TextView historyText, @NonNull TextView inviteCodeText, @NonNull TextView nameText,
      @NonNull View otherView, @NonNull View recordLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView toRechargeText, @NonNull TextView unregisterText,
      @NonNull ImageView vipBadge, @NonNull TextView vipBenefit1Text,
      @NonNull TextView vipBenefit2Text, @NonNull TextView vipBenefit3Text,
      @NonNull TextView vipBenefit4Text, @NonNull ImageView vipCard,
      @NonNull TextView vipCenterText, @NonNull TextView vipDescText, @NonNull Group vipGroup,
      @NonNull TextView vipPayText, @NonNull Space watchCardSpace,
      @NonNull TextView watchCardTime1Text, @NonNull TextView watchCardTime2Text,
      @NonNull TextView youngModeText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.adView = adView;
    this.allText = allText;
    this.avatar = avatar;
    this.contactText = contactText;
    this.dateText = dateText;
    this.descBarrier = descBarrier;
    this.earnCoinText = earnCoinText;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.feedbackText = feedbackText;
    this.followText = followText;
    this.goldText = goldText;
    this.historyText = historyText;
    this.inviteCodeText = inviteCodeText;
    this.nameText = nameText;
    this.otherView = otherView;
    this.recordLayout = recordLayout;
    this.recyclerView = recyclerView;
    this.toRechargeText = toRechargeText;
    this.unregisterText = unregisterText;
    this.vipBadge = vipBadge;
    this.vipBenefit1Text = vipBenefit1Text;
    this.vipBenefit2Text = vipBenefit2Text;
    this.vipBenefit3Text = vipBenefit3Text;
    this.vipBenefit4Text = vipBenefit4Text;
    this.vipCard = vipCard;
    this.vipCenterText = vipCenterText;
    this.vipDescText = vipDescText;
    this.vipGroup = vipGroup;
    this.vipPayText = vipPayText;
    this.watchCardSpace = watchCardSpace;
    this.watchCardTime1Text = watchCardTime1Text;
    this.watchCardTime2Text = watchCardTime2Text;
    this.youngModeText = youngModeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind. When inflate attached it, this is the same object that
    // was added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides later where the ScrollView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView root, which bind requires,
    // and not the parent. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical id order from about to young_mode, and each sets id first. A
    // break therefore leaves id on the first missing view in that order.
    missingId: {
      id = R.id.about;
      // findChildViewById is generic, so if the view under this id is not a TextView, the
      // assignment throws ClassCastException rather than reaching the NullPointerException below.
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.avatar;
      // avatar is declared as ShapeableImageView, so a plain ImageView under this id fails at the
      // cast even though it is present.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.desc_barrier;
      Barrier descBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descBarrier == null) {
        break missingId;
      }

      id = R.id.earn_coin;
      TextView earnCoinText = ViewBindings.findChildViewById(rootView, id);
      if (earnCoinText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.history;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.other;
      // For other and record_layout only presence is checked, since any View type satisfies the
      // declared type.
      View otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.record_layout;
      View recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This is the only list in the layout. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.to_recharge;
      TextView toRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (toRechargeText == null) {
        break missingId;
      }

      id = R.id.unregister;
      TextView unregisterText = ViewBindings.findChildViewById(rootView, id);
      if (unregisterText == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_benefit_1;
      TextView vipBenefit1Text = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit1Text == null) {
        break missingId;
      }

      id = R.id.vip_benefit_2;
      TextView vipBenefit2Text = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit2Text == null) {
        break missingId;
      }

      id = R.id.vip_benefit_3;
      TextView vipBenefit3Text = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit3Text == null) {
        break missingId;
      }

      id = R.id.vip_benefit_4;
      TextView vipBenefit4Text = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit4Text == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_center;
      TextView vipCenterText = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterText == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDescText = ViewBindings.findChildViewById(rootView, id);
      if (vipDescText == null) {
        break missingId;
      }

      id = R.id.vip_group;
      // Group and Barrier are View subclasses, so they are found like ordinary widgets and a
      // missing helper stops binding just as a missing widget does.
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      TextView vipPayText = ViewBindings.findChildViewById(rootView, id);
      if (vipPayText == null) {
        break missingId;
      }

      id = R.id.watch_card_space;
      // The Space is looked up even though it draws nothing, so removing it from the layout makes
      // bind fail.
      Space watchCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (watchCardSpace == null) {
        break missingId;
      }

      id = R.id.watch_card_time1;
      TextView watchCardTime1Text = ViewBindings.findChildViewById(rootView, id);
      if (watchCardTime1Text == null) {
        break missingId;
      }

      id = R.id.watch_card_time2;
      TextView watchCardTime2Text = ViewBindings.findChildViewById(rootView, id);
      if (watchCardTime2Text == null) {
        break missingId;
      }

      // Reached only after the thirty-four lookups above succeed, so a missing young_mode is
      // reported only when every earlier id exists.
      id = R.id.young_mode;
      TextView youngModeText = ViewBindings.findChildViewById(rootView, id);
      if (youngModeText == null) {
        break missingId;
      }

      // Arguments are passed in lookup order. The cast requires the root itself to be a ScrollView
      // and throws ClassCastException otherwise.
      return new FragmentMeBinding((ScrollView) rootView, aboutText, adView, allText, avatar,
          contactText, dateText, descBarrier, earnCoinText, emptyIcon, emptyText, feedbackText,
          followText, goldText, historyText, inviteCodeText, nameText, otherView, recordLayout,
          recyclerView, toRechargeText, unregisterText, vipBadge, vipBenefit1Text, vipBenefit2Text,
          vipBenefit3Text, vipBenefit4Text, vipCard, vipCenterText, vipDescText, vipGroup,
          vipPayText, watchCardSpace, watchCardTime1Text, watchCardTime2Text, youngModeText);
    }
    // Example: if the layout lacked both vip_card and young_mode, id still holds R.id.vip_card
    // here, because vip_card comes first and the break skips the rest. The message then names
    // vip_card only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
