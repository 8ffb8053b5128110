/*
 * Shows an invite-rewards page. onCreate wires click handlers and a ticker of randomly generated
 * reward lines, then loads invite details and wallet revenue in lifecycle-scoped coroutines and
 * binds them to the layout. isUseInviteDialog() picks a cash-plus-VIP variant or a VIP-only
 * variant, and initView, bindStaticTexts and the ticker each branch on it. bindData fills the
 * nested InviteAdapter, runs the end-of-event countdown, and sets the counts, progress hint and
 * copy/invite buttons. The rule and withdraw clicks read the inviteDetail and revenue fields, so
 * before the loads finish they do nothing or pass zero.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.InviteInfo
import app.api.InviteRecord
import app.api.WalletInfo
import com.tools.app.AppContext
import com.tools.app.AppEvents
import com.tools.app.CountDownManager
import com.tools.app.FlowBusTopics
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.WebViewActivity
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.startBreathing
import com.tools.app.common.dpToPxInt
import com.tools.app.common.fenToYuanString
import com.tools.app.common.isUseInviteDialog
import com.tools.app.common.showInviteDialog
import com.tools.app.common.setClickListeners
import com.tools.app.common.showToast
import com.tools.app.common.splitDurationDhms
import com.tools.app.databinding.ActivityInvitePageBinding
import com.tools.app.databinding.ItemInviteBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.ShareHelper
import com.tools.app.ui.dialog.bindInviteCode
import com.tools.app.ui.view.TextFlipper
import com.tools.app.utils.SpanUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class InviteActivity : BaseActivity() {
  /**
   * Inflated lazily on first access, which is the setContentView call in onCreate.
   */
  private val binding by lazy { ActivityInvitePageBinding.inflate(layoutInflater) }

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, InviteActivity::class.java))
    }
  }

  /**
   * Stays null until queryInviteDetail returns a value; onRuleClick reads it, so the rule button
   * does nothing before then.
   */
  private var inviteDetail: InviteInfo? = null
  /**
   * Set by queryRevenue, even to null; onWithdrawClick falls back to 0 cash while this is null.
   */
  private var revenue: WalletInfo? = null
  /**
   * elapsedRealtime snapshot taken in bindData; each countdown tick subtracts the time elapsed
   * since it from the server-derived offset.
   */
  private var lastUpdateTime = 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    initView()

    // bindData runs only for a non-null result, so a failed query leaves the page in its initView
    // state with an empty list.
    lifecycleScope.launch {
      inviteDetail = Api.queryInviteDetail()
      if (inviteDetail != null) {
        bindData(inviteDetail!!)
      }
    }

    // Runs ShareHelper.afterShare with this activity whenever a FlowBusTopics event arrives while
    // the page is observed.
    FlowBus.observeEvent(this, FlowBusTopics) {
      ShareHelper.afterShare(this)
    }

    // Observed with isSticky = true, and bindStaticTexts runs only from here, so the config-driven
    // amounts are filled only when an AppEvents event is delivered.
    FlowBus.observeEvent(this, AppEvents, isSticky = true) {
      bindStaticTexts()
    }

    AppConfig.checkConfig()
    queryRevenue()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Posts the page-close label to PageName after the activity is destroyed.
    FlowBus.post(PageName, "邀请-关闭")
  }

  override fun isTransparentStatusBar(): Boolean {
    return true
  }

  private fun initView() {
    binding.back.setOnClickListener {
      onBackClick(it)
    }
    binding.rule.setOnClickListener {
      onRuleClick(it)
    }
    binding.withdraw.setOnClickListener {
      onWithdrawClick(it)
    }

    binding.step1Rule.text = getString(R.string.invite_rule_step1, getString(R.string.app_name))

    // Disabled until the input holds text; a whitespace-only input still enables it, which
    // bindInviteCode handles after trimming.
    binding.submit.isEnabled = false
    binding.input.doAfterTextChanged {
      binding.submit.isEnabled = !it.isNullOrEmpty()
    }
    binding.submit.setOnClickListener {
      onBindClick(it)
    }

    binding.recycler.layoutManager = LinearLayoutManager(this)
    binding.recycler.adapter = adapter

    // A single empty item is supplied and bindView ignores its data, writing a fresh random line
    // instead, so every bind shows a different fake record.
    binding.flipper.setData(listOf(""), object : TextFlipper.FlipperAdapter {
      override fun createView(context: Context): View {
        val textView = TextView(context).apply {
          setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
          setTextColor(Color.WHITE)
          setSingleLine()
          compoundDrawablePadding = 5.dpToPxInt()
          val drawable = ContextCompat.getDrawable(this@InviteActivity, R.drawable.vip2)

          // Bounds are set explicitly because setCompoundDrawables draws with the drawable's
          // current bounds, unlike the intrinsic-bounds variant.
          drawable?.bounds = Rect(0, 0, 24.dpToPxInt(), 17.dpToPxInt())
          setCompoundDrawables(null, null, drawable, null)
          gravity = Gravity.CENTER
          val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            24.dpToPxInt()
          )
          // The left margin is 4dp wider than the right one.
          lp.leftMargin = (8 + 4).dpToPxInt()
          lp.rightMargin = 8.dpToPxInt()
          layoutParams = lp
        }
        return textView
      }

      override fun bindView(view: View, index: Int, data: Any) {
        val textView = view as TextView
        setRandomRecordText(textView)
      }
    })

    // Cash variant shows the info and cash layouts with amount-based rule texts; the else branch
    // hides them and uses VIP-only rules, and each variant starts breathing on its own invite
    // button.
    if (isUseInviteDialog()) {
      binding.title.setImageResource(R.drawable.invite_page_cash_title)
      binding.progressTitle.setImageResource(R.drawable.invite_extra_title)
      binding.infoLayout.isVisible = true
      binding.cashLayout.isVisible = true
      binding.rulesStep1.text =
        getString(R.string.invite_rule_step1, AppContext.context.getString(R.string.app_name))
      binding.rulesStep2.text =
        getString(R.string.invite_rule_step2, AppConfig.shortDuration.fenToYuanString())
      binding.rulesStep3.text = getString(R.string.invite_rule_step3, AppConfig.longDuration.fenToYuanString())
      binding.inviteBtn.startBreathing()
    } else {
      binding.title.setImageResource(R.drawable.invite_page_title)
      binding.progressLayout.setBackgroundResource(R.drawable.bg_dialog2)
      binding.progressTitle.setImageResource(R.drawable.invite_progress_title)
      binding.cashLayout.isVisible = false
      binding.infoLayout.isVisible = false
      binding.rulesStep1.text =
        getString(R.string.invite_rule_vip_step1, AppContext.context.getString(R.string.app_name))
      binding.rulesStep2.text = getString(R.string.invite_rule_vip_step2)
      binding.rulesStep3.text = getString(R.string.invite_rule_vip_step3)
      binding.inviteVipBtn.startBreathing()
    }
  }

  private fun bindStaticTexts() {
    binding.maxCash.text = AppConfig.totalDuration.fenToYuanString()

    // Cash amounts come from AppConfig in fen and are shown in yuan via fenToYuanString.
    binding.step1Text.text = SpanUtils()
      .append(AppConfig.shortDuration.fenToYuanString())
      .setFontSize(16)
      .append("元现金\n")
      .append("1").setFontSize(16).append("元VIP").create()
    binding.step2Text.text = SpanUtils().append(AppConfig.longDuration.fenToYuanString())
      .setFontSize(16).append("\n元现金").create()

    // The two variants differ only in the highlighted span: the whole "1天畅看VIP" phrase in the cash
    // variant, only "1天" in the VIP-only variant.
    binding.rules1.text = if (isUseInviteDialog()) {
      SpanUtils()
        .appendImage(R.drawable.step)
        .appendSpace(9.dpToPxInt())
        .append("邀请好友填写邀请码成功，必得")
        .append("1天畅看VIP").setForegroundColor(Color.parseColor("#A83A1C"))
        .append("，多邀多得，更可获得额外VIP奖励")
        .create()

    } else {
      SpanUtils()
        .appendImage(R.drawable.step)
        .appendSpace(9.dpToPxInt())
        .append("邀请好友填写邀请码成功，必得")
        .append("1天").setForegroundColor(Color.parseColor("#A83A1C")).append("畅看VIP")
        .append("，多邀多得，更可获得额外VIP奖励")
        .create()
    }
    binding.rules2.text = SpanUtils()
      .appendImage(R.drawable.step)
      .appendSpace(9.dpToPxInt())
      .append("如果好友不在您的邀请记录中，请让TA通过")
      .append("【我的】-【邀请码】").setForegroundColor(Color.parseColor("#A83A1C"))
      .append("输入邀请码领取奖励")
      .create()
  }

  private fun bindData(inviteDetail: InviteInfo) {
    // A null record list becomes empty; records are shown newest first by createTime.
    val records = inviteDetail.invitedRewardRecords ?: listOf()
    val list = records.sortedByDescending { it.createTime }.toMutableList()
    adapter.setItems(list)

    // Must be set before the countdown starts, since every tick measures elapsed time from it.
    lastUpdateTime = SystemClock.elapsedRealtime()
    val endTime = inviteDetail.endTime
    // Offset is computed against server time, not the device clock. Example: endTime - serverTime
    // = 90000 ms; a tick 3000 ms after binding shows 87000 ms left.
    val endOffset = endTime - Api.serverTime
    if (endOffset > 0) {
      // remaining time is measured on the monotonic clock from when the data was bound
      CountDownManager.startCountDown(this, endOffset, 1000,  {
        val newTime = SystemClock.elapsedRealtime()
        val duration = endOffset - (newTime - lastUpdateTime)
        updateCountdown(duration)
      }, {
        binding.time.text = ""
      })
    } else {
      binding.time.text = ""
    }

    // Count and reward-day labels appear only after at least one invite; with zero both are
    // hidden.
    if (inviteDetail.invitedUserCount > 0) {
      binding.inviteUserCount.isVisible = true
      binding.inviteUserCount.text = SpanUtils().append("${inviteDetail.invitedUserCount}")
        .setForegroundColor("#FE5926".toColorInt()).setFontSize(44, true).append("人").create()

      binding.inviteVipDays.isVisible = true
      binding.inviteVipDays.text = SpanUtils().append("${inviteDetail.invitedRewardVipDays}")
        .setForegroundColor("#FE5926".toColorInt()).setFontSize(44, true).append("天").create()
    } else {
      binding.inviteUserCount.isVisible = false
      binding.inviteVipDays.isVisible = false
    }


    // Must run before reading nextProgress, which is derived from the count set here. Example:
    // needInviteCount 5 with 3 invited gives "还差2人可额外获得…奖励"; a need of 1 uses "人可获得" instead.
    binding.inviteProgress.setInviteUserCount(inviteDetail.invitedUserCount)
    val next = binding.inviteProgress.nextProgress
    if (next != null) {
      binding.progressText.text = SpanUtils().append("还差")
        .append("${next.needInviteCount - inviteDetail.invitedUserCount}").setFontSize(16, true)
        .setForegroundColor("#FF3900".toColorInt())
        .append(if (next.needInviteCount == 1) "人可获得" else "人可额外获得")
        .append(next.name).setFontSize(16, true).setForegroundColor("#FF3900".toColorInt())
        .append("奖励")
        .create()
    } else {
      binding.progressText.text = ""
    }
    // The same label goes to both code views, since only one of the two layouts is visible per
    // variant.
    val inviteCode = "我的邀请码：${inviteDetail.inviteCode}"
    binding.inviteCode.text = inviteCode
    binding.inviteVipCode.text = inviteCode

    // Copies only the raw code, not the label; the listener captures this call's inviteDetail and
    // is replaced on each bindData.
    setClickListeners(binding.copy, binding.copyCode) {
      val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", inviteDetail.inviteCode))
    }

    setClickListeners(binding.inviteBtn, binding.inviteVipBtn){showInviteDialog(this)}

  }

  /**
   * A negative remainder clears the text instead of showing negative parts; times holds days,
   * hours, minutes and seconds in that order.
   */
  private fun updateCountdown(duration: Long) {
    if (duration < 0) {
      binding.time.text = ""
      return
    }
    val times = splitDurationDhms(duration)
    binding.time.text =
      "活动结束倒计时${times[0]}天${times[1]}小时${times[2]}分${times[3]}秒"
  }

  /**
   * Initialized with the instance, so it already exists when initView attaches it to the recycler.
   */
  private val adapter = InviteAdapter()


  /**
   * Shows invite reward records with a date, a type-specific title and a reward line, and hides
   * the divider after the last row.
   */
  class InviteAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemInviteBinding>>() {

    private var items: List<InviteRecord> = emptyList()
    // Formats createTime as year.month.day in the device's default locale.
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    fun setItems(items: List<InviteRecord>) {
      this.items = items
      // Full refresh because the replacement list has no diff, and the divider on the previous
      // last row depends on the item count.
      notifyDataSetChanged()
    }

    fun formatDate(timestamp: Long): String {
      val date = Date(timestamp)
      return dateFormat.format(date)
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): BaseViewHolderWithBinding<ItemInviteBinding> {
      val binding =
        ItemInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
      holder: BaseViewHolderWithBinding<ItemInviteBinding>,
      position: Int
    ) {
      val item = items[position]
      val binding = holder.binding
      binding.time.text = formatDate(item.createTime)
      // Types 1, 4 and 5 show the invited user id; 4 and 5 show a cash amount converted from fen;
      // 2 shows the cumulative invite count with a bonus label; unknown types fall back to a
      // generic reward title.
      when (item.type) {
        0 -> {
          binding.title.text = "首次分享"
          binding.desc.text = "畅看VIP${item.rewardVipDays}天"
        }

        1 -> {
          binding.title.text = "用户${item.invitedUserId}"
          binding.desc.text = "畅看VIP${item.rewardVipDays}天"
        }

        2 -> {
          binding.title.text = "累计邀请${item.invitedUserNum}人"
          binding.desc.text = "加赠畅看VIP${item.rewardVipDays}天"
        }

        3 -> {
          binding.title.text = "受邀成功"
          binding.desc.text = "畅看VIP${item.rewardVipDays}天"
        }

        4, 5 -> {
          binding.title.text = "用户${item.invitedUserId}"
          binding.desc.text = "${item.cash.fenToYuanString()}元"
        }

        else -> {
          binding.title.text = "获得奖励"
          binding.desc.text = "畅看VIP${item.rewardVipDays}天"
        }
      }
      // Divider hidden on the last row only. Example: with 3 items, positions 0 and 1 show it and
      // position 2 does not.
      binding.divider.isVisible = position < itemCount - 1
    }

    override fun getItemCount(): Int {
      return items.size
    }
  }

  // random reward record shown in the ticker
  private fun setRandomRecordText(tv: TextView) {
    // Masked name built from two random numbers in 10..98, since nextInt's upper bound is
    // exclusive.
    val nextInt = Random.nextInt(10, 99)
    val name = "${nextInt}**${Random.nextInt(10, 99)}"
    if (isUseInviteDialog()) {
      // Buckets out of 100: 0–29 gives 5–50 VIP days, 30–39 gives 1–4, 40–49 gives 51–100, 50–59
      // gives 101–415, 60–69 a long-duration cash withdrawal, and 70–99 a short-duration one.
      val nextInt = Random.nextInt(100)
      val text: String
      var show = false
      if (nextInt in (0..<30)) {
        text = "用户${name}已获得${Random.nextInt(5, 51)}天VIP"
      } else if (nextInt in (30..<40)) {
        text = "用户${name}已获得${Random.nextInt(1, 5)}天VIP"
      } else if (nextInt in (40..<50)) {
        text = "用户${name}已获得${Random.nextInt(51, 101)}天VIP"
      } else if (nextInt in (50..<60)) {
        text = "用户${name}已获得${Random.nextInt(101, 416)}天VIP"
      } else if (nextInt in (60..<70)) {
        // The displayed amount is never below 240 in fenToYuanString's input units (fen), even if the
        // configured value is smaller; the short branch uses a floor of 60.
        text = "用户${name}已提现${(AppConfig.longDuration.coerceAtLeast(240)).fenToYuanString()}元"
        show = true
      } else {
        text = "用户${name}已提现${(AppConfig.shortDuration.coerceAtLeast(60)).fenToYuanString()}元"
        show = true
      }
      tv.text = text
      // The icon is reset on every bind because flipper views are reused, so a red-packet icon
      // must not linger on a VIP line.
      if (show) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.redbag)
        drawable?.bounds = Rect(0, 0, 13.dpToPxInt(), 16.dpToPxInt())
        tv.setCompoundDrawables(null, null, drawable, null)
      } else {
        val drawable = ContextCompat.getDrawable(this, R.drawable.vip2)
        drawable?.bounds = Rect(0, 0, 24.dpToPxInt(), 17.dpToPxInt())
        tv.setCompoundDrawables(null, null, drawable, null)
      }
    } else {
      // VIP-only odds: 60% for 5–50 days, 15% for 1–4, 15% for 51–100, 10% for 101–415.
      val nextInt = Random.nextInt(100)
      val days: Int
      if (nextInt in (0..<60)) {
        days = Random.nextInt(5, 51)
      } else if (nextInt in (60..<75)) {
        days = Random.nextInt(1, 5)
      } else if (nextInt in (75..<90)) {
        days = Random.nextInt(51, 101)
      } else {
        days = Random.nextInt(101, 416)
      }
      tv.text = "用户${name}已获得${days}天VIP"
    }
  }

  private fun onBackClick(view: View) {
    onBackPressed()
  }

  private fun onRuleClick(view: View) {
    // Does nothing while details are unloaded or the URL is empty; the web page opens with an
    // empty title.
    val url = inviteDetail?.ruleDetailPageUrl

    if (!url.isNullOrEmpty()) {
      WebViewActivity.start(this, "", url)
    }
  }

  private fun onWithdrawClick(view: View) {
    // Passes 0 when revenue has not loaded or the query returned null.
    WithdrawActivity.start(this, revenue?.cash ?: 0L)
  }

  private fun onBindClick(view: View) {
    bindInviteCode()
  }

  private fun bindInviteCode() {
    // Trimming catches whitespace-only input that still enabled the submit button.
    val text = binding.input.text.toString().trim()
    if (text.isEmpty()) {
      showToast(R.string.plz_input_invite_code)
      return
    }
    // Resolves to the top-level bindInviteCode from the dialog package, which takes the activity
    // and the code, not to this no-argument method.
    bindInviteCode(this, text)
  }

  private fun queryRevenue() {
    // A null result still overwrites revenue but leaves the cash texts unchanged; amounts are
    // converted from fen and suffixed with the yuan string.
    lifecycleScope.launch {
      val info = Api.queryRevenue()
      revenue = info
      if (info != null) {
        binding.cash.text = info.cash.fenToYuanString() + getString(R.string.yuan)
        binding.totalCash.text = info.totalCash.fenToYuanString() + getString(R.string.yuan)
      }
    }
  }
}
