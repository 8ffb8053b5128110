/*
 * Inflates or binds the invite-page layout and hands out its 48 child views as final fields, under
 * a ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.activity_invite_page and pass its root to bind. bind looks each child up by id beneath
 * that root and calls the private constructor only after every lookup has succeeded, so a built
 * instance never holds a null view. A layout lacking any required id ends binding with a
 * NullPointerException that names the missing resource, and getRoot returns the same view that
 * bind received.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;
import com.tools.app.ui.view.InviteProgressView;
import com.tools.app.ui.view.TextFlipper;

/**
 * 邀请页面
 */
public final class ActivityInvitePageBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; it is the only field not looked up by
   * id, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every public field from here on is a descendant of rootLayout that bind found under the id
   * whose snake_case form matches the field name, for example cashLayout from R.id.cash_layout and
   * step1Rule from R.id.step1_rule; the references are final, so a binding always points at the
   * views of the one tree it was built from.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cash;

  @NonNull
  public final ConstraintLayout cashLayout;

  @NonNull
  public final TextView cashTip;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView copyCode;

  @NonNull
  public final TextFlipper flipper;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView inputTip;

  @NonNull
  public final MaterialButton inviteBtn;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final InviteProgressView inviteProgress;

  @NonNull
  public final LinearLayout inviteRecord;

  @NonNull
  public final TextView inviteUserCount;

  @NonNull
  public final MaterialButton inviteVipBtn;

  @NonNull
  public final TextView inviteVipCode;

  @NonNull
  public final TextView inviteVipDays;

  @NonNull
  public final TextView maxCash;

  @NonNull
  public final TextView maxDays;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView progressTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView rules1;

  @NonNull
  public final TextView rules2;

  @NonNull
  public final LinearLayout rulesDetail;

  @NonNull
  public final ConstraintLayout rulesLayout;

  @NonNull
  public final TextView rulesStep1;

  @NonNull
  public final TextView rulesStep2;

  @NonNull
  public final TextView rulesStep3;

  @NonNull
  public final ImageView rulesTitle;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final TextView step1Rule;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step1Tip;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView step2Rule;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step2Tip;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView totalCash;

  @NonNull
  public final TextView totalCashTip;

  @NonNull
  public final TextView withdraw;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which guarantees
   * each argument was found; parameters follow the field order, with rootLayout first.
   */
  private ActivityInvitePageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
      @NonNull TextView cash, @NonNull ConstraintLayout cashLayout, @NonNull TextView cashTip,
      @NonNull TextView copy, @NonNull TextView copyCode, @NonNull TextFlipper flipper,
      @NonNull ConstraintLayout infoLayout, @NonNull EditText input, @NonNull TextView inputTip,
      @NonNull MaterialButton inviteBtn, @NonNull TextView inviteCode,
      @NonNull InviteProgressView inviteProgress, @NonNull LinearLayout inviteRecord,
      @NonNull TextView inviteUserCount, @NonNull MaterialButton inviteVipBtn,
      @NonNull TextView inviteVipCode, @NonNull TextView inviteVipDays, @NonNull TextView maxCash,
      @NonNull TextView maxDays, @NonNull TextView progressDesc,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView progressText,
      @NonNull ImageView progressTitle, @NonNull RecyclerView recycler, @NonNull TextView rule,
      @NonNull TextView rules1, @NonNull TextView rules2, @NonNull LinearLayout rulesDetail,
      @NonNull ConstraintLayout rulesLayout, @NonNull TextView rulesStep1,
      @NonNull TextView rulesStep2, @NonNull TextView rulesStep3, @NonNull ImageView rulesTitle,
      @NonNull ImageView step1, @NonNull TextView step1Rule, @NonNull TextView step1Text,
      @NonNull TextView step1Tip, @NonNull ImageView step2, @NonNull TextView step2Rule,
      @NonNull TextView step2Text, @NonNull TextView step2Tip, @NonNull TextView submit,
      @NonNull TextView time, @NonNull ImageView title, @NonNull TextView totalCash,
      @NonNull TextView totalCashTip, @NonNull TextView withdraw) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.cash = cash;
    this.cashLayout = cashLayout;
    this.cashTip = cashTip;
    this.copy = copy;
    this.copyCode = copyCode;
    this.flipper = flipper;
    this.infoLayout = infoLayout;
    this.input = input;
    this.inputTip = inputTip;
    this.inviteBtn = inviteBtn;
    this.inviteCode = inviteCode;
    this.inviteProgress = inviteProgress;
    this.inviteRecord = inviteRecord;
    this.inviteUserCount = inviteUserCount;
    this.inviteVipBtn = inviteVipBtn;
    this.inviteVipCode = inviteVipCode;
    this.inviteVipDays = inviteVipDays;
    this.maxCash = maxCash;
    this.maxDays = maxDays;
    this.progressDesc = progressDesc;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
    this.recycler = recycler;
    this.rule = rule;
    this.rules1 = rules1;
    this.rules2 = rules2;
    this.rulesDetail = rulesDetail;
    this.rulesLayout = rulesLayout;
    this.rulesStep1 = rulesStep1;
    this.rulesStep2 = rulesStep2;
    this.rulesStep3 = rulesStep3;
    this.rulesTitle = rulesTitle;
    this.step1 = step1;
    this.step1Rule = step1Rule;
    this.step1Text = step1Text;
    this.step1Tip = step1Tip;
    this.step2 = step2;
    this.step2Rule = step2Rule;
    this.step2Text = step2Text;
    this.step2Tip = step2Tip;
    this.submit = submit;
    this.time = time;
    this.title = title;
    this.totalCash = totalCash;
    this.totalCashTip = totalCashTip;
    this.withdraw = withdraw;
  }

  /**
   * Returns the view bind was called with, which for the inflate overloads is the root of the
   * freshly inflated layout, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams and nothing is attached; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityInvitePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView;
   * when parent is given but attachToParent is false, parent only supplies layout parameters and
   * the root stays detached.
   */
  @NonNull
  public static ActivityInvitePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root itself;
    // with true it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_invite_page, parent, false);
    // Attaching by hand after inflation keeps the returned root while still honouring the caller's
    // request; addView with no index places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 48 ids, not only one produced by inflate; rootView
   * itself must be a ConstraintLayout, which is checked only by the cast at the end.
   */
  @NonNull
  public static ActivityInvitePageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the search.
    int id;
    // id is declared outside the labeled block because the located views go out of scope at its
    // end; only id survives a break, and it then holds the id whose lookup failed.
    missingId: {
      // Each step sets id before searching, which is what lets the code after the block report
      // exactly which lookup failed.
      id = R.id.back;
      // findChildViewById searches rootView's descendants, not rootView itself, and with duplicate
      // ids the match in the earliest child's subtree is taken; its generic result is cast to the
      // declared variable type on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only way out of the block early; all later lookups are then skipped.
      if (back == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      ConstraintLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cash_tip;
      TextView cashTip = ViewBindings.findChildViewById(rootView, id);
      if (cashTip == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_code;
      TextView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.flipper;
      TextFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Worked example: if the layout lacked R.id.input but held the 8 ids before it (back through
      // info_layout), this 9th lookup returns null, the break leaves id equal to R.id.input, and
      // the message is "Missing required view with ID: " followed by the full name of that id.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_tip;
      TextView inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      MaterialButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_progress;
      InviteProgressView inviteProgress = ViewBindings.findChildViewById(rootView, id);
      if (inviteProgress == null) {
        break missingId;
      }

      id = R.id.invite_record;
      LinearLayout inviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecord == null) {
        break missingId;
      }

      id = R.id.invite_user_count;
      TextView inviteUserCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserCount == null) {
        break missingId;
      }

      id = R.id.invite_vip_btn;
      MaterialButton inviteVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteVipBtn == null) {
        break missingId;
      }

      id = R.id.invite_vip_code;
      TextView inviteVipCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteVipCode == null) {
        break missingId;
      }

      id = R.id.invite_vip_days;
      TextView inviteVipDays = ViewBindings.findChildViewById(rootView, id);
      if (inviteVipDays == null) {
        break missingId;
      }

      id = R.id.max_cash;
      TextView maxCash = ViewBindings.findChildViewById(rootView, id);
      if (maxCash == null) {
        break missingId;
      }

      id = R.id.max_days;
      TextView maxDays = ViewBindings.findChildViewById(rootView, id);
      if (maxDays == null) {
        break missingId;
      }

      id = R.id.progress_desc;
      TextView progressDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_title;
      ImageView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rules1;
      TextView rules1 = ViewBindings.findChildViewById(rootView, id);
      if (rules1 == null) {
        break missingId;
      }

      id = R.id.rules2;
      TextView rules2 = ViewBindings.findChildViewById(rootView, id);
      if (rules2 == null) {
        break missingId;
      }

      id = R.id.rules_detail;
      LinearLayout rulesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rulesDetail == null) {
        break missingId;
      }

      id = R.id.rules_layout;
      ConstraintLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.rules_step1;
      TextView rulesStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep1 == null) {
        break missingId;
      }

      id = R.id.rules_step2;
      TextView rulesStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep2 == null) {
        break missingId;
      }

      id = R.id.rules_step3;
      TextView rulesStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rulesStep3 == null) {
        break missingId;
      }

      id = R.id.rules_title;
      ImageView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_rule;
      TextView step1Rule = ViewBindings.findChildViewById(rootView, id);
      if (step1Rule == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step1_tip;
      TextView step1Tip = ViewBindings.findChildViewById(rootView, id);
      if (step1Tip == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_rule;
      TextView step2Rule = ViewBindings.findChildViewById(rootView, id);
      if (step2Rule == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step2_tip;
      TextView step2Tip = ViewBindings.findChildViewById(rootView, id);
      if (step2Tip == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_cash;
      TextView totalCash = ViewBindings.findChildViewById(rootView, id);
      if (totalCash == null) {
        break missingId;
      }

      id = R.id.total_cash_tip;
      TextView totalCashTip = ViewBindings.findChildViewById(rootView, id);
      if (totalCashTip == null) {
        break missingId;
      }

      // Last of 48 lookups, which run in alphabetical order of id name rather than layout order;
      // with several views missing only the alphabetically first appears in the message, and the
      // next surfaces only after that one is restored.
      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only when all 48 lookups returned non-null; the cast is the sole check that
      // rootView is a ConstraintLayout, so another root type throws ClassCastException here after
      // every child was found.
      return new ActivityInvitePageBinding((ConstraintLayout) rootView, back, cash, cashLayout,
          cashTip, copy, copyCode, flipper, infoLayout, input, inputTip, inviteBtn, inviteCode,
          inviteProgress, inviteRecord, inviteUserCount, inviteVipBtn, inviteVipCode, inviteVipDays,
          maxCash, maxDays, progressDesc, progressLayout, progressText, progressTitle, recycler,
          rule, rules1, rules2, rulesDetail, rulesLayout, rulesStep1, rulesStep2, rulesStep3,
          rulesTitle, step1, step1Rule, step1Text, step1Tip, step2, step2Rule, step2Text, step2Tip,
          submit, time, title, totalCash, totalCashTip, withdraw);
    }
    // getResourceName gives the full package:type/entry form, so for the example above the name
    // ends in id/input and points at the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code expecting a bad layout must catch that type; no
    // binding is returned and nothing is partially bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
