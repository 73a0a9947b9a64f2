/*
 * Shows a paged list of unpaid bills with a time-range filter, and opens a bill's detail when a
 * row is tapped. The first load, pull-to-refresh, retry, filter changes and load-more all go
 * through loadBills, which posts the current filter, page and entrance. Each response is handled
 * by BillLoadCallback for the page it asked for: page 1 replaces the rows and later pages append.
 * pageNum moves only on success. entrance must be set before the view is created, because the
 * first request is sent from onViewCreated.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.loading.LoadingPage

import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseStatisticsFragment
import com.bradevik.basic.utils.BugManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.bill_detail.MonthlyPaymentBillDetailActivity
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillListResp

import kotlinx.android.synthetic.main.fragment_monthly_payment_unpaid_bill_list.*

class MonthlyPaymentUnpaidBillListFragment : BltBaseStatisticsFragment(), View.OnClickListener {

    // A new dialog starts from the current filterType. Picking an index reloads from page 1 and
    // updates the filter label text.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bltTvFilter -> {
                val dialog = BillListFilterDialog()
                dialog.filterType = filterType
                dialog.setOnFilterClickListener(object : BillListFilterDialog.OnFilterClickListener {
                    override fun onFilterClick(index: Int) {
                        filterType = index
                        loadBills(1)
                        setFilterLabel(index)
                    }
                })
                dialog.show(childFragmentManager)
            }
        }
    }

    private val adapter = MonthlyPaymentBillListAdapter()
    private val refreshHelper = LoadingPage()
    // Last page loaded successfully. Only BillLoadCallback changes it, so a failed load-more
    // leaves it as it was.
    private var pageNum = 1
    // Filter index sent as filter_type; it is also the index that setFilterLabel maps to a label.
    private var filterType = 1

    private fun initViews() {
        bltTvFilter.setOnClickListener(this)

        adapter.bindToRecyclerView(rvBillList)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Opens the detail only when there is an activity and the bill id is not empty;
            // otherwise it reports an exception instead of navigating.
            if (activity != null && !TextUtils.isEmpty(item?.billId)) {
                MonthlyPaymentBillDetailActivity.launch(activity!!, item?.billId, 1)
            } else {
                BugManager.getInstance().reportException(IllegalAccessException("瞎说，账单id怎么可能是空的"))
            }
        }

        // Asks for the page after the last loaded one; for example, pageNum 2 requests page 3.
        adapter.setOnLoadMoreListener({
            loadBills(pageNum + 1)
        }, rvBillList)

        val emptyView = LayoutInflater.from(activity!!)
                .inflate(R.layout.part_no_data, rvBillList, false)
        emptyView.findViewById<TextView>(R.id.tv_message).text = "暂无待付款账单"

        adapter.emptyView = emptyView

        // The loading page's callback and the swipe gesture both reload from page 1.
        refreshHelper.bind(swipeRefreshLayoutBillList) {
            loadBills(1)
        }
        swipeRefreshLayoutBillList.setOnRefreshListener {
            loadBills(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        loadBills(1)
    }


    // Each call builds a new POST. The page is also handed to the callback, so the response is
    // applied to the page it was requested for.
    private fun loadBills(page: Int) {
        val request = BltRequest.RequestStarter(this)
                .post("Order/unPaidOrderList")
                .addParam("filter_type", filterType)
                .addParam("P", page)
                .setEntrance(entrance)
                .build()
        request.execute(BillLoadCallback(page, this, refreshHelper, swipeRefreshLayoutBillList))
    }

    private fun setFilterLabel(index: Int) {
        // Indexes 1 to 6 each have a label; any other index leaves the current text.
        when (index) {
            1 -> bltTvFilter.text = "今日待付"
            2 -> bltTvFilter.text = "近三天待付"
            3 -> bltTvFilter.text = "近七天待付"
            4 -> bltTvFilter.text = "近一个月待付"
            5 -> bltTvFilter.text = "近三个月待付"
            6 -> bltTvFilter.text = "近六个月待付"
        }
    }

    // Holds the fragment explicitly to reach its adapter and pageNum. The view is cast to
    // BltRefreshLayoutX, so the swipe layout passed in must be that type or construction throws
    // ClassCastException.
    class BillLoadCallback(private val page: Int,
                           private val fragment: MonthlyPaymentUnpaidBillListFragment,
                           refreshHelper: LoadingPage, view: View)
        : RefreshHttpObserver<MonthlyPaymentBillListResp>(refreshHelper, view as BltRefreshLayoutX, page) {

        override fun onResultOk(resp: MonthlyPaymentBillListResp?) {
            super.onResultOk(resp)
            if (page == 1) {
                fragment.adapter.setNewData(resp?.billList)
                // A single-page result turns off load-more at once.
                if (resp?.maxPage == 1) {
                    fragment.adapter.loadMoreEnd()
                }
            } else {
                // A null bill list appends nothing. Load-more ends when the page equals maxPage,
                // for example page 3 when maxPage is 3.
                fragment.adapter.addData(resp?.billList ?: emptyList())
                fragment.adapter.loadMoreComplete()
                if (resp?.maxPage == page) {
                    fragment.adapter.loadMoreEnd()
                }
            }
            fragment.pageNum = page
        }

    }

    // Set by the hosting activity right after it creates this fragment, and read on every request.
    // It defaults to 1.
    var entrance = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_monthly_payment_unpaid_bill_list, container, false)
    }
}
