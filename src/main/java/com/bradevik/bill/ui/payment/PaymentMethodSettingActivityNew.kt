/*
 * Lets the user pick one of two settlement methods, loaded from a detail request and shown in two
 * included layouts. Checkbox and row listeners keep at most one method checked. Confirming posts
 * the choice; a status of 1 opens a tips dialog whose agreement page reloads the data when it
 * returns OK, and any other reply shows success and closes the screen.
 */
package com.bradevik.bill.ui.payment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.bill.R
import com.bradevik.bill.databinding.ActivityPaymentMethodSettingNewBinding
import com.bradevik.bill.databinding.PartPaymentMethodSettingNew2Binding
import com.bradevik.bill.databinding.PartPaymentMethodSettingNewBinding
import com.bradevik.bill.entity.PaymentMethodChangeResp
import com.bradevik.bill.entity.PaymentMethodSetting

import app.callback.LoadingObserver

@Route(path = "/billModule/settleWayNewPage")
class PaymentMethodSettingActivityNew : BltBaseActivity(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Inflated on first access; setContentView in onCreate triggers it.
     */
    private val viewBindingLazy by lazy {
        ActivityPaymentMethodSettingNewBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before any listener is registered, since onCheckedChanged and onClick
     * read both.
     */
    private lateinit var method1Views: PartPaymentMethodSettingNewBinding
    private lateinit var method2Views: PartPaymentMethodSettingNew2Binding

    private val adapter = PaymentManagerAdapterNew()

    private val binding: ActivityPaymentMethodSettingNewBinding
        get() = viewBindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        binding.menuText.setOnClickListener {
            startActivity(Intent(this, LifeFeePaymentMethodSettingActivity::class.java))
        }

        method1Views = binding.method1Binding
        method2Views = binding.method2Binding


        method1Views.cbChecked.setOnCheckedChangeListener(this)
        method2Views.cbChecked.setOnCheckedChangeListener(this)
        method1Views.root.setOnClickListener(this)
        method2Views.root.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)


        // Binds the loading status to the scroll container; the lambda given here re-runs
        // loadData.
        mLoadingStatusComponent.bind(binding.scrollContainer) { loadData() }

        // Only the first method's tip list has the adapter; its rows come from
        // rent_better_info.item_list.
        method1Views.rvTips.adapter = adapter
        loadData()
    }

    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Outmoneystyle/outMoneyStyleDetail")
            .build()
            .execute(object : LoadingHttpObserver<PaymentMethodSetting>(mLoadingStatusComponent) {
                override fun onResultOk(data: PaymentMethodSetting?) {
                    super.onResultOk(data)
                    // A null body binds nothing, so the views keep their layout defaults.
                    data?.let { bindSetting(it) }
                }
            })

    }


    private fun openTipsDialog(model: PaymentMethodChangeResp) {
        BltOperationDialog().apply {
            setTitle("温馨提示")
            setMessage("1.选择当天到款，需要您承担相关的三方(微信/支付宝)支付渠道费用。\n\n" +
                    "2.同意需要您签署相关协议。")
            setOperator1Text("去查看并签署协议")
            setOperator2Text("取消")
            setButtonCount(2)
            setButtonOrientation(2)
            setCoverRes(R.drawable.ic_payment_method_settings_tips)
            showInManager(this@PaymentMethodSettingActivityNew.supportFragmentManager)
            // Only 3 and 4 are handled: 3 opens the agreement page and then dismisses, 4 just
            // dismisses; other values are ignored.
            setOnButtonClickListener { dialog, which ->
                when (which) {
                    3 -> {
                        openWebPage(model)
                        dialog.dismissSafely()
                    }
                    4 -> dialog.dismissSafely()
                }
            }
        }
    }

    private fun openWebPage(model: PaymentMethodChangeResp) {
        val bundle = Bundle().apply {
            putString("url", model.webUrl)
        }
        Router.getInstance().navigateForCallback("/common/web", bundle) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                loadData()
            }
        }
    }

    private fun submitSettlement() {
        // With nothing checked, no request is sent.
        if (!method1Views.cbChecked.isChecked && !method2Views.cbChecked.isChecked) {
            ToastUtils.showText("请选择结算方式")
            return
        }

        // The first method is sent as 2 and the second as 1, so checking method2 posts
        // out_money_style=1.
        val selectedValue =  if (method1Views.cbChecked.isChecked) 2 else 1
        BltRequest.RequestStarter(this)
            .post("outmoneystyle/changeOutMoneyStyle")
            .addParam("out_money_style", selectedValue)
            .build()
            .execute(object : LoadingObserver<PaymentMethodChangeResp>(this) {
                override fun onResultOk(resp: PaymentMethodChangeResp?) {
                    // A null response also falls to the else branch, which shows success and
                    // finishes.
                    if (resp != null && resp.status == 1) {
                        openTipsDialog(resp)
                    } else {
                        ToastUtils.showSuccess("结算方式切换完成！")
                        finish()
                    }
                }

            })
    }

    private fun bindSetting(model: PaymentMethodSetting) {
        model.rent_better_info?.apply {
            adapter.setNewData(item_list)
            method1Views.tvMethodName.text = title
            // Only "1" checks the box. Setting it fires onCheckedChanged, so if both methods
            // arrive as "1", method1 clears method2, then method2 clears method1, and method2
            // stays checked.
            method1Views.cbChecked.isChecked = selected == "1"
            // INVISIBLE keeps the badge's space, so the layout does not shift.
            method1Views.tvRecommend.visibility =
                if (is_recommend == "1") View.VISIBLE else View.INVISIBLE

            // A null origin_rate becomes an empty string, both in the base text and in the
            // struck-through gray part.
            RichTextHelper.from(this@PaymentMethodSettingActivityNew, "$current_rate ${origin_rate ?: ""}")
                .appendText(origin_rate ?: "")
                .strikethrough(true)
                .textColorRes(R.color.gray_999999)
                .into(method1Views.tvChannelFee)
        }
        model.rent_better_info?.let { adapter.setNewData(it.item_list) }

        model.normal_info?.apply {
            method2Views.tvMethodName.text = title
            method2Views.tvTips.text = notice
            method2Views.tvChannelFee.text = describe
            method2Views.cbChecked.isChecked = selected == "1"
            method2Views.tvRecommend.visibility = if (is_recommend == "1") View.VISIBLE else View.INVISIBLE
        }
    }

    // 只能选择一个
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The box unchecked by the other branch calls back here with false and returns at once,
        // which stops the two boxes toggling each other forever.
        if (!isChecked) return
        if (buttonView == method1Views.cbChecked) {
            method2Views.cbChecked.isChecked = false
        } else  {
            method1Views.cbChecked.isChecked = false
        }
    }

    override fun onClick(v: View) {
        when {
            // Tapping a row only checks its box; onCheckedChanged then clears the other one.
            v == method1Views.root -> {
                method1Views.cbChecked.isChecked = true
            }
            v == method2Views.root -> {
                method2Views.cbChecked.isChecked = true
            }
            v == binding.confirmText -> { // 确定按钮
                submitSettlement()
            }
        }
    }


}
