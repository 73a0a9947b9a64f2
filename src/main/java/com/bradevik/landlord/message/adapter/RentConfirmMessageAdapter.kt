/*
 * Binds rent-adjustment confirmation messages into list rows. Each row shows the house, the time,
 * the new and old monthly rent in two colours, the commission ratio, and an agree button styled by
 * status. Rows in status "0" get a per-row CountDownTimer to overdueTime. Every running timer is
 * kept in the timers set and also stored in its countdown view's tag, so a recycled holder cancels
 * its old timer before starting a new one. cancelAllTimers stops every tracked timer at once. Taps
 * on the agree and no-agree views are registered as child clicks through BaseQuickAdapter.
 */
package com.bradevik.landlord.message.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.RentConfirmMessageResult

class RentConfirmMessageAdapter : BaseQuickAdapter<RentConfirmMessageResult.Item, BaseViewHolder>(R.layout.item_rent_confirm_message) {

    /**
     * Every timer started in convert and not yet replaced on rebind, so cancelAllTimers can reach
     * them.
     */
    private val timers = ArraySet<CountDownTimer>()

    /**
     * Each timer is cancelled, but the set itself is left unchanged.
     */
    fun cancelAllTimers() {
        for (timer in timers) {
            // Skips null entries.
            timer?:continue
            timer.cancel()
        }
    }

    override fun convert(helper: BaseViewHolder?, item: RentConfirmMessageResult.Item?) {
        helper?.setText(R.id.tvHouseName, "租约房源：${item?.houseAddress}")
        helper?.setText(R.id.tvTime, item?.createTimeDesc)
        val tvRentInfo = helper?.getView<TextView>(R.id.tvRentInfo)
        RichTextHelper.from(mContext, "当前租金调整为：${item?.applyMonthRent}元/月（原价${item?.oldMonthRent}元/月）")
                .select("${item?.applyMonthRent}元/月").textColorRes(R.color.color_ff3e33)
                .select("${item?.oldMonthRent}元/月").textColorRes(R.color.color_5791EE)
                .into(tvRentInfo)
        helper?.setText(R.id.tvRatioInfo, "佣金比例：${item?.daokeFeeStr}")
        val tvAgree = helper?.getView<BltTextView>(R.id.tvAgree)
        // In this library, setGone's boolean means "visible". Status "0" shows the countdown and
        // the no-agree view, while "1" and "2" hide them and grey the button. Any other status
        // leaves these views as the recycled holder had them.
        when (item?.status) {
            "0" -> {
                helper?.setGone(R.id.tvCountdown, true)
                helper?.setGone(R.id.tvNoAgree, true)

                tvAgree?.setSolidColorRes(R.color.color_5791EE)
                tvAgree?.setText("同意")
            }
            "1" -> {
                helper?.setGone(R.id.tvCountdown, false)
                helper?.setGone(R.id.tvNoAgree, false)

                tvAgree?.setSolidColorRes(R.color.color_bebebe)
                tvAgree?.setText("已同意")
            }
            "2" -> {
                helper?.setGone(R.id.tvCountdown, false)
                helper?.setGone(R.id.tvNoAgree, false)

                tvAgree?.setSolidColorRes(R.color.color_bebebe)
                tvAgree?.setText("不同意")
            }
        }

        val countdown = helper?.getView<TextView>(R.id.tvCountdown)
        //恢复时会重新回调，倒计时需要先取消
        (countdown?.tag as? CountDownTimer)?.apply {
            cancel()
            timers.remove(this)
        }
        if (item?.status == "0") {
            if (!TextUtils.isEmpty(item.overdueTime)) {
                // overdueTime is read as epoch seconds. For example, a deadline 90 s from now
                // gives 90000 ms. A past deadline gives a negative value, and CountDownTimer then
                // finishes at once, showing 0分0秒. Non-numeric text throws NumberFormatException.
                val countdownMills = item.overdueTime.toLong() * 1000L - System.currentTimeMillis()
                val timer = ConfirmCountdown(countdownMills, helper)
                timer.start()
                timers.add(timer)
                countdown?.tag = timer
            } else {
                helper?.setText(R.id.tvCountdown, "距反馈结束还剩【0分0秒】")
            }
        }
        // These register the two views for the adapter's child-click callback. Each click is
        // handled by whoever listens on the adapter.
        helper?.addOnClickListener(R.id.tvNoAgree)
        helper?.addOnClickListener(R.id.tvAgree)
    }
    /**
     * Ticks every 1000 ms and holds the row's view holder, so it updates whatever item that holder
     * currently shows.
     */
    private class ConfirmCountdown(val millis: Long, private val holder: BaseViewHolder?) :
            CountDownTimer(millis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 125500 ms gives 125 s, which is 2 minutes
            // and 5 seconds.
            val totalSecond = millisUntilFinished / 1000
            val minute = totalSecond / 60
            val second = totalSecond - minute * 60
            holder?.setText(R.id.tvCountdown, "距反馈结束还剩【${minute}分${second}秒】")
        }

        override fun onFinish() {
            holder?.setText(R.id.tvCountdown, "距反馈结束还剩【0分0秒】")
        }
    }

}
