/*
 * Backs the three tabs of the monthly-payment contract screen. Page 0 lists the 待还示例平台 bills
 * through UnpaidBillListAdapter. Pages 1 and 2 list unpaid and paid rent terms through two
 * separate RenterTermBillListAdapter instances. The list adapters are created with the pager, so
 * bindData can hand them data before or after their pages exist. instantiateItem inflates a page,
 * attaches the matching adapter to that page's RecyclerView, and wires a child-click handler that
 * opens the bill detail screen for the tapped row's billId.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bradevik.basic.utils.AppUtils
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.bill_detail.MonthlyPaymentBillDetailActivity
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractDetailResp

/**
 * @description 合同详情中待还、未付租期、已付租期三页共用的 ViewPager 适配器
 */
class LeaseDetailPagerAdapter : PagerAdapter() {
    /**
     * The adapters outlive the page views: a newly inflated RecyclerView for a page is attached to
     * the same adapter, so the page shows whatever bindData last set.
     */
    private val unpaidBillAdapter = UnpaidBillListAdapter()
    private val unpaidTermAdapter = RenterTermBillListAdapter()
    private val paidTermAdapter = RenterTermBillListAdapter()
    /**
     * Passed unchanged as the last argument of every
     * MonthlyPaymentBillDetailActivity.launchForResult call below.
     */
    private val listHeight = 290

    /**
     * Removes only the page view returned by instantiateItem; the adapters and their data stay for
     * the next inflation.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Replaces all three lists in one step: stayStillList goes to page 0, unpaidList to page 1 and
     * paidList to page 2. Pages not yet inflated show this data once their adapter is bound.
     */
    fun bindData(contractDetail: MonthlyPaymentContractDetailResp) {
        unpaidBillAdapter.setNewData(contractDetail.stayStillList)
        unpaidTermAdapter.setNewData(contractDetail.unpaidList)
        paidTermAdapter.setNewData(contractDetail.paidList)
    }

    /**
     * Positions past 2 throw, so getCount must stay 3 while only branches 0 to 2 exist. The
     * inflated view is added to the container and returned as its own key, which isViewFromObject
     * relies on.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
        var viewResultLayout: View
        when (position) {
            0 -> {
                viewResultLayout = view.inflate(
                    R.layout.pager_item_unpaid_bill_item_monthly_payment_contract_detail,
                    container, false
                )
                rvUnpaidBillList = viewResultLayout.findViewById<RecyclerView>(R.id.rvUnpaidBillList)
                // Binding first lets setEmptyView inflate part_no_data against this RecyclerView;
                // an empty list then shows that layout instead of rows.
                unpaidBillAdapter.bindToRecyclerView(rvUnpaidBillList)
                unpaidBillAdapter.setEmptyView(R.layout.part_no_data, rvUnpaidBillList)
                // Runs for row child views the row adapter registers as clickable, with i as the
                // row position. A null or empty billId shows a toast instead of opening the detail
                // screen.
                unpaidBillAdapter.setOnItemChildClickListener { _, _, i ->
                    val bill = unpaidBillAdapter.getItem(i)
                    if (!TextUtils.isEmpty(bill?.billId)) {
                        MonthlyPaymentBillDetailActivity.launchForResult(
                            container.context,
                            bill?.billId,
                            2,
                            listHeight
                        )
                    } else {
                        AppUtils.showToastMessage("居然没有bill_id，我实在跳不起来")
                    }
                }
            }
            1 -> {
                viewResultLayout = view.inflate(
                    R.layout.pager_item_rent_term_bill_item_monthly_payment_contract_detail,
                    container, false
                )
                // Pages 1 and 2 inflate the same layout and both look up rvBillData; only the
                // adapter bound to it differs.
                rvUnpaidRentTerm = viewResultLayout.findViewById<RecyclerView>(R.id.rvBillData)
                unpaidTermAdapter.bindToRecyclerView(rvUnpaidRentTerm)
                unpaidTermAdapter.setEmptyView(R.layout.part_no_data, rvUnpaidRentTerm)
                unpaidTermAdapter.setOnItemChildClickListener { _, _, i ->
                    val bill = unpaidTermAdapter.getItem(i)
                    if (!TextUtils.isEmpty(bill?.billId)) {
                        MonthlyPaymentBillDetailActivity.launchForResult(
                            container.context,
                            bill?.billId,
                            2,
                            listHeight
                        )

                    } else {
                        AppUtils.showToastMessage("居然没有bill_id，我实在跳不起来")
                    }
                }
            }
            2 -> {
                viewResultLayout = view.inflate(
                    R.layout.pager_item_rent_term_bill_item_monthly_payment_contract_detail,
                    container, false
                )
                rvPaidRentTerm = viewResultLayout.findViewById<RecyclerView>(R.id.rvBillData)
                paidTermAdapter.bindToRecyclerView(rvPaidRentTerm)
                paidTermAdapter.setEmptyView(R.layout.part_no_data, rvPaidRentTerm)
                paidTermAdapter.setOnItemChildClickListener { _, _, i ->
                    val bill = paidTermAdapter.getItem(i)
                    if (!TextUtils.isEmpty(bill?.billId)) {
                        MonthlyPaymentBillDetailActivity.launchForResult(
                            container.context,
                            bill?.billId,
                            2,
                            listHeight
                        )
                    } else {
                        AppUtils.showToastMessage("居然没有bill_id，我实在跳不起来")
                    }
                }
            }
            else -> {
                throw IllegalStateException("好像没有这么多页啊？？？")
            }
        }
        container.addView(viewResultLayout)
        return viewResultLayout
    }

    /**
     * The key object and the page view are the same instance, so equality identifies the page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return 3
    }

    /**
     * Supplies the tab titles once the activity calls setupWithViewPager. The order must follow
     * the branches of instantiateItem.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "待还示例平台"
            1 -> "未付租期"
            2 -> "已付租期"
            else -> "未知"
        }
    }

    /**
     * Assigned and read only inside instantiateItem; each holds the most recently inflated
     * RecyclerView of its page.
     */
    private lateinit var rvUnpaidBillList: RecyclerView
    private lateinit var rvUnpaidRentTerm: RecyclerView
    private lateinit var rvPaidRentTerm: RecyclerView
}
