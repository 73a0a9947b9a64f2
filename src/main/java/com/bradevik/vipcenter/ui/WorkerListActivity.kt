/*
 * Shows a paged employee list loaded from User/getEmployeeList, with pull-to-refresh and
 * load-more. onCreate wires the adapter, the loading page and the refresh layout, then requests
 * page 1. Every request goes through requestWorkerList, whose observer replaces the rows on page 1
 * or appends them on later pages, then records the page that succeeded.
 */
package com.bradevik.vipcenter.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.databinding.ActivityWorkerListBinding
import com.bradevik.vipcenter.entity.EmployeeListResp

@Route(path = "/memberCenterModule/personListPage")
class WorkerListActivity : BltBaseActivity() {

    private lateinit var binding: ActivityWorkerListBinding
    private val loadingHelper = LoadingPage()

    /**
     * Last page that loaded successfully. It is set only in onResultOk, so a failed load-more
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    private var page = 1
    private val adapter = WorkerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWorkerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter.bindToRecyclerView(binding.workerList)
        adapter.setEmptyView(R.layout.part_no_data, binding.workerList)

        loadingHelper.bind(binding.refreshLayout) {
            requestWorkerList(1)
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                requestWorkerList(1)
            }
            setOnLoadMoreListener {
                // For example, after page 3 has loaded, page is 3, so load-more requests page 4.
                requestWorkerList(page + 1)
            }
        }

        requestWorkerList(1)

        BltStatusBarManager(this)
            .setStatusBarColor(ContextCompat.getColor(this, R.color.blue_4e8cee))
    }

    private fun requestWorkerList(pageNo: Int) {
        BltRequest.RequestStarter(this).url("User/getEmployeeList").build().execute(
            object : RefreshHttpObserver<EmployeeListResp>(loadingHelper, binding.refreshLayout, pageNo) {
                override fun onResultOk(resp: EmployeeListResp?) {
                    super.onResultOk(resp)
                    // Page 1 replaces the rows with whatever list came back. Later pages append
                    // only a non-null list, so a null list on page 3 leaves the rows as they were.
                    if (pageNo == 1)
                        adapter.setNewData(resp?.list)
                    else if (resp?.list != null)
                        adapter.addData(resp.list!!)
                    // endLoadMore is called only when this page had items; an empty or null list
                    // skips the call.
                    if (resp?.list?.isNotEmpty() == true)
                        binding.refreshLayout.endLoadMore()
                    // The notice banner is hidden when notice_str is null or empty, and shown
                    // otherwise.
                    binding.tips.visibility = if (resp?.notice_str.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tips.text = resp?.notice_str
                    this@WorkerListActivity.page = pageNo
                }
            })
    }

    /**
     * Each row shows the item's name, mobile number and role name, each after a fixed Chinese
     * label.
     */
    class WorkerAdapter : BaseQuickAdapter<EmployeeListResp.Item, BaseViewHolder>(R.layout.item_worker_list) {
        override fun convert(helper: BaseViewHolder, item: EmployeeListResp.Item) {
            helper.setText(R.id.tvName, "名字：${item.name}")
                .setText(R.id.tvMobile, "手机号：${item.mobile}")
                .setText(R.id.tvRole, "角色：${item.role_name}")
        }
    }
}
