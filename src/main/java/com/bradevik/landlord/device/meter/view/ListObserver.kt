/*
 * Handles one page response for AbnormalMeterNoticeActivity. Page 1 replaces the adapter's data,
 * and later pages append to it. It then decides whether load-more may continue, shows the total
 * count with the number highlighted, and records the loaded page on the activity. The constructor
 * casts refreshLayout to BltRefreshLayoutX, so callers must pass one.
 */
package com.bradevik.landlord.device.meter.view

import android.view.View
import android.widget.TextView
import app.loading.LoadingPage
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.AbnormalMeterNoticeResp

class ListObserver(
    private val page: Int,
    private val activity: AbnormalMeterNoticeActivity,
    loadingPage: LoadingPage,
    refreshLayout: View
) :
    RefreshHttpObserver<AbnormalMeterNoticeResp>(
        loadingPage, refreshLayout as BltRefreshLayoutX, page
    ) {

    override fun onResultOk(resp: AbnormalMeterNoticeResp?) {
        super.onResultOk(resp)
        // A null list on page 1 is handed to setNewData as is, while appending uses orEmpty so a
        // missing list adds nothing.
        if (page == 1) {
            activity.adapter.setNewData(resp?.list)
        } else {
            activity.adapter.addData(resp?.list.orEmpty())
            activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).completeLoadMore()
        }
        // Stop loading more once everything is loaded or a page comes back empty
        if ((resp?.count ?: 0) > activity.adapter.itemCount) {
            if ((resp?.list?.size ?: 0) == 0) {
                activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).endLoadMore()
            }
        } else {
            activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).endLoadMore()
        }
        RichTextHelper.from(activity, "共${resp?.count ?: 0}条")
            .appendText("${resp?.count ?: 0}").setColorRes(R.color.color_4e8cee)
            .applyTo(activity.findViewById(R.id.tvNumber))
        activity.findViewById<TextView>(R.id.tvNumber).visibility = View.VISIBLE
        // Written last and only on success, so a failed request leaves page unchanged for the
        // activity's next page + 1.
        activity.page = page
    }
}
