/*
 * Fetches the platform's important notices for the current co_id from
 * "Home/importantBannerNoticeList" and shows them as a list of title, description and image rows.
 * onCreate builds the toolbar and binds the nested adapter to the RecyclerView before initData
 * sends the first request. The loading status component is also given loadNotices as its retry
 * action. A successful response replaces the adapter's whole list through updateUI. Failures are
 * shown either as a page-level message or as a load-more failure, depending on pageNum.
 */
package com.bradevik.landlord.message.activitys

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
import com.bradevik.basic.entity.BannerBean
import com.bradevik.landlord.entity.ImportantBannerNoticeListEntity
import kotlinx.android.synthetic.main.activity_violation_warning.*
import response.BltResponse

@Route(path = "/MessageModule/importantPlatformNotice")
class ImportantPlatformNoticeActivity : BltBaseActivity() {

    private val adapter = ImportantPlatformNoticeAdapter()
    /**
     * Starts at 1 and is raised by updateUI after every successful response; the not-ok branch
     * reads it to choose between a full-page message (page 1) and a load-more failure.
     */
    private var pageNum = 1

    private fun initData() {
        // The lambda is the retry action, so a retry from the status page re-runs the same
        // request.
        mLoadingStatusComponent.bind(rv_violation_warning) { loadNotices() }
        loadNotices()
    }

    private fun initView() {
        adapter.bindToRecyclerView(rv_violation_warning)
        // Clears the list to empty, so the empty view set next is what shows until data arrives.
        adapter.setNewData(null)
        adapter.setEmptyView(R.layout.part_no_data, rv_violation_warning)
    }

    private fun loadNotices() {
        // Only co_id is sent; no page number goes to the server.
        BltRequest.RequestStarter(this).post("Home/importantBannerNoticeList")
                .addParam("co_id", AppPreferences.getCoId())
                .build()
                .execute(object : BaseResultObserver<ImportantBannerNoticeListEntity>() {
                    override fun onResultOk(entity: ImportantBannerNoticeListEntity?) {
                        super.onComplete()
                        updateUI(entity!!.banner_list)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Every network error releases the status component and fails the
                        // load-more footer, whatever the current page.
                        mLoadingStatusComponent.release()
                        adapter.loadMoreFail()
                    }

                    override fun onResultNotOk(response: BltResponse<ImportantBannerNoticeListEntity>?) {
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

    private fun initToolbar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        toolbar.setCustomTitle("平台重要公告")
    }

    private fun updateUI(listBean: List<BannerBean>) {
        // A non-empty list replaces the current data rather than appending. For example, on
        // pageNum 1 a response with 5 notices shows those 5 rows, and pageNum becomes 2.
        if (AppUtils.isCollectionNotEmpty(listBean)) {
            adapter.setNewData(listBean)
            adapter.loadMoreComplete()
            adapter.setEnableLoadMore(true)
        } else {
            // An empty response after the first page ends load-more; an empty first page only
            // completes it, leaving the empty view visible.
            if (pageNum > 1)
                adapter.loadMoreEnd()
            else
                adapter.loadMoreComplete()
        }
        pageNum++
    }

    /**
     * The layout must be set before the synthetic view references are used, and initView runs
     * before initData so the adapter is bound when results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_violation_warning)
        initToolbar()
        initView()
        initData()
    }

    /**
     * Binds each BannerBean to the notice item layout: the title, the descs text and an image
     * loaded by Glide.
     */
    class ImportantPlatformNoticeAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_important_platform_notice_list) {
        override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
            if (item != null) {
                helper!!.setText(R.id.tvMessageTitle, item.title)
                        .setText(R.id.tvMessageContent, item.descs)
                // iv_message_icon must be an ImageView in the item layout.
                val imageView: ImageView = helper.getView(R.id.iv_message_icon)
                // The image comes from imageUrl with loginLogoOptions applied as the default
                // request options.
                Glide.with(imageView.context)
                        .applyDefaultRequestOptions(GlideRequestOptionHolder.loginLogoOptions())
                        .load(item.imageUrl)
                        .into(imageView)
            }
        }

    }
}
