/*
 * Shows the bill settlement method loaded from the server and lets the user switch it through a
 * choice dialog. loadData fills the row and caches the server's options in chooseInfo and
 * editable, and the click handler reads both, so nothing opens until a load succeeds. A chosen
 * option goes to requestStyleChange. That call either reloads at once or, when the server reports
 * status 1, shows an agreement dialog. The dialog opens a web page, and a RESULT_OK from that page
 * triggers another reload.
 */
package com.bradevik.bill.ui.payment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltChoiceDialog
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.entity.ChoiceItem
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import com.bradevik.bill.databinding.ActivityLifeFeePaymentMethodSettingBinding
import com.bradevik.bill.entity.LifeFeePaymentMethodSettingResp
import com.bradevik.bill.entity.PaymentMethodChangeResp

import app.callback.LoadingObserver

@Route(path = "/billModule/settleWayFeeSettingPage")
class LifeFeePaymentMethodSettingActivity : BltBaseActivity() {

    /**
     * Inflated on first access in onCreate, so the views exist before any request callback writes
     * to them.
     */
    private val binding by lazy {
        ActivityLifeFeePaymentMethodSettingBinding.inflate(layoutInflater)
    }

    /**
     * Set only from the server's ableEdit flag ("1" means editable). It stays false until the
     * first load succeeds.
     */
    private var editable = false
    private var chooseInfo: LifeFeePaymentMethodSettingResp.LifeFeeChooseInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // The retry action of the loading or error view runs the same loadData used for the first
        // load.
        mLoadingStatusComponent.bind(binding.containerLayout) {
            loadData()
        }
        loadData()
        binding.firstItemLayout.setOnClickListener(View.OnClickListener {
            // Local copy so the smart cast to non-null holds inside the listener lambda. A tap
            // before any successful load does nothing.
            val chooseInfo = chooseInfo
            if (chooseInfo == null) {
                return@OnClickListener
            }
            if (!editable) {
                //不可点击小弹窗提示
                ToastUtils.showText("当前模式无法修改账单结算方式")
                return@OnClickListener
            }
            val choiceDialog = BltChoiceDialog()
            choiceDialog.title = chooseInfo.title
            // Pre-checks the entries whose isCheck is "1", so the dialog opens on the current
            // server-side choice.
            val newItems = chooseInfo.itemList.map {
                ChoiceItem(it.title, "", it.isCheck == "1", false)
            }
            choiceDialog.onButtonClickListener = BltBaseDialog.OnButtonClickListener { dialog, which ->
                if (which == 1) {
                    val selectedItems = choiceDialog.selectedItems
                    if (selectedItems.size() >= 1) {
                        // Maps the selected ChoiceItem back to its position in newItems. If it is
                        // not found, index is -1, getOrNull gives null, and the dialog stays open
                        // with no request sent.
                        val index = newItems.indexOf(selectedItems.valueAt(0))
                        val data = chooseInfo.itemList?.getOrNull(index)
                        if (data == null) {
                            return@OnButtonClickListener
                        }
                        requestStyleChange(data)
                        dialog.dismiss()
                    } else {
                        ToastUtils.showText("请选择结算方式")
                    }
                } else {
                    dialog.dismiss()
                }
            }
            choiceDialog.isCancelable = false
            choiceDialog.setChoiceMode(0)
            choiceDialog.setItems(newItems)
            choiceDialog.showInManager(supportFragmentManager)
        })
    }

    private fun loadData() {
        BltRequest.RequestStarter(this).post("outmoneystyle/lifeOutMoneyStyleDetail")
            .build().execute(object : LoadingHttpObserver<LifeFeePaymentMethodSettingResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: LifeFeePaymentMethodSettingResp?) {
                    super.onResultOk(data)
                    // An empty or missing list returns early and keeps the previous title,
                    // content, chooseInfo and editable values.
                    val listBean = data?.list?.firstOrNull() ?: return
                    chooseInfo = listBean.lifeFeeChooseInfo
                    binding.itemTitleText.text = listBean.title
                    binding.itemContentText.text = listBean.content
                    editable = listBean.ableEdit == "1"
                }
            })
    }

    /**
     * Sends the chosen outMoneyStyle with type "1". A null response or any status other than 1
     * counts as done and triggers a reload; status 1 opens the agreement dialog instead.
     */
    private fun requestStyleChange(bean: LifeFeePaymentMethodSettingResp.ItemListBean) {
        BltRequest.RequestStarter(this).post("outmoneystyle/changeOutMoneyStyle")
            .putString("out_money_style", bean.outMoneyStyle)
            .putString("type", "1")
            .build().execute(object : LoadingObserver<PaymentMethodChangeResp>(this) {
                override fun onResultOk(data: PaymentMethodChangeResp?) {
                    if (data == null || data.status != 1) {
                        ToastUtils.showSuccess("结算方式切换完成！")
                        loadData()
                    } else {
                        showTipDialog(data)
                    }
                }
            })
    }

    private fun showTipDialog(resp: PaymentMethodChangeResp) {
        val operationDialog = BltOperationDialog()
        operationDialog.title = "温馨提示"
        operationDialog.message = "1.选择当天到款，需要您承担相关的三方(微信/支付宝)支付渠道费用。\n" +
                "\n" +
                "2.同意需要您签署相关协议。"
        operationDialog.operator1Text = "去查看并签署协议"
        operationDialog.operator2Text = "取消"

        operationDialog.buttonCount = 2
        operationDialog.buttonOrientation = 2
        operationDialog.setCoverRes(R.drawable.ic_payment_method_settings_tips)
        operationDialog.showInManager(supportFragmentManager)
        // The listener is attached after showInManager. Only ids 3 and 4 are handled, and any
        // other id leaves the dialog open.
        operationDialog.setOnButtonClickListener { dialog, id ->
            when (id) {
                3 -> {
                    // Starts the web navigation before dismissing, so the callback registered in
                    // openWebPage is in place while the dialog closes.
                    openWebPage(resp)
                    dialog.dismissSafely()
                }
                4 -> {
                    dialog.dismissSafely()
                }
            }
        }
    }

    private fun openWebPage(resp: PaymentMethodChangeResp) {
        val params = Bundle()
        params.putString("url", resp.webUrl)
        // Only a RESULT_OK from the web page reloads the settings. Any other result leaves the
        // screen as it was.
        Router.getInstance().navigateForCallback("/common/web", params) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

}
