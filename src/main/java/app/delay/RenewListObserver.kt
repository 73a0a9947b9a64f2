/*
 * Passes a renewal list page to the view once the refresh observer base has handled the page
 * result, skipping null bodies.
 */
package app.delay

import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.contract.delay.presenter.DelayListView
import com.bradevik.landlord.entity.DelayListResp

class RenewListObserver(
    private val listView: DelayListView,
    private val pageNo: Int?,
    refreshLayout: BltRefreshLayoutX,
    page: Int,
) : RefreshHttpObserver<DelayListResp>(listView as LoadingHttpObserver.LoadingPageable, refreshLayout, page) {
    override fun onResultOk(result: DelayListResp?) {
        super.onResultOk(result)
        if (result == null) return
        // The view receives the page number along with the list; pageNo!! throws if it is null.
        listView.httpRenewContractListCallback(result, pageNo!!)
    }
}
