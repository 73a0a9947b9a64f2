/*
 * Binds one score change row: time, the score change coloured by its sign, a description, and a
 * right arrow when the record has a jump button.
 */
package com.bradevik.house.ui.score.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.AppUtils
import com.bradevik.house.R
import com.bradevik.house.entity.ScoreChangeDetailResp

class ScoreChangeDetailAdapter :
    BaseQuickAdapter<ScoreChangeDetailResp.ModifyDetailList, BaseViewHolder>(R.layout.recycle_item_score_change_detail) {

    //含负号的分数用绿色，其余用橙色
    private fun getScoreColor(score: String?): Int {
        // A '-' anywhere makes it green, so "-2" is green while "+3", "5" and null fall through to
        // orange.
        if (score?.contains('-') == true) {
            return ContextCompat.getColor(mContext, R.color.green_3bc48b)
        }
        return ContextCompat.getColor(mContext, R.color.yellow_ef7a25)
    }

    override fun convert(helper: BaseViewHolder?, item: ScoreChangeDetailResp.ModifyDetailList?) {

        if (null == helper) return
        if (null == item) return

        //原因 分数变更
        val content =
            item.modifyContent?.replace("\\n", "\n").let { if (TextUtils.isEmpty(it)) "暂无描述" else it }

        val tvContent = helper.getView<TextView>(R.id.tvContent)

        // content turns literal backslash-n pairs into line breaks; because let runs even on null,
        // a null or empty text becomes the "暂无描述" placeholder.
        helper.setText(R.id.tvTime, item.modifyTime)
            .setText(R.id.tvModifyScore, item.scoreModify)
            .setText(R.id.tvContent, content)
            .setTextColor(R.id.tvModifyScore, getScoreColor(item.scoreModify))

        // Both branches set the drawables, so a recycled row never keeps a stale arrow.
        if (AppUtils.isStringValid(item.gotoBtn)) {
            tvContent?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0)
        }else{
            tvContent?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


    }
}
