/*
 * Handles the renew-contract list response: the base refresh observer processes it first, and then
 * a non-null bean goes to the presenter's current view along with the page number.
 */
package contract.renew.list

import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.contract.renew.list.presenter.RenewContractListView
import com.bradevik.landlord.entity.RenewContractListBean

/**
 * The view is cast to LoadingPageable when the observer is built, so a null view, or one that does
 * not implement that type, throws at construction.
 */
class RenewContractListObserver(
    private val presenter: RenewContractListPresenterImpl,
    private val page: Int?, view: RenewContractListView?, refreshLayout: BltRefreshLayoutX?,
    position: Int
) :
    RefreshHttpObserver<RenewContractListBean?>(view as LoadingHttpObserver.LoadingPageable, refreshLayout, position) {
    override fun onResultOk(bean: RenewContractListBean?) {
        super.onResultOk(bean)

        // A null bean skips the callback. With a non-null bean, a null page throws at page!!.
        if (bean != null) {
            (presenter.attachedView() as RenewContractListView).httpRenewContractListCallback(bean, page!!)
        }
    }
}
