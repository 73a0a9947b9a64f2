/*
 * Shows the common-problem list. onCreate sets up the RecyclerView and its adapter, then fetches
 * the list from User/CommonProblems and hands the result to the adapter. The request runs through
 * a loading observer bound to this activity, and retryLoading sends the same fetch again. The
 * fetch is issued directly from the activity rather than through the presenter it creates.
 */
package com.bradevik.application.ui.faq.view

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.application.R
import com.bradevik.application.entity.CommonProblemsResult
import com.bradevik.application.ui.faq.FaqPresenter
import com.bradevik.application.ui.faq.FaqView
import com.bradevik.application.ui.faq.adapter.FaqAdapter
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import faq.FaqPresenterImpl
import kotlinx.android.synthetic.main.activity_faq.*

/**
 * 常见问题列表页面
 */
@Route(path = "/applicationModule/commonProblemList")
class FaqActivityNew : BaseActivity<FaqPresenter>(), FaqView {
    var adapter: FaqAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_faq
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadProblems. The result reaches the list through adapter?, so while the
        // adapter is still null the data would be dropped without any error.
        initRecyclerView()
        attachPageView(mRecyclerView.id)
        loadProblems()
    }

    /**
     * 加载常见问题
     */
    private fun loadProblems() {
        with(BltRequest.RequestStarter(this)) {
            get("User/CommonProblems")
                .build()
                .execute(object : LoadingHttpObserver<List<CommonProblemsResult>>(this@FaqActivityNew) {
                    override fun onResultOk(result: List<CommonProblemsResult>?) {
                        super.onResultOk(result)
                        // A null result is passed to setNewData as it is.
                        adapter?.setNewData(result)
                    }
                })
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(baseContext)
        adapter = FaqAdapter()
        mRecyclerView.adapter = adapter
    }

    override fun initStatusBar() {
        BltStatusBarManager(this)
            .setStatusBarTintColor(Color.WHITE)
    }

    override fun showLoadingPage() {
        pageManager?.showLoading()
    }

    override fun retryLoading() {
        super.retryLoading()
        // Sends the same request again after the base retry handling has run.
        loadProblems()
    }

    override fun createPresenter(): FaqPresenter? {
        return FaqPresenterImpl(this)
    }

}
