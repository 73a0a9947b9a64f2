/*
 * Binds each pending-credential row: convert builds a three-line address and a score bonus label,
 * then passes the operator button to updateOperatorView, which sets the button's label, opacity
 * and visibility from the item's status.
 */
package com.bradevik.house.ui.score.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.WaitUploadHouseCredentialsResp

/**
 * 房屋分待上传证件
 */
class WaitUploadHouseCredentialsAdapter :
    BaseQuickAdapter<WaitUploadHouseCredentialsResp.DetailList, BaseViewHolder>(R.layout.recycle_item_house_score_upload_credentials) {

    /**
     * One builder shared by every bind. convert clears it first, so a recycled row never keeps the
     * previous row's address.
     */
    private val addressBuilder = StringBuilder()

    override fun convert(helper: BaseViewHolder, item: WaitUploadHouseCredentialsResp.DetailList) {
        addressBuilder.clear()
        // Joins subdistrict name, subdistrict address and detail address with newlines. For
        // example, fields A, B and C become three lines: A, B, C.
        addressBuilder
            .append(item.subdistrictName)
            .append("\n")
            .append(item.subdistrictAddress)
            .append("\n")
            .append(item.detailAddress)
        // The button stays registered for the adapter's item-child click callback in every status,
        // including gone and half-transparent, so a click handler has to check the item's status
        // itself.
        helper
            .setText(R.id.tvAddress, addressBuilder.toString())
            .setText(R.id.tvAddScore, "上传通过+${item.score}分")
            .addOnClickListener(R.id.bltTvOperator)
        val view = helper.getView<BltTextView>(R.id.bltTvOperator)
        updateOperatorView(view, item.status)
    }

    /**
     * 根据状态值更新相应的视图内容
     *
     * @param view 待更新的视图对象
     * @param status 当前状态值，用于判断如何更新视图
     */
    private fun updateOperatorView(view: BltTextView, status: Int) {
        // Every branch sets visibility explicitly because rows are recycled. A status-1 row bound
        // after a status-5 row would otherwise stay GONE. Status 0 or 2 shows the upload label at
        // full opacity, 1 shows the review label at half opacity, and anything else hides the
        // button.
        when (status) {
            0, 2 -> {
                view.visibility = View.VISIBLE
                view.text = "待上传"
                view.alpha = 1f
            }

            1 -> {
                view.visibility = View.VISIBLE
                view.text = "审核中"
                view.alpha = 0.5f
            }

            else -> {
                view.visibility = View.GONE
            }
        }
    }
}
