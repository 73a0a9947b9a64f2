/*
 * Fetches pages of credit-loan messages for a company and landlord user, and hands each non-null
 * result to the view. A page counter is kept that the view reads back to choose the next page and
 * to decide whether load-more should end. A flag stops the full loading page from being shown
 * again once any request from this presenter has completed.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl

import android.app.Activity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.mvp2.BasePresenter
import com.bradevik.landlord.entity.LeaseLoanMessage
import com.bradevik.landlord.house.leaseloan.presenter.LeaseLoanMessagePresenter
import com.bradevik.landlord.house.leaseloan.view.interfaces.ILeaseLoanMessageView

class LeaseLoanMessagePresenterImpl(view: ILeaseLoanMessageView, private val activity: Activity) :BasePresenter<ILeaseLoanMessageView>(view),
        LeaseLoanMessagePresenter {

    /**
     * 列表的当前页数
     */
    private var currentPage = 1

    private var complete = false

    override fun getLeaseLoanMessage(page: Int, coId: String, landUserId: String) {
        val map = hashMapOf<String, Any>()
        // P is the page to fetch and S the page size, so each call asks for at most 10 records.
        map["P"] = page //当前页码，获取第几页的数据
        map["S"] = 10 //每页的数据条数
        map["is_all"] = "0"
        map["co_id"] = coId
        map["lan_user_id"] = landUserId
        BltRequest.RequestStarter(activity).post("Message/creditIousMessage")
                .params(map)
                .build()
                .execute(object :LoadingHttpObserver<LeaseLoanMessage>(view as LoadingHttpObserver.LoadingPageable){
                    override fun onResultOk(t: LeaseLoanMessage?) {
                        super.onResultOk(t)
                        if (t == null) {
                            return
                        }
                        // The counter advances only when page_size equals total_size: with 10 and
                        // 10 it moves from 1 to 2, but with 10 and 25 it stays at 1, so the view
                        // then ends load-more.
                        if (t.page_size == t.total_size) {
                            currentPage ++
                        }
                        view.showMessage(t)

                    }

                    override fun onStart() {
                        // Only requests that start before any request has completed show the full
                        // loading page; later page loads leave the screen in place.
                        if (!complete) {
                            view.showLoadingPage()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Set once the first request finishes and never reset, so later requests
                        // from this presenter skip showLoadingPage here.
                        complete = true
                    }
                })
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }
}
