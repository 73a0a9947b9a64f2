/*
 * Connects IntelligentMeterActivity's fields to views in its layout and sends clicks from twelve
 * of them to the activity's single onClick method. The constructor looks up each view under the
 * given root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so that unbind can detach the listener later. unbind clears the target, nulls
 * every field the constructor assigned and removes all twelve listeners, and it can run only once.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class IntelligentMeterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private IntelligentMeterActivity target;

  /**
   * Each of the twelve private View fields holds one clickable view, kept only so that unbind can
   * call setOnClickListener(null) on it.
   */
  private View ivPublicMeterAboutView;

  private View tvMeterModeAlterView;

  private View ivCircuitModeView;

  private View tvBltPriceView;

  private View tvBltUpdateTimeView;

  private View tvBltStopPowerView;

  private View tvBltClearMeterView;

  private View tvBltRechargeView;

  private View tvMeterShareStatusView;

  private View tvMeterRecordView;

  private View tvLookWifiView;

  private View bltTvChangePayModeView;

  /**
   * The decor view covers the whole window, so ids anywhere in the activity's layout are found.
   */
  @UiThread
  public IntelligentMeterActivity_ViewBinding(IntelligentMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments run in order, so if one lookup throws, the fields and listeners set before it stay
   * in place while the later fields remain null.
   */
  @UiThread
  public IntelligentMeterActivity_ViewBinding(final IntelligentMeterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a view of the wrong type throws during binding,
    // and the message names the field. Only R.id.toolbar comes from com.bradevik.caldavan.R; every
    // other id is qualified with com.bradevik.landlord.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    // The quoted names in these messages, such as 'mRvMeterTitle', differ from the fields actually
    // assigned, such as rvTitle. When a binding fails, trace it by the id in the call rather than
    // by the message text.
    target.rvTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_meter_title, "field 'mRvMeterTitle'", RecyclerView.class);
    target.houseTitleText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_intell_room, "field 'mTvIntellRoom'", TextView.class);
    target.meterNumberText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_number, "field 'mTvMeterNumber'", BltTextView.class);
    // mainValueText is typed TextView, while meterNumberText above is a BltTextView. Each cast
    // must match the widget class in the layout, or binding throws.
    target.mainValueText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rest_electric, "field 'mTvRestElectric'", TextView.class);
    target.llAny = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_electric_bg, "field 'mLlElectricBg'", LinearLayout.class);
    // Clickable views use findRequiredView plus castView instead of findRequiredViewAsType,
    // because the untyped view is needed both for the listener and for the saved reference.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_public_meter_about, "field 'mIvPublicMeterAbout' and method 'onClick'");
    target.ivPublicMeterAbout = Utils.castView(view, com.bradevik.landlord.R.id.iv_public_meter_about, "field 'mIvPublicMeterAbout'", ImageView.class);
    ivPublicMeterAboutView = view;
    // Every listener calls the same target.onClick with the tapped view, so any view-specific
    // handling has to key on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShareWay is display-only: it gets no listener and no saved View reference.
    target.tvShareWay = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_use_way, "field 'mTvMeterUseWay'", TextView.class);
    // tv_meter_mode_alter is stored as shareSettingBtn and must be a BltTextView.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_meter_mode_alter, "field 'mTvMeterModeAlter' and method 'onClick'");
    target.shareSettingBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_meter_mode_alter, "field 'mTvMeterModeAlter'", BltTextView.class);
    tvMeterModeAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_circuit_mode is cast to ImageView and bound to ivCircuitMode.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_circuit_mode, "field 'mIvCircuitMode' and method 'onClick'");
    target.ivCircuitMode = Utils.castView(view, com.bradevik.landlord.R.id.iv_circuit_mode, "field 'mIvCircuitMode'", ImageView.class);
    ivCircuitModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_circuit_total and tv_circuit_independent are bound to btnShareModeOne and btnShareModeTwo
    // without listeners, so taps on them are not forwarded to onClick.
    target.btnShareModeOne = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_circuit_total, "field 'mTvCircuitTotal'", BltTextView.class);
    target.btnShareModeTwo = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_circuit_independent, "field 'mTvCircuitIndependent'", BltTextView.class);
    target.paymentStatusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_mode_c, "field 'mTvMeterModeC'", TextView.class);
    target.payModeText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_mode, "field 'mTvMeterMode'", TextView.class);
    target.secondaryValueText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_reading, "field 'mTvMeterReading'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_price, "field 'mTvMeterPrice'", TextView.class);
    // tv_blt_price becomes setPriceBtn, and its click also goes to onClick.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_blt_price, "field 'mTvBltPrice' and method 'onClick'");
    target.setPriceBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_blt_price, "field 'mTvBltPrice'", BltTextView.class);
    tvBltPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sharePercentText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_ratio, "field 'mTvMeterRatio'", TextView.class);
    target.powerTimeText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    // tv_blt_update_time is bound to updateTimeBtn, while tv_update_time just above is the text
    // field powerTimeText. The two ids differ only by the blt segment.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_blt_update_time, "field 'mTvBltUpdateTime' and method 'onClick'");
    target.updateTimeBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_blt_update_time, "field 'mTvBltUpdateTime'", BltTextView.class);
    tvBltUpdateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three clickable bindings follow the same pattern, each requiring a BltTextView:
    // tv_blt_stop_power into supplyStatusBtn, tv_blt_clear_meter into clearMeterBtn and
    // tv_blt_recharge into rechargeBtn.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_blt_stop_power, "field 'mTvBltStopPower' and method 'onClick'");
    target.supplyStatusBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_blt_stop_power, "field 'mTvBltStopPower'", BltTextView.class);
    tvBltStopPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_blt_clear_meter, "field 'mTvBltClearMeter' and method 'onClick'");
    target.clearMeterBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_blt_clear_meter, "field 'mTvBltClearMeter'", BltTextView.class);
    tvBltClearMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_blt_recharge, "field 'mTvBltRecharge' and method 'onClick'");
    target.rechargeBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_blt_recharge, "field 'mTvBltRecharge'", BltTextView.class);
    tvBltRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_meter_share_status is the clickable shareToggleBtn, separate from the display-only
    // tv_meter_share_status_c and tv_meter_share_status_center bound further down.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_meter_share_status, "field 'mTvMeterShareStatus' and method 'onClick'");
    target.shareToggleBtn = Utils.castView(view, com.bradevik.landlord.R.id.tv_meter_share_status, "field 'mTvMeterShareStatus'", BltTextView.class);
    tvMeterShareStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to cv_view the views are containers or lists with no listener;
    // rvHouseForMeterFirst is the second RecyclerView after rvTitle.
    target.llShareWay = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_intell_bottom, "field 'mLlIntellBottom'", LinearLayout.class);
    // contentLayout and llSingleContent are ConstraintLayouts, and so is llNotHouse despite its ll
    // prefix.
    target.contentLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_meter_content, "field 'mClMeterContent'", ConstraintLayout.class);
    target.rvHouseForMeterFirst = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_show_house, "field 'mRvShowHouse'", RecyclerView.class);
    target.llNotHouse = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_show_house, "field 'mClShowHouse'", ConstraintLayout.class);
    target.llSingleContent = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_meter_share, "field 'mClMeterShare'", ConstraintLayout.class);
    // tvRlLine, viewLineId and rbFirst are taken as plain View with no cast, so a widget of any
    // type with those ids binds.
    target.tvRlLine = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_title, "field 'mViewDividerTitle'");
    target.ivSwitchStatus = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cv_view, "field 'mCvView'", CardView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_meter_outage_bg, "field 'mIvMeterOutageBg'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_outage_status, "field 'mTvMeterOutageStatus'", BltTextView.class);
    target.viewLineId = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider, "field 'mViewDivider'");
    target.remainingLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_reading_c, "field 'mTvMeterReadingC'", TextView.class);
    target.tvMeterNowNumber = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_price_c, "field 'mTvMeterPriceC'", TextView.class);
    // tv_meter_record is cast to TextView rather than BltTextView and stored as linkText.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_meter_record, "field 'mTvMeterRecord' and method 'onClick'");
    target.linkText = Utils.castView(view, com.bradevik.landlord.R.id.tv_meter_record, "field 'mTvMeterRecord'", TextView.class);
    tvMeterRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Several fields below take ids whose names differ from the field name, for example
    // tv_update_time_c into tvBiliTime and tv_circuit_mode_c into tvMeterStartTime. The id alone
    // ties each field to the layout.
    target.tvBiliTime = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_update_time_c, "field 'mTvUpdateTimeC'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_share_status_c, "field 'mTvShareStatusC'", TextView.class);
    // publicShareStatusText and shareStatusText come from two different ids,
    // tv_share_status_center and tv_meter_share_status_center.
    target.publicShareStatusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_share_status_center, "field 'mTvShareStatusCenter'", TextView.class);
    target.llShareSwitch = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_meter_share_status, "field 'mClMeterShareStatus'", ConstraintLayout.class);
    target.llShareMode = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_public_status_top, "field 'mClPublicStatusTop'", ConstraintLayout.class);
    target.sharePercentLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_ratio_c, "field 'mTvMeterRatioC'", TextView.class);
    target.tvMeterRemain = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_public_meter_c, "field 'mTvPublicMeterC'", TextView.class);
    target.readingLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_current_degree, "field 'mTvCurrentDegree'", TextView.class);
    target.tvMeterStartTime = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_circuit_mode_c, "field 'mTvCircuitModeC'", TextView.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_share_status_c, "field 'mTvMeterShareStatusC'", TextView.class);
    target.shareStatusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_share_status_center, "field 'mTvMeterShareStatusCenter'", TextView.class);
    // tv_look_wifi is stored as makerTagText and is clickable.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_look_wifi, "field 'mTvLookWifi' and method 'onClick'");
    target.makerTagText = Utils.castView(view, com.bradevik.landlord.R.id.tv_look_wifi, "field 'mTvLookWifi'", TextView.class);
    tvLookWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.sl_view, "field 'mSlView'", ScrollView.class);
    target.rbFirst = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_height, "field 'mViewDividerHeight'");
    // This id is camel-case, unlike the snake-case ids above, and must match the layout's id name
    // exactly.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvChangePayMode, "field 'bltTvChangePayMode' and method 'onClick'");
    target.payModeButton = Utils.castView(view, com.bradevik.landlord.R.id.bltTvChangePayMode, "field 'bltTvChangePayMode'", BltTextView.class);
    bltTvChangePayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentMeterActivity target = this.target;
    // Throws if unbind already ran, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binding is already marked
    // as released.
    this.target = null;

    // Every field the constructor assigned is nulled here in the same order, so the activity holds
    // no view references after unbind. A field added to the constructor needs a line here too.
    target.toolbar = null;
    target.rvTitle = null;
    target.houseTitleText = null;
    target.meterNumberText = null;
    target.mainValueText = null;
    target.llAny = null;
    target.ivPublicMeterAbout = null;
    target.tvShareWay = null;
    target.shareSettingBtn = null;
    target.ivCircuitMode = null;
    target.btnShareModeOne = null;
    target.btnShareModeTwo = null;
    target.paymentStatusText = null;
    target.payModeText = null;
    target.secondaryValueText = null;
    target.priceText = null;
    target.setPriceBtn = null;
    target.sharePercentText = null;
    target.powerTimeText = null;
    target.updateTimeBtn = null;
    target.supplyStatusBtn = null;
    target.clearMeterBtn = null;
    target.rechargeBtn = null;
    target.shareToggleBtn = null;
    target.llShareWay = null;
    target.contentLayout = null;
    target.rvHouseForMeterFirst = null;
    target.llNotHouse = null;
    target.llSingleContent = null;
    target.tvRlLine = null;
    target.ivSwitchStatus = null;
    target.statusIcon = null;
    target.statusText = null;
    target.viewLineId = null;
    target.remainingLabel = null;
    target.tvMeterNowNumber = null;
    target.linkText = null;
    target.tvBiliTime = null;
    target.tvBili = null;
    target.publicShareStatusText = null;
    target.llShareSwitch = null;
    target.llShareMode = null;
    target.sharePercentLabel = null;
    target.tvMeterRemain = null;
    target.readingLabel = null;
    target.tvMeterStartTime = null;
    target.tvAnhao = null;
    target.shareStatusText = null;
    target.makerTagText = null;
    target.scrollView = null;
    target.rbFirst = null;
    target.payModeButton = null;

    // Each saved clickable view drops its listener, which captured target, and then the saved
    // reference itself is cleared.
    ivPublicMeterAboutView.setOnClickListener(null);
    ivPublicMeterAboutView = null;
    tvMeterModeAlterView.setOnClickListener(null);
    tvMeterModeAlterView = null;
    ivCircuitModeView.setOnClickListener(null);
    ivCircuitModeView = null;
    tvBltPriceView.setOnClickListener(null);
    tvBltPriceView = null;
    tvBltUpdateTimeView.setOnClickListener(null);
    tvBltUpdateTimeView = null;
    tvBltStopPowerView.setOnClickListener(null);
    tvBltStopPowerView = null;
    tvBltClearMeterView.setOnClickListener(null);
    tvBltClearMeterView = null;
    tvBltRechargeView.setOnClickListener(null);
    tvBltRechargeView = null;
    tvMeterShareStatusView.setOnClickListener(null);
    tvMeterShareStatusView = null;
    tvMeterRecordView.setOnClickListener(null);
    tvMeterRecordView = null;
    tvLookWifiView.setOnClickListener(null);
    tvLookWifiView = null;
    // This is the last of the twelve removals. Without it, that view would keep a listener that
    // calls onClick on the released activity.
    bltTvChangePayModeView.setOnClickListener(null);
    bltTvChangePayModeView = null;
  }
}
