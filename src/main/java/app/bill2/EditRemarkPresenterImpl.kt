/*
 * Sends a bill's remark text, the old picture id and any new photo files in one POST to
 * Bill/saveBillLog, and tells the view once the server reports success.
 */
package app.bill2

import app.callback.LoadingObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.bill.ui.unpaid.presenter.EditRemarkPresenter
import com.bradevik.bill.ui.unpaid.presenter.EditRemarkView
import java.io.File

class EditRemarkPresenterImpl(view: EditRemarkView) : BasePresenter<EditRemarkView>(view), EditRemarkPresenter {
    override fun httpSaveRemark(billAllId: String?, describe: String?, oldPictureId: String?, files: List<File>?) {
        // Without an attached activity there is no context to start the request, so nothing is
        // sent and the view gets no callback.
        if(activity == null){
            return
        }

        BltRequest.RequestStarter(activity!!).post("Bill/saveBillLog")
            .putString("bill_all_id",billAllId)
            .putString("old_picture",oldPictureId)
            .putFileList("bill_photo",files)
            .putString("describe",describe)
            .build()
            .execute(object : LoadingObserver<String>(activity!!){
                // The response body is ignored; only a successful result triggers the callback.
                override fun onResultOk(result: String?) {
                    view.httpSaveRemarkCallback()
                }
            })
    }
}
