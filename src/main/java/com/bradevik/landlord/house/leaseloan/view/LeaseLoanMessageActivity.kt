/*
 * Lists lease-loan messages page by page for the stored company and user ids. initData2 reads
 * those ids, shows the loading page, sets up the list and requests page 1. The presenter returns
 * results through showMessage, which replaces or appends rows. It also decides whether load-more
 * continues by comparing the presenter's counter with the page last requested. Load-more and retry
 * both request again through the presenter.
 */
package com.bradevik.landlord.house.leaseloan.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.widgets.snackbar.Prompt
import com.bradevik.basic.widgets.snackbar.SnackbarHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.LeaseLoanMessage
import com.bradevik.landlord.entity.Info
import com.bradevik.landlord.house.leaseloan.adapter.LeaseLoanMessageAdapter
import com.bradevik.landlord.house.leaseloan.presenter.LeaseLoanMessagePresenter
import com.bradevik.landlord.house.leaseloan.presenter.impl.LeaseLoanMessagePresenterImpl
import com.bradevik.landlord.house.leaseloan.view.interfaces.ILeaseLoanMessageView
import kotlinx.android.synthetic.main.activity_lease_loan_message.*

/**
 * 贷款信息记录
 */
@Route(path = "/financeModule/contractLoanBillMessage")
class LeaseLoanMessageActivity :BaseActivity<LeaseLoanMessagePresenter>(), ILeaseLoanMessageView {


    // 贷款记录数组
    private val infoList: MutableList<Info> = arrayListOf()

    // Assigned in setupRecyclerView, which runs before the first request, so showMessage and
    // retryLoading can rely on it.
    private lateinit var adapter: LeaseLoanMessageAdapter

    // Both ids are set in initData2 before any request reads them.
    private lateinit var coId: String
    private lateinit var landUserId: String

    override fun createPresenter(): LeaseLoanMessagePresenter {
        return LeaseLoanMessagePresenterImpl(this, this)
    }

    fun setupRecyclerView() {
        rvLeaseLoanMessage.layoutManager = LinearLayoutManager(this)
        rvLeaseLoanMessage.setHasFixedSize(true)
        adapter = LeaseLoanMessageAdapter(R.layout.item_lease_loan_message, infoList)
        adapter.bindToRecyclerView(rvLeaseLoanMessage)
        // Shown when the adapter holds no rows, for example when page 1 returns an empty list.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.part_no_data, null, false))
        adapter.setOnLoadMoreListener({
            // The next page number comes from the presenter's counter rather than a local
            // increment, so page moves only when the presenter has advanced it.
            page = presenter.getCurrentPage()
            presenter.getLeaseLoanMessage(page, coId, landUserId)
        }, rvLeaseLoanMessage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lease_loan_message
    }

    @SuppressLint("InflateParams")
    override fun initData2(savedInstanceState: Bundle?) {
        coId = com.bradevik.basic.utils.AppPreferences.getCoId()
        landUserId = AppPreferences.getBltUserId()

        // 显示加载页面
        showLoadingPage()

        setupRecyclerView()

        initData()
    }

    fun initData() {
        presenter.getLeaseLoanMessage(page, coId, landUserId)
    }

    private var page = 1

    /**
     * 显示加载的页面
     */
    override fun showLoadingPage() {
        // The first call attaches the page view to rlNeedAttachView; once pageManager exists,
        // later calls show loading through it.
        if (pageManager == null) {
            attachPageView(R.id.rlNeedAttachView)
        } else {
            pageManager.showLoading()
        }

    }

    /**
     * 显示借款信息列表
     */
    override fun showMessage(leaseLoanMessage: LeaseLoanMessage) {
        // Page 1 replaces all rows, which also covers a retry; any other page appends to the rows
        // already shown.
        if (page == 1) {
            adapter.setNewData(leaseLoanMessage.infoList)
            adapter.notifyDataSetChanged()
        } else {
            adapter.addData(leaseLoanMessage.infoList)
            adapter.notifyDataSetChanged()
        }

        // If the counter has not moved past the requested page, load-more ends; for example,
        // counter 1 after requesting page 1 ends it. Otherwise the footer is reset, so the next
        // scroll to the end fires the load-more listener again.
        if (presenter.getCurrentPage() <= page) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun showNetworkError() {
        // A network error restores the content view, if a page manager exists, instead of leaving
        // the loading page up.
        pageManager?.showContent()
    }

    override fun showRequestError(errorMessage: String?) {
        SnackbarHelper.showSnackbar(this, errorMessage, Prompt.WARNING)
    }

    override fun retryLoading() {
        super.retryLoading()
        // A retry starts again from page 1 and closes load-more before requesting. Passing true to
        // loadMoreEnd hides the end footer in this adapter library.
        page = 1
        adapter.loadMoreEnd(true)
        presenter.getLeaseLoanMessage(page, coId, landUserId)
    }


}
