/*
 * Shows one monthly-payment lease contract: a header with name, address and four two-line figures,
 * plus a three-tab pager of bill lists fed by LeaseDetailPagerAdapter. onCreate inflates the
 * layout and wires the views, then loadDetail posts the contract id. On success, loadDetail stores
 * the response and pushes it into the header and the pager. The stored contractDetail also feeds
 * the popup opened from llTop. Any RESULT_OK arriving through onActivityResult reloads the whole
 * screen.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractDetailResp
import kotlinx.android.synthetic.main.acitivity_contract_detail_monthly_payment.*
import app.bill3.LeaseBillDetail

/**
 * @description 月付租合同详情
 */
@Route(path = "/financeModule/monthlyPaymentContractDetail")
class MonthlyPaymentContractDetailActivity : BltBaseActivity(), View.OnClickListener {
    @Arg("contractId")
    var contractId: String? = null

    /**
     * Null until a load returns a result; onClick does nothing while it is null.
     */
    var contractDetail: MonthlyPaymentContractDetailResp? = null
    private val pagerAdapter = LeaseDetailPagerAdapter()

    private fun loadDetail() {
        // Sends contractId as compact_id while the observer drives mLoadingStatusComponent. Each
        // success overwrites contractDetail with the newest result, even a null one.
        BltRequest.RequestStarter(this)
            .post("Compact/compactDetail")
            .addParam("compact_id", contractId)
            .build().execute(
                object : LoadingHttpObserver<MonthlyPaymentContractDetailResp>(
                    mLoadingStatusComponent
                ) {
                    override fun onResultOk(result: MonthlyPaymentContractDetailResp?) {
                        super.onResultOk(result)
                        contractDetail = result
                        bindDetail(result)
                    }
                }
            )
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        llTop.setOnClickListener(this)
        viewPagerEx.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive from any current tab, so
        // instantiateItem normally runs once per page.
        viewPagerEx.offscreenPageLimit = 2
        xTabLayout.setupWithViewPager(viewPagerEx)

        // Gives the status component bound to llContainer loadDetail as its load action.
        mLoadingStatusComponent.bind(llContainer) {
            loadDetail()
        }

    }

    /**
     * A null result leaves the previous header and lists untouched. Missing figures become empty
     * strings before labelling.
     */
    private fun bindDetail(contractDetail: MonthlyPaymentContractDetailResp?) {
        if (contractDetail == null) return

        tvName.text = contractDetail.name
        tvAddress.text = contractDetail.address
        tvTotalDuration.text =
            buildLabel(contractDetail.totalLease ?: "", "总租期(月)")
        tvPaidTerm.text =
            buildLabel(contractDetail.prepaidLease ?: "", "已付租期(月)")
        tvRentOneMonth.text =
            buildLabel(contractDetail.monthlyRent ?: "", "月租金")
        tvCurrentMatAmount.text =
            buildLabel(contractDetail.currentMatAmount ?: "", "示例平台当前垫资")

        pagerAdapter.bindData(contractDetail)
    }

    /**
     * 构建标签文本
     *
     */
    private fun buildLabel(title: String, desc: String): CharSequence {
        // Example: title "12" and desc "总租期(月)" give "12\n总租期(月)", length 9. Both spans then cover
        // 3 to 9, which is only the desc part.
        val builder = SpannableStringBuilder("$title\n$desc")
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_999999)),
            builder.length - desc.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A size of 10 with dip set to true renders as 10dp. EXCLUSIVE_INCLUSIVE means text
        // appended at the end would also take both styles.
        builder.setSpan(
            AbsoluteSizeSpan(10, true),
            builder.length - desc.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the library is in place before the layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitivity_contract_detail_monthly_payment)
        // Views must be wired and the pager adapter attached before loadDetail, because bindDetail
        // writes into them.
        initViews()
        loadDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any request code, as long as the child screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            loadDetail()
        }
    }

    override fun onClick(v: View?) {
        // v is asserted non-null; only llTop is handled.
        when (v!!.id) {
            R.id.llTop -> {
                if (contractDetail == null) return
                // Copies the contract's fields into a LeaseBillDetail for the popup, field by
                // field as assigned below.
                val leaseBillDetail = LeaseBillDetail()
                leaseBillDetail.billName = contractDetail!!.address
                leaseBillDetail.remark = contractDetail!!.currentMatAmount
                leaseBillDetail.status = contractDetail!!.currentMatAmount
                leaseBillDetail.dueDate = contractDetail!!.name
                leaseBillDetail.endDate = contractDetail!!.prepaidLease
                leaseBillDetail.startDate = contractDetail!!.totalLease
                leaseBillDetail.amount = contractDetail!!.monthlyRent
                val list: ArrayList<MonthlyPaymentBillDetailResp.LeaseDetailListResp> =
                    ArrayList()
                // A null or empty leaseDetailList yields an empty list, so the popup always
                // receives a non-null list of title/content copies.
                if (!contractDetail!!.leaseDetailList.isNullOrEmpty()) {
                    contractDetail!!.leaseDetailList!!.forEach {
                        list.add(MonthlyPaymentBillDetailResp.LeaseDetailListResp().apply {
                            this.title = it.title
                            this.content = it.content
                        })
                    }
                }
                leaseBillDetail.leaseDetailList = list
                // The popup is anchored to the content root and offset by that root's negative
                // width and height.
                val rootView = findViewById<View>(android.R.id.content)
                ContractDetailPopup(leaseBillDetail).withActivity(this)
                    .showAtOffset(rootView, -rootView.width, -rootView.height)
            }
        }
    }


    companion object {
        /**
         * Opens the screen without expecting a result; contractId may be null and is passed
         * through as is.
         */
        fun start(context: Context, contractId: String?) {
            val intent =
                Intent(context, MonthlyPaymentContractDetailActivity::class.java)
            intent.putExtra("contractId", contractId)
            context.startActivity(intent)
        }
    }

}
