/*
 * Sends a tenant's confirm-or-refuse answer for a contract renewal, and loads contract detail,
 * passing each result back to the view. The confirm call posts three fields and, on success, shows
 * the data page, shows a toast and closes the view. The detail call goes through
 * ContractDetailObserver, which runs the base observer's handling of the result before handing the
 * entity to the view's callback.
 */
package app.contract.renew

import app.callback.LoadingObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.basic.utils.AppUtils
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.landlord.contract.renew.apply.presenter.RenewApplyPresenter
import com.bradevik.landlord.contract.renew.apply.presenter.RenewApplyView
import java.util.HashMap

class RenewApplyPresenterImpl(view: RenewApplyView) : BasePresenter<RenewApplyView>(view), RenewApplyPresenter {
    override fun httpConfirmContractRenewApply(contractId: String?, remark: String?, refuseOrConfirmFlag: Int) {
        // The capacity of 3 matches the three keys put below, and null contractId or remark values
        // are still stored as entries.
        val params = HashMap<String, Any?>(3)
        params["contract_id"] = contractId
        params["refusel_reason"] = remark
        params["is_refuse"] = refuseOrConfirmFlag

        BltRequest.RequestStarter(activity).post("Contract/confirmContractRenewApply").setType(1)
                .setParams(params).build().httpManager(object : LoadingObserver<String>(activity) {
            override fun onResultOk(data: String?) {
                view.showDataPage()
                AppUtils.showToastMessage("拒绝成功")
                view.finish()
            }
        })
    }

    override fun httpContractDetail(contractId: String?) {
        BltRequest.RequestStarter(activity).get("Contract/getDetail").setType(12)
                .addParam("contract_id", contractId).build().httpManager(ContractDetailObserver(view))
    }

    /**
     * The view is cast to LoadingPageable here, so a view that does not implement it throws
     * ClassCastException when the observer is built.
     */
    inner class ContractDetailObserver(view: RenewApplyView) : LoadingHttpObserver<ContractDetailEntity>(view as LoadingHttpObserver.LoadingPageable) {
        override fun onResultOk(data: ContractDetailEntity) {
            // The super call comes first, so whatever the base observer does with a successful
            // result happens before the view sees the data.
            super.onResultOk(data)
            // The qualified this picks the presenter's view rather than any view member the
            // observer may have.
            this@RenewApplyPresenterImpl.view.httpContractDetailCallback(data)
        }
    }
}
