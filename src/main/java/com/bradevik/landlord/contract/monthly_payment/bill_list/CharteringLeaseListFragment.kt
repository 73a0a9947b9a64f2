/*
 * Lists the landlord's lease contracts and lets them request a new lease. After the view is
 * inflated, initViews sets up the adapter, header, click handlers and refresh hooks.
 * loadContractList then posts a page request, maps each returned lease into a BillItem for
 * CharteringLeaseListAdapter, replaces the list and fills the total texts. Pull-to-refresh and the
 * page-state retry both rerun loadContractList, and tapping a row opens the contract detail using
 * the contract id kept in BillItem.value. The new-lease button asks for confirmation before
 * posting an application.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bill3.BillItem
import app.callback.LoadingObserver
import app.loading.LoadingPage
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseStatisticsFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.BltRefreshLayout
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.lease_detail.MonthlyPaymentContractDetailActivity
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractListResp
import response.BltResponse

class CharteringLeaseListFragment : BltBaseStatisticsFragment(), View.OnClickListener {

    private val pageStateHelper = LoadingPage()
    /**
     * Sent as the page parameter of every list request; starts at 1.
     */
    var pageNumber = 1
    private val adapter = CharteringLeaseListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chartering_lease_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // initViews must run first, because the load's callbacks rely on the adapter binding and
        // the refresh layout set up there.
        loadContractList()
    }

    private fun initViews() {
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rvCharteringLeaseList))
        val header = LayoutInflater.from(activity)
            .inflate(
                R.layout.recycle_item_chartering_lease_header,
                requireView().findViewById(R.id.rvCharteringLeaseList),
                false
            )
        adapter.addHeaderView(header)
        requireView().findViewById<BltTextView>(R.id.bltTvNewCharteringLease)
            .setOnClickListener(this)
        // The detail screen receives the contract id that loadContractList stored in value; a
        // missing item passes null.
        adapter.setOnItemClickListener { _, _, position ->
            MonthlyPaymentContractDetailActivity.start(
                activity!!,
                adapter.getItem(position)?.value
            )
        }
        // A retry from the loading page and a pull-to-refresh both reload the same page.
        pageStateHelper.bind(requireView().findViewById<BltRefreshLayout>(R.id.bltRefreshLayout)) {
            loadContractList()
        }
        requireView().findViewById<BltRefreshLayout>(R.id.bltRefreshLayout)
            .setOnRefreshListener { loadContractList() }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.bltTvNewCharteringLease) {
            // Submitting needs an explicit confirm, and the negative button only closes the
            // dialog.
            AlterDialogBuilder(activity!!).setTitle("是否提交申请\n提交后会有工作人员联系您～")
                .setTextSize(16)
                .setNegativeButton("点错了, 暂时不用") { dialog, which -> dialog.dismiss() }
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    submitLeaseApplication()
                    // The request is started before the dialog is dismissed, and its result
                    // arrives through the observer in submitLeaseApplication.
                    dialog.dismiss()
                }.setNegativeTextColor2(R.color.gray_666666)
                .setPositiveTextColor2(R.color.ching_00b0bd)
                .show(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitLeaseApplication() {
        BltRequest.RequestStarter(this)
            .post("Compact/applyCreateCompact")
            .build()
            .execute(object : LoadingObserver<String>(activity) {
                // Success shows a toast, and the returned string is not used.
                override fun onResultOk(t: String?) {
                    AppUtils.showToastMessage("提交申请成功！")
                }

                override fun onResultNotOk(response: BltResponse<String>?) {
                    // A rejected application shows the server message in a dialog with one button.
                    AlterDialogBuilder(activity!!).setTitle(response?.message)
                        .setTextSize(16)
                        .setNegativeButton("知道了") { dialog, which -> dialog.dismiss() }
                        .setNeutralTextColor2(R.color.ching_00b0bd)
                        .show(childFragmentManager)
                }
            })
    }

    private fun loadContractList() {
        BltRequest.RequestStarter(this).post("Compact/compactList")
            .page(pageNumber)
            .build()
            .execute(object : LoadingHttpObserver<MonthlyPaymentContractListResp>(pageStateHelper) {
                override fun onResultOk(resp: MonthlyPaymentContractListResp?) {
                    super.onResultOk(resp)
                    val data = ArrayList<BillItem>()
                    // An empty or null lease list leaves data empty, and setNewData then clears
                    // the rows.
                    if (AppUtils.isCollectionNotEmpty(resp?.leaseList)) {
                        resp?.leaseList?.let {
                            for (item in it) {
                                // Every field of both layouts is filled whatever the status, and
                                // the adapter reads only the fields its chosen layout shows.
                                val billItem = BillItem()
                                // 两种列表项共用的字段
                                billItem.title = item.name // tvName
                                billItem.subtitle = item.address // tvAddress
                                billItem.value = item.contractId // 合同id
                                // 租约结束项字段
                                billItem.extra = item.leaseEndTime // tv_lease_end_date
                                // 租约中项字段
                                billItem.content = item.totalLease // tv_total_lease
                                billItem.remark = item.prepaidLease // tv_prepaid_lease
                                billItem.label = item.monthlyRent // tv_monthly_rent
                                billItem.code = item.currentMatAmount // tv_current_matched_funds
                                // leaseStatus becomes the row type, and the adapter has layouts
                                // only for TYPE_IN_LEASE (0) and TYPE_LEASE_END (1).
                                billItem.type =
                                    item.leaseStatus
                                data.add(billItem)
                            }
                        }
                    }
                    // Replaces rather than appends the rows, so each load shows only the latest
                    // response.
                    adapter.setNewData(data)
                    requireView().findViewById<TextView>(R.id.tvTotalMoney)
                        .setText(resp?.compactCan)
                    requireView().findViewById<TextView>(R.id.tvTotalMoneyTitle)
                        .setText(resp?.compactCanTitle)
                }

                // Stops the pull-to-refresh spinner when the observer completes, after the base
                // handling in super.onComplete.
                override fun onComplete() {
                    super.onComplete()
                    requireView().findViewById<BltRefreshLayout>(R.id.bltRefreshLayout)
                        .setRefreshing(false)
                }
            })
    }
}
