/*
 * Handles the bill-detail response: after the base loading observer runs, it tells the view
 * whether confirming the bill is allowed, then passes the detail on.
 */
package app.bill2

import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.bill.ui.unpaid.presenter.UnpaidBillDetailView
import com.bradevik.componentservice.entity.BillDetail

class BillDetailObserver(
    private val detailView: UnpaidBillDetailView
) : LoadingHttpObserver<BillDetail>(detailView as LoadingHttpObserver.LoadingPageable) {
    override fun onResultOk(detail: BillDetail?) {
        super.onResultOk(detail)
        // A null detail counts as not allowed; only a flag of exactly 1 allows it.
        detailView.isAccessConfirmBill(detail != null && detail.isAccessConfirmBill == 1)
        detailView.httpUnpaidBillDetailCallback(detail)
    }
}
