/*
 * Drives the unpaid-bill detail screen's three server calls: loading the detail, marking the bill
 * as paid offline, and deleting it. Detail results go through BillDetailObserver, which feeds the
 * view. The offline-pay and delete calls share one success path: a toast, an
 * OfflinePaySuccessEvent posted on the default EventBus, and closing the view. The payment channel
 * name is turned into a numeric code before it is sent.
 */
package app.bill2

import android.text.TextUtils
import androidx.collection.ArrayMap
import app.callback.LoadingObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.bill.ui.unpaid.presenter.UnpaidBillDetailPresenter
import com.bradevik.bill.ui.unpaid.presenter.UnpaidBillDetailView
import com.bradevik.landlord.entity.OfflinePaySuccessEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

class UnpaidBillDetailPresenterImpl
/**
 * 初始化方法
 */(view: UnpaidBillDetailView) : BasePresenter<UnpaidBillDetailView>(view), UnpaidBillDetailPresenter {

    override fun httpUnpaidBillDetail(billAllId: String?,entrance: Int?) {
        if(activity == null){
            return
        }

        // entrance!! throws on null, so callers must always pass an entrance; the call is skipped
        // when no activity is attached.
        BltRequest.RequestStarter(activity!!).get("Bill/getBillDetail")
            .setEntrance(entrance!!)
            .putString("bill_all_id",billAllId)
            .build()
            .execute(BillDetailObserver(view))
    }

    override fun httpOfflinePay(type: String?, billAllId: String?, date: Date?, channel: String?) {
        // The channel travels as a code, not as the displayed name; see getOfflineChannelByName
        // for the mapping.
        val offLinePayChannel = getOfflineChannelByName(channel)
        val map = ArrayMap<String, Any?>()
        map["type"] = type
        map["bill_all_id"] = billAllId
        map["off_line_pay_channel"] = offLinePayChannel
        // The date is sent as text formatted by DateFormatHelper, not as a timestamp.
        map["trade_time"] = DateFormatHelper.getInstance().formatDate(date)

        BltRequest.RequestStarter(activity).post("Bill/offLinePay")
            .putAll(map)
            .build()
            .execute(object : LoadingObserver<String>(activity){
                override fun onResultOk(result: String?) {
                    AppUtils.showToastMessage("线下核销完成")
                    EventBus.getDefault().post(OfflinePaySuccessEvent())
                    view.finish()
                }
            })
    }

    override fun httpDropLandBill(billAllId: String?) {
        BltRequest.RequestStarter(activity).post("Bill/dropLandBill")
            .putString("bill_all_id", billAllId)
            .build()
            .execute(object : LoadingObserver<String>(activity) {
                override fun onResultOk(result: String?) {
                    AppUtils.showToastMessage("账单删除成功")
                    // Deletion posts the same OfflinePaySuccessEvent as offline payment, so any
                    // subscriber to that event receives both outcomes alike.
                    EventBus.getDefault().post(OfflinePaySuccessEvent())
                    view.finish()
                }
            })
    }

    /**
     * 根据渠道名称获取渠道
     */
    private fun getOfflineChannelByName(channelName: String?): Int {
        // The default for any name not matched below, including null or empty; e.g. "现金" yields
        // 115, while an unlisted name such as "其他" keeps 130.
        var offLinerChannel = 130//其他
        if (!TextUtils.isEmpty(channelName)) {
            // The when has no else branch, so an unmatched name leaves the default untouched.
            when (channelName) {
                "微信" -> offLinerChannel = 110
                "现金" -> offLinerChannel = 115
                "银行转账" -> offLinerChannel = 120
                "支付宝" -> offLinerChannel = 105
                "POS机刷卡" -> offLinerChannel = 125
            }
        }
        return offLinerChannel
    }


}
