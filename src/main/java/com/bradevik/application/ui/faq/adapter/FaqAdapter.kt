/*
 * Binds common-problem entries to rows of layout_adapter_faq. Each row shows the entry's name, and
 * a tap opens the shared web route with that entry's url and title.
 */
package com.bradevik.application.ui.faq.adapter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.application.R
import com.bradevik.application.entity.CommonProblemsResult
import com.bradevik.basic.router.Router

class FaqAdapter :
    BaseQuickAdapter<CommonProblemsResult, BaseViewHolder>(
        R.layout.layout_adapter_faq) {

    override fun convert(helper: BaseViewHolder?, item: CommonProblemsResult?) {
        // Throws if the holder is null. A null item leaves the row's text null, and a tap then
        // opens the web route with null url and title.
        helper!!.setText(R.id.mFaqName, item?.name)
        helper.itemView.setOnClickListener {
            openProblem(item, it)
        }
    }

    @SensorsDataInstrumented
    private fun openProblem(item: CommonProblemsResult?, it: View) {
        val bundle = Bundle()
        bundle.putString("url", item?.url)
        bundle.putString("title", item?.name)
        Router.getInstance().navigateWithBundle("/common/web", bundle)
        // The click is reported to the analytics helper only after the navigation call returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
