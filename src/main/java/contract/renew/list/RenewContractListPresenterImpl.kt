/*
 * Builds and sends the renew-contract list, company-list and renewal-confirmation requests, and
 * routes each result to the attached view. The list request is kept so that
 * httpCancelRenewContractList can cancel it. The entrance set through setEntrance goes into every
 * later list request.
 */
package contract.renew.list

import androidx.collection.ArrayMap
import app.callback.LoadingObserver
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.landlord.contract.renew.list.presenter.RenewContractListPresenter
import com.bradevik.landlord.contract.renew.list.presenter.RenewContractListView
import com.bradevik.landlord.entity.CoListBean
import response.BltResponse

class RenewContractListPresenterImpl(view: RenewContractListView?) : BasePresenter<RenewContractListView?>(view), RenewContractListPresenter {
    /**
     * Only the most recent list request is held; each new call overwrites the earlier one, which
     * can then no longer be cancelled here.
     */
    private var request: BltRequest? = null

    private var renewType: Int? = 0

    /**
     * Starts at 1 and is sent as the entrance parameter until setEntrance changes it.
     */
    private var entrance: Int = 1

    // Gives observers declared outside this class access to the protected view.
    fun attachedView(): BaseView? = view

    /**
     * Delegates with timestamp set to 0.
     */
    override fun httpRenewContractList(page: Int?, size: Int?, renewType: Int?, searchStr: String?) {
        httpRenewContractList(page, size, renewType, searchStr, 0)
    }


    override fun setEntrance(entrance: Int) {
        this.entrance = entrance
    }

    /**
     * The timestamp argument is not put into the parameters. A null page is stored in the map, but
     * the call then fails at page!! while the observer is being created, after build() has already
     * run.
     */
    override fun httpRenewContractList(page: Int?, size: Int?, renewType: Int?, searchStr: String?, timestamp: Long) {
        val parameters: MutableMap<String, Any?> = ArrayMap()
        parameters.put("P", page)
        parameters.put("S", size)
        parameters.put("searchStr", searchStr)
        parameters.put("renew_type", renewType)
        parameters.put("entrance", entrance)
        this.renewType = renewType

        request = BltRequest.RequestStarter(activity)
            .post("Contract/getContractRenewList")
            .addParams(parameters)
            .build()
            .execute(RenewContractListObserver(this, page, view as RenewContractListView, (view as RenewContractListView).provideBltSwipeRefreshLayout(), page!!))
    }

    /**
     * Request mode 4 is passed as given. Errors and not-ok responses are ignored, and an ok result
     * that is null produces no callback.
     */
    override fun httpGetCoList() {
        BltRequest.RequestStarter(activity)
            .get("Home/getCoList")
            .setRequestMode(4)
            .build()
            .execute(object : BaseResultObserver<CoListBean>() {
                override fun onError(throwable: Throwable) {
                }

                override fun onResultNotOk(data: BltResponse<CoListBean>) {
                }

                override fun onResultOk(result: CoListBean?) {
                    if (result != null) {
                        // view!! throws if the view is null when the response arrives.
                        view!!.httpGetCoListCallback(result)
                    }
                }
            })
    }

    override fun httpCancelRenewContractList() {
        // Cancels only the request from the latest list call; the company-list and confirmation
        // requests are not stored, so they cannot be cancelled here.
        if (request != null) {
            request!!.cancel()
        }
    }

    /**
     * type is sent unchanged under the key is_refuse, and remark under refusel_reason. Nothing is
     * inverted here.
     */
    override fun httpConfirmContractRenewApply(contractId: String?, remark: String?, type: Int) {
        // The initial capacity of 3 matches the three parameters added below.
        val params: HashMap<String, Any?> = HashMap(3)
        params.put("contract_id", contractId)
        params.put("refusel_reason", remark)
        params.put("is_refuse", type)
        BltRequest.RequestStarter(activity)
            .post("Contract/confirmContractRenewApply")
            .setRequestMode(2)
            .addParams(params)
            .build()
            .execute(object : LoadingObserver<String?>(activity) {
                // The returned string is ignored; the view is only told that the confirmation
                // succeeded.
                override fun onResultOk(bean: String?) {
                    (view as RenewContractListView).httpConfirmContractRenewApplyCallback()
                }
            })
    }
}
