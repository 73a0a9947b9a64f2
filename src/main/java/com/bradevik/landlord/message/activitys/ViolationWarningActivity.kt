/*
 * Shows the current co_id's violation warnings as a paged list fetched from
 * "Message/getWarningImList", 10 per page. Load-more and the status-page retry both call
 * loadWarnings, which requests the page held in pageNum. Each successful response is appended by
 * updateUI, which also advances pageNum. Tapping a row opens ViolationWarningDetailActivity with
 * that warning's message and appeal ids. Each row shows a red dot when the warning is not marked
 * read.
 */
package com.bradevik.landlord.message.activitys

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GlideRequestOptionHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.ViolationWarningEntity
import kotlinx.android.synthetic.main.activity_violation_warning.*
import response.BltResponse

/**
 * 消息系统---违规预警
 */
@Route(path = "/MessageModule/violationWarningListVCAction")
class ViolationWarningActivity : BltBaseActivity() {

    /**
     * The next page to request. It advances only in updateUI, so a page that fails is requested
     * again by the next load-more.
     */
    private var pageNum = 1
    private val adapter = ViolationWarningAdapter()

    private fun initData() {
        // The lambda is the retry action of the status page.
        mLoadingStatusComponent.bind(rv_violation_warning) { loadWarnings() }
        loadWarnings()
    }

    private fun initView() {
        adapter.bindToRecyclerView(rv_violation_warning)
        adapter.setNewData(null)
        adapter.setEmptyView(R.layout.part_no_data, rv_violation_warning)
        // The load-more footer calls loadWarnings, which sends the current pageNum.
        adapter.setOnLoadMoreListener({ loadWarnings() }, rv_violation_warning)
        adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { listAdapter, _, position: Int ->
                    val data = listAdapter.data
                    // The adapter holds ViolationWarning items, so the clicked position's item is
                    // cast back to read its ids.
                    val bean = data[position] as ViolationWarningEntity.ViolationWarning
                    val intent = Intent(this, ViolationWarningDetailActivity::class.java)
                    intent.putExtra("messageId", bean.message_id)
                    // Passes a_id as "appealId" and message_id as "messageId" to the detail
                    // screen.
                    intent.putExtra("appealId", bean.a_id)
                    startActivity(intent)
                }
    }

    private fun loadWarnings() {
        // Only the first page shows the full loading page; later pages rely on the load-more
        // footer.
        if (pageNum == 1) {
            mLoadingStatusComponent.showLoadingPage()
        }

        BltRequest.RequestStarter(this).post("Message/getWarningImList")
                .addParam("co_id", AppPreferences.getCoId())
                .addParam("P", pageNum.toString())
                .addParam("S", "10")
                .build()
                .execute(object : BaseResultObserver<ViolationWarningEntity>() {
                    override fun onResultOk(entity: ViolationWarningEntity?) {
                        mLoadingStatusComponent.showDataPage()
                        updateUI(entity!!.list)
                    }

                    override fun onResultNotOk(response: BltResponse<ViolationWarningEntity>?) {
                        // A not-ok first page shows the server message on the status page; a later
                        // page only fails the footer, so it can be retried.
                        if (pageNum == 1) {
                            mLoadingStatusComponent.release()
                            if (response?.message() != null) {
                                mLoadingStatusComponent.setMessage(response.message())
                            }
                        } else {
                            adapter.loadMoreFail()
                        }
                    }
                })
    }

    private fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

    }

    private fun updateUI(listBean: List<ViolationWarningEntity.ViolationWarning>) {
        if (AppUtils.isCollectionNotEmpty(listBean)) {
            // Pages are appended. For example, two full pages of 10 give 20 rows, and pageNum
            // becomes 3.
            adapter.addData(listBean)
            adapter.loadMoreComplete()
            adapter.setEnableLoadMore(true)
        } else {
            // An empty later page ends load-more; an empty first page completes it and leaves the
            // empty view showing.
            if (pageNum > 1)
                adapter.loadMoreEnd()
            else
                adapter.loadMoreComplete()
        }
        // Also advances after an empty response, so a further load-more asks for the following
        // page.
        pageNum++
    }

    /**
     * The content view is set before initView and initData touch the synthetic views, and the
     * adapter is bound before the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_violation_warning)
        initStatusBar()
        initView()
        initData()
    }

    class ViolationWarningAdapter : BaseQuickAdapter<ViolationWarningEntity.ViolationWarning, BaseViewHolder>(R.layout.item_violation_warning_list) {
        override fun convert(helper: BaseViewHolder?, item: ViolationWarningEntity.ViolationWarning?) {
            if (item != null) {
                helper!!.setText(R.id.tvMessageTitle, item.message_title)
                        .setText(R.id.tv_message_time, item.time)
                        .setText(R.id.tvMessageContent, item.message_content)
                        .setVisible(R.id.red_dot, "1" != item.is_read)
                val imageView: ImageView = helper.getView(R.id.iv_message_icon)
                // The row icon is loaded from the warning's icon URL with loginLogoOptions as the
                // default options.
                Glide.with(imageView.context)
                        .applyDefaultRequestOptions(GlideRequestOptionHolder.loginLogoOptions())
                        .load(item.icon)
                        .into(imageView)
            }
        }

    }
}
