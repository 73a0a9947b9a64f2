/*
 * Binds BillDetailActivity's views and click handlers by resource id and undoes that on unbind.
 * The constructor looks up each required view in source, casts it to its field's type and stores
 * it on target. Four of these views also get a DebouncingOnClickListener that forwards to
 * linRenter, goShowPingzheng, showTips (passing the clicked view) or tryOfflinePay. Those four
 * views are kept in fields so unbind can clear their listeners after nulling every bound field.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.bradevik.landlord.bill.detail.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.ItemsView;
import com.bradevik.landlord.widget.SimpleToolbar;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The same applies to the three
   * fields below.
   */
  private View superButtonTelView;

  private View tvLookUpView;

  private View tvReceiveWayView;

  private View tvOfflinePayView;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type. The description string
   * names the field, and the method where there is one, for that error.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // A clickable view is looked up once, cast into the field and then given its listener, so the
    // field and the handler refer to the same instance.
    view = Utils.findRequiredView(source, R.id.super_button_tel, "field 'superButtonTel' and method 'linRenter'");
    target.superButtonTel = Utils.castView(view, R.id.super_button_tel, "field 'superButtonTel'", SuperButton.class);
    superButtonTelView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one is reset, so a
    // quick double tap calls linRenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linRenter();
      }
    });
    target.viewBg2 = Utils.findRequiredView(source, R.id.view_bg2, "field 'viewBg2'");
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_up, "field 'tvLookUp' and method 'goShowPingzheng'");
    target.tvLookUp = Utils.castView(view, R.id.tv_look_up, "field 'tvLookUp'", TextView.class);
    tvLookUpView = view;
    // Same debounced forwarding, here to the receipt handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShowPingzheng();
      }
    });
    target.tvYingshou = Utils.findRequiredViewAsType(source, R.id.tv_yingshou, "field 'tvYingshou'", TextView.class);
    target.tvShishou = Utils.findRequiredViewAsType(source, R.id.tv_shishou, "field 'tvShishou'", TextView.class);
    target.tvZhangqi = Utils.findRequiredViewAsType(source, R.id.tv_zhangqi, "field 'tvZhangqi'", TextView.class);
    target.rvAccountInfo = Utils.findRequiredViewAsType(source, R.id.rv_account_info, "field 'rvAccountInfo'", ItemsView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvReceiveWayLeft = Utils.findRequiredViewAsType(source, R.id.tv_receive_way_left, "field 'tvReceiveWayLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_way, "field 'tvReceiveWay' and method 'showTips'");
    target.tvReceiveWay = Utils.castView(view, R.id.tv_receive_way, "field 'tvReceiveWay'", TextView.class);
    tvReceiveWayView = view;
    // The clicked view is passed on so showTips can place its popup above it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTips(v);
      }
    });
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_offline_pay, "field 'tvOfflinePay' and method 'tryOfflinePay'");
    target.tvOfflinePay = Utils.castView(view, R.id.tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
    tvOfflinePayView = view;
    // Debounced here too, so a double tap opens the channel sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryOfflinePay();
      }
    });
    target.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'spacer'", Space.class);
    target.tvPayeeLeft = Utils.findRequiredViewAsType(source, R.id.tv_payee_left, "field 'tvPayeeLeft'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvZhangqiLeft = Utils.findRequiredViewAsType(source, R.id.tv_zhangqi_left, "field 'tvZhangqiLeft'", TextView.class);
    target.tvZhangqiBottom = Utils.findRequiredViewAsType(source, R.id.tv_zhangqi_bottom, "field 'tvZhangqiBottom'", TextView.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.spacerEnd = Utils.findRequiredViewAsType(source, R.id.spacer_end, "field 'spacerEnd'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Failing here keeps a second unbind from touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the bound fields makes tvZhangqi null, so showUserBillDetail and showHeadBillDetail
    // skip presenter results that arrive late.
    this.target = null;

    target.toolbar = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.superButtonTel = null;
    target.viewBg2 = null;
    target.viewDivider = null;
    target.tvPayDate = null;
    target.tvLookUp = null;
    target.tvYingshou = null;
    target.tvShishou = null;
    target.tvZhangqi = null;
    target.rvAccountInfo = null;
    target.tvTotalText = null;
    target.tvTotal = null;
    target.tvReceiveWayLeft = null;
    target.tvReceiveWay = null;
    target.svContainer = null;
    target.tvOfflinePay = null;
    target.spacer = null;
    target.tvPayeeLeft = null;
    target.tvPayee = null;
    target.tvZhangqiLeft = null;
    target.tvZhangqiBottom = null;
    target.viewDivider2 = null;
    target.spacerEnd = null;

    // The listeners hold target, so each one is removed before its saved view is dropped.
    superButtonTelView.setOnClickListener(null);
    superButtonTelView = null;
    tvLookUpView.setOnClickListener(null);
    tvLookUpView = null;
    tvReceiveWayView.setOnClickListener(null);
    tvReceiveWayView = null;
    tvOfflinePayView.setOnClickListener(null);
    tvOfflinePayView = null;
  }
}
