package presenter

import android.app.Activity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.bill.entity.CompleteBillDetail
import com.bradevik.bill.ui.complete.presenter.CompleteBillPresenter
import com.bradevik.bill.ui.complete.presenter.CompleteBillView

/**
 * Loads a received bill (the receipt of one bill head) for CompleteBillActivity.
 */
class CompleteBillPresenterImpl(view: CompleteBillView) : BasePresenter<CompleteBillView>(view), CompleteBillPresenter {

    override fun httpGetReceivedBill(billId: String?) {
        // Without an activity no request is sent, as in the unpaid bill presenter.
        val activity = getActivity() ?: return
        BltRequest.RequestStarter(activity).get("Bill/getHeadBillDetail")
            .putString("head_id", billId)
            .build()
            .execute(object : LoadingHttpObserver<CompleteBillDetail>(view as LoadingHttpObserver.LoadingPageable) {
                override fun onResultOk(detail: CompleteBillDetail?) {
                    super.onResultOk(detail)
                    view.httpGetReceivedBillCallback(detail)
                }
            })
    }
}
