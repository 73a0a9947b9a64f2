/*
 * Binds BranchBankInfoBean rows into the same item_bank_info layout as the bank list, hiding the
 * logo and showing branch_bank_name. When searchKeyword is not blank, its matches are drawn in
 * red.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.bill.R
import com.bradevik.bill.entity.BranchBankInfoBean

/**
 * 选择支行适配器
 */
class ChoiceBranchBankAdapter :
    BaseQuickAdapter<BranchBankInfoBean, BaseViewHolder>(R.layout.item_bank_info) {

    /**
     * Starts empty, so no highlight shows until updateSearchKeyword receives a non-blank query.
     */
    var searchKeyword: String = ""

    override fun convert(helper: BaseViewHolder, item: BranchBankInfoBean) {
        helper.setText(R.id.tvBankName, item.branch_bank_name)
        helper.setGone(R.id.ivBankLogo, false)

        val tvBankName = helper.getView<TextView>(R.id.tvBankName)
        // When the keyword is blank, the plain text set above stays; otherwise RichTextHelper
        // rewrites the same TextView with the highlighted copy.
        if (searchKeyword.isNotBlank()) {
            RichTextHelper.from(mContext, item.branch_bank_name)
                .highlight(searchKeyword)
                .color(R.color.red_ff3333)
                .into(tvBankName)
        }
    }

    /**
     * 更新搜索关键字
     */
    fun updateSearchKeyword(searchStr: String) {
        // A blank query leaves the old keyword in place; notifyDataSetChanged rebinds every row,
        // and the activity calls setNewData right after.
        if (searchStr.isNotBlank()) {
            searchKeyword = searchStr
            notifyDataSetChanged()
        }
    }
}
