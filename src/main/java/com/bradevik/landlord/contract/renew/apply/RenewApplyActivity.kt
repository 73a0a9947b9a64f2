/*
 * Shows a tenant's renewal request for one contract and lets the landlord accept or refuse it.
 * onCreate reads the contract id from the intent and asks the presenter for the contract detail.
 * The presenter answers through httpContractDetailCallback, which stores the entity, fills the
 * text views and decides whether the accept and refuse buttons appear. Click handling relies on
 * that stored detail and the contract id. It can call the tenant, open RenewEditActivity, or
 * collect a refusal reason and send it to the presenter. retryLoading repeats the same detail
 * request.
 */
package com.bradevik.landlord.contract.renew.apply

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.contract.renew.RenewApplyPresenterImpl
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.altertdialog.InputDialogBuilder
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.PunctuationFilter
import com.bradevik.componentservice.dialog.LinkRenterDialog
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.renew.apply.presenter.RenewApplyPresenter
import com.bradevik.landlord.contract.renew.apply.presenter.RenewApplyView
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity
import kotlinx.android.synthetic.main.activity_renew_apply.*

@Route(path = "/contractModule/renewApply")
class RenewApplyActivity : BaseActivity<RenewApplyPresenter>(), RenewApplyView {

    // Set only in onCreate from the intent extra. When it is null, the renew click does nothing.
    private var contractId: String? = null
    // Stays null until a non-null detail arrives. Until then userId is null, so the call-tenant
    // click does nothing.
    private var contractDetail: ContractDetailEntity? = null

    // The positive button is labelled cancel and only dismisses the dialog. The neutral confirm
    // button submits. Input passes through PunctuationFilter and is capped at 5 characters.
    private fun showRefuseReasonDialog(contractId: String?) {
        InputDialogBuilder(this)
            .setDescription("拒绝理由")
            .setInputFilters(PunctuationFilter())
            .setCancelable(false)
            .setMaxLength(5)
            .setPositiveButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            // 拒绝续租申请
            .setNeutralButton(R.string.confirm) { dialog, _ ->
                var refuseReason: String? = null
                if (dialog.inputContent != null) {
                    // Trimming drops every character with a code at or below a space.
                    // Whitespace-only input therefore becomes empty, the warning shows, and the
                    // dialog stays open.
                    refuseReason = dialog.inputContent.toString().trim { it <= ' ' }
                }
                if (TextUtils.isEmpty(refuseReason)) {
                    dialog.showWarning("拒绝理由不能为空")
                } else {
                    // The dialog is dismissed only after the request is passed to the presenter,
                    // together with the contract id and the constant 1.
                    presenter.httpConfirmContractRenewApply(contractId, refuseReason, 1)
                    dialog.dismiss()
                }
            }
            .show()
    }

    override fun createPresenter(): RenewApplyPresenter {
        return RenewApplyPresenterImpl(this)
    }

    override fun httpContractDetailCallback(contractDetailEntity: ContractDetailEntity?) {
        // A null result leaves the fields and the button visibility exactly as they were.
        if (contractDetailEntity == null) {
            return
        }
        this.contractDetail = contractDetailEntity
        tvCommunityName.text = this.contractDetail!!.contractInfo.subdistrictName
        this.tvAddress.text = this.contractDetail!!.contractInfo.houseAddress
        this.tvTenantNameValue.text = this.contractDetail!!.userInfo.userName
        this.tvTenantPhoneValue.text = this.contractDetail!!.userInfo.userMobile
        this.tvStartAndEndDateValue.text = this.contractDetail!!.renewData.termData
        // Months come before days. For example, expectedMonth 6 and expectedDays 10 give "6个月10天".
        this.tvTenancyTermValue.text = "${this.contractDetail!!.renewData.expectedMonth}个月${this.contractDetail!!.renewData.expectedDays}天"
        // An electronic contract that cannot be signed electronically hides both action buttons.
        // The return skips the lines below that make them visible again.
        if (this.contractDetail!!.contractInfo.isEContract && !this.contractDetail!!.contractInfo.isCanSignEContract) {
            tvRenew.visibility = View.GONE
            tvRefuse.visibility = View.GONE
            return
        }
        tvRenew.visibility = View.VISIBLE
        tvRefuse.visibility = View.VISIBLE
    }

    @SensorsDataInstrumented
    fun onClick(view: View) {
        // Dispatch is by view id. The tracking call after the when runs for every click, including
        // ids that match no branch.
        when (view.id) {
            R.id.tvCallToTenant -> {
                val userId = contractDetail?.userInfo?.userId
                val userName = contractDetail?.userInfo?.userName
                if (userId!= null){
                    LinkRenterDialog.newInstance(userId, userName, contractId,  "拨打电话-续租申请界面联系租客").showInManager(supportFragmentManager)
                }
            }
            R.id.tvRenew -> {
                // Does nothing when contractId is null. Otherwise it passes false and 1 on to
                // RenewEditActivity.
                contractId?.let { RenewEditActivity.startWithContractId(this,it,false,1) }
            }
            R.id.tvRefuse -> {
                showRefuseReasonDialog(contractId)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_renew_apply)
        attachPageView(findViewById<ConstraintLayout>(R.id.root).id)

        contractId = intent.getStringExtra(KEY_CONTRACT_ID)
        // This is the only initial load, since initData2 is empty. retryLoading repeats the same
        // request.
        presenter.httpContractDetail(contractId)

    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renew_apply
    }

    override fun showLoadingPage() {
        pageManager?.showLoading()
    }

    override fun showNetworkError() {
        // A network error switches the page manager to its content view, so the fields keep
        // whatever they held before.
        pageManager?.showContent()
    }

    override fun retryLoading() {
        super.retryLoading()
        // Re-sends the detail request with the contractId stored in onCreate.
        presenter.httpContractDetail(contractId)
    }

    companion object {

        /**
         * The extra key written by startActivity and read back in onCreate.
         */
        const val KEY_CONTRACT_ID = "contractId"

        /**
         * 跳转到续租申请界面
         */
        fun startActivity(
            context: Context?,
            contractId: String?
        ) {
            // A null context or a null or empty id only logs and shows a toast, so no activity is
            // started.
            if (context == null || TextUtils.isEmpty(contractId)) {
                val message = "数据异常context：$context,contractId：$contractId"
                AppLogger.logError(message)
                AppUtils.showToast(context, "数据异常")
            } else {
                val intent = Intent(context, RenewApplyActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_CONTRACT_ID, contractId)
                context.startActivity(intent)
            }
        }
    }
}
