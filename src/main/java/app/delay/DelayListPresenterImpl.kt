/*
 * Loads the paged list of contract renewal requests, either at once or after a delay, and can
 * cancel both a pending delayed start and a request already sent. It also confirms or refuses a
 * renewal application and fetches CoList data for the view. The entrance value from setEntrance
 * goes out with every list request. The latest request and the latest delayed start are kept in
 * fields so httpCancelRenewContractList can stop them.
 */
package app.delay

import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import app.callback.LoadingObserver
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.landlord.contract.delay.presenter.DelayListPresenter
import com.bradevik.landlord.contract.delay.presenter.DelayListView
import com.bradevik.landlord.entity.CoListBean
import response.BltResponse

class DelayListPresenterImpl(view: DelayListView) : BasePresenter<DelayListView>(view), DelayListPresenter {

    /**
     * Holds the latest list request so it can be cancelled; each new list call replaces it.
     */
    private var request: BltRequest? = null
    /**
     * Bound to the main looper, so delayed starts run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The latest delayed start, kept so it can be removed from the handler before it fires.
     */
    private var pendingRequest: Runnable? = null
    private var renewType: Int? = 0
    /**
     * Defaults to 1 until setEntrance is called; it is copied into each list request's parameters.
     */
    private var entrance: Int = 1

    override fun setEntrance(entrance: Int) {
        this.entrance = entrance
    }

    override fun httpRenewContractList(pageNo: Int?, pageSize: Int?, renewType: Int?, searchStr: String?) {
        httpRenewContractList(pageNo, pageSize, renewType, searchStr, 0L)
    }

    override fun httpRenewContractList(
        pageNo: Int?,
        pageSize: Int?,
        renewType: Int?,
        searchStr: String?,
        delayMills: Long,
    ) {
        val map = ArrayMap<String, Any?>()
        map["P"] = pageNo
        map["S"] = pageSize
        map["searchStr"] = searchStr
        map["type"] = renewType
        map["entrance"] = entrance

        this.renewType = renewType
        // The request is built inside the Runnable, so a delayed start reads activity and the
        // refresh layout when it runs, not when it is scheduled; pageNo must be non-null or the !!
        // throws.
        val start = Runnable {
            request = BltRequest.RequestStarter(activity).post("Selfapartmentcontract/getPostponeList")
                .putAll(map)
                .build()
                .execute(RenewListObserver(view, pageNo, view.provideBltSwipeRefreshLayout(), pageNo!!))
        }
        // A delay of 0 or less starts on the calling thread; e.g. 300 posts the start to the main
        // looper 300 ms later.
        if (delayMills > 0) {
            pendingRequest = start
            handler.postDelayed(start, delayMills)
        } else {
            start.run()
        }
    }

    override fun httpCancelRenewContractList() {
        // Removing the callback stops a start that has not fired yet; cancelling the request stops
        // one that was already sent.
        pendingRequest?.let { handler.removeCallbacks(it) }
        request?.cancel()
    }

    override fun httpConfirmContractRenewApply(contractId: String?, refusel_reason: String?, is_refuse: Int) {
        val map = HashMap<String, Any?>(3)
        map["contract_id"] = contractId
        map["refusel_reason"] = refusel_reason
        map["is_refuse"] = is_refuse
        // The contract id, refusal reason and refusal flag go in one POST, with entrance fixed at
        // 2.
        BltRequest.RequestStarter(activity).post("Contract/confirmContractRenewApply")
            .setEntrance(2)
            .putAll(map)
            .build()
            .execute(object : LoadingObserver<String>(activity) {
                override fun onResultOk(result: String?) {
                    view.httpConfirmContractRenewApplyCallback()
                }
            })
    }

    override fun httpGetCoList() {
        BltRequest.RequestStarter(activity!!).get("Home/getCoList")
            .setEntrance(4)
            .build()
            .execute(object : BaseResultObserver<CoListBean>() {
                // Failures and non-OK responses are dropped without telling the view.
                override fun onError(throwable: Throwable) {}

                override fun onResultNotOk(data: BltResponse<CoListBean>) {}

                override fun onResultOk(result: CoListBean?) {
                    // A null body also produces no callback.
                    result?.let {
                        view.httpGetCoListCallback(it)
                    }

                }
            })
    }
}
