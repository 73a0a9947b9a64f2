/*
 * Shows the user's receiving bank accounts in a list, loads them from "Lakala/bankDetailNew" and
 * lets the user hide accounts with a switch. loadBankDetail writes the fetched list into the view
 * model's LiveData. The observer set in onCreate pushes that list into the adapter and stops the
 * refresh indicators, and loadBankDetail also sets the switch from isHide. Loading runs on create,
 * on pull-to-refresh, on retry from the loading component, on onNewIntent and when the verify
 * screen returns RESULT_OK. Each change the code makes to the switch detaches
 * onStatusChangeListener first, so only user taps reach changeHideStatus.
 */
package com.bradevik.bill.ui.payment.accounts

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.ObjectIdMap
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.WorkWeixinHelper
import com.bradevik.bill.R
import com.bradevik.bill.databinding.ActivityPaymentAccountNewBinding
import com.bradevik.bill.entity.BankAccountListBean
import com.bradevik.bill.entity.PaymentAccountResp
import com.bradevik.bill.ui.payment.PaymentBankVerifyActivity
import com.bradevik.bill.ui.payment.bankInfo.UploadBankCardInfoActivity
import response.BltResponse

@Route(path = "/billModule/receiveAccount")
class PaymentAccountActivityNew : BltBaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, before initViews
     * reads any of its views.
     */
    private val viewBinding by lazy { ActivityPaymentAccountNewBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(
            PaymentAccountViewModel::class.java
        )
    }
    /**
     * The adapter gets its own ObjectIdMap, which it uses to turn each item into a stable row id.
     */
    private val adapter = PaymentAccountAdapter(ObjectIdMap())
    /**
     * Sends checked as is_hide 1 or 0 with a fixed type of "3". On failure the switch is set back
     * to its previous state.
     */
    private fun changeHideStatus(checked: Boolean) {
        BltRequest.RequestStarter(this)
            .post("Receiptaccount/changeReceiptAccountHideStatus")
            .putInt("is_hide", if (checked) 1 else 0)
            .putString("type", "3")
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    ToastUtils.showText("切换成功！")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Revert the switch without triggering the listener again
                    viewBinding.accountSwitch.apply {
                        val listener = onStatusChangeListener
                        onStatusChangeListener = null
                        changeStatus(!checked)
                        onStatusChangeListener = listener
                    }
                }

                override fun onResultNotOk(response: BltResponse<String?>?) {
                    super.onResultNotOk(response)
                    // Same revert as in onError, here for a response the server marks as not ok,
                    // so the switch goes back to its state from before the tap.
                    viewBinding.accountSwitch.apply {
                        val listener = onStatusChangeListener
                        onStatusChangeListener = null
                        changeStatus(!checked)
                        onStatusChangeListener = listener
                    }
                }
            })
    }

    private fun initViews() {
        viewBinding.accountsRecycler.setAdapter(adapter)
        viewBinding.refreshLayout.setOnRefreshListener { loadBankDetail() }
        // A row's button with go_change "1" opens the change dialog. Anything else, including a
        // null item, starts the verify screen for request code 1 with the account type, or an
        // empty string when the type is null.
        adapter.setOnItemChildClickListener { _, _, position ->
            val resp = adapter.getItem(position)
            if (resp?.getGo_change() == "1") {
                showChangeBankDialog(resp)
            } else {
                val intent = Intent(this, PaymentBankVerifyActivity::class.java).apply {
                    putExtra("bankType", resp?.getType().orEmpty())
                }
                startActivityForResult(intent, 1)
            }
        }
        adapter.setEnableLoadMore(false)
        // The loading component wraps the refresh layout, and its retry callback reloads the list.
        mLoadingStatusComponent.bind(viewBinding.refreshLayout) { loadBankDetail() }

        viewBinding.accountSwitch.setOnStatusChangeListener { checked ->
            changeHideStatus(checked)
        }
        RichTextHelper.from(this, "如有疑问请联系客服")
            .select("联系客服").textColor(R.color.color_4e8cee).onClick {
                WorkWeixinHelper.openCustomerService(this)
            }.into(viewBinding.customerServiceText)
    }

    private fun loadBankDetail() {
        BltRequest.RequestStarter(this)
            .post("Lakala/bankDetailNew")
            .build()
            .execute(object : LoadingHttpObserver<BankAccountListBean>(mLoadingStatusComponent) {
                override fun onResultOk(bean: BankAccountListBean?) {
                    super.onResultOk(bean)
                    viewBinding.bankStatusLayout.visibility = View.VISIBLE
                    // A null bean or null bankList posts an empty list, so the adapter is cleared
                    // and does not keep old rows.
                    viewModel.accounts.value = bean?.bankList.orEmpty()
                    // With the listener detached, this server-driven update cannot send
                    // changeHideStatus back to the server. An isHide of "1" turns the switch on.
                    viewBinding.accountSwitch.apply {
                        val listener = onStatusChangeListener
                        onStatusChangeListener = null
                        setStatus(bean?.isHide == "1", false)
                        onStatusChangeListener = listener
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one used to start PaymentBankVerifyActivity, and only a RESULT_OK
        // return triggers a reload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadBankDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        BltStatusBarManager(this)
            .setStatusBarTintColor(Color.WHITE)
        initViews()
        // Each new list replaces the adapter data and ends both the pull-to-refresh and load-more
        // indicators.
        viewModel.accounts.observe(this) {
            adapter.setNewData(it)
            viewBinding.refreshLayout.setRefreshing(false)
            viewBinding.refreshLayout.finishLoadMore(true)
        }
        loadBankDetail()
    }

    /**
     * When an existing instance is reused, the list is reloaded instead of showing old data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadBankDetail()
    }

    fun showChangeBankDialog(resp: PaymentAccountResp?) {
        BltMessageDialog().apply {
            title = "变更银行卡"
            // The account name and card number appear as "null" in the text when resp or the
            // getter's value is null.
            message = "房东，您当前的收款账户${resp?.getAccountName()}/${resp?.getBankCardNo()}已验证通过，更换收款银行需要重新填写银行信息，是否更换卡号？"
            confirmText = "变更"
            cancelText = "取消"
            buttonCount = 2
            isCancelable = false
            // Only index 0 opens UploadBankCardInfoActivity with backTag true, and every button
            // press dismisses the dialog.
            setOnButtonClickListener { v, index ->
                if (index == 0) {
                    val intent = Intent(this@PaymentAccountActivityNew, UploadBankCardInfoActivity::class.java)
                    intent.putExtra("backTag",true)
                    this@PaymentAccountActivityNew.startActivity(intent)
                }
                dismissSafely()
            }
            confirmTextColor = this@PaymentAccountActivityNew.resources.getColor(R.color.color_4e8cee)
        }.showInManager(supportFragmentManager)
    }
}
