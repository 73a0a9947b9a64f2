/*
 * Shows a paged list of contract renewals split into three tabs, loading pages through the
 * presenter and drawing whatever it hands back. onCreate resolves the entrance, clamps handleType
 * to pick renewType, wires the toolbar, tags, list, refresh and title, then requests the company
 * list and the first page. Pull to refresh, search, rejection success, RenewEvent, company change
 * and debounced tab switches all reset currentPage to 1 and call httpRenewContractList with the
 * current renewType and searchKeyword. httpRenewContractListCallback replaces or appends rows by
 * page number, updates hasMore, and takes accessRenew from page 1, which gates item actions.
 */
package com.bradevik.landlord.contract.renew.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.altertdialog.BltInputDialogParams
import com.bradevik.basic.altertdialog.InputDialogBuilder
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.PunctuationFilter
import com.bradevik.basic.utils.pipe.PipeManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.common.activity.search.view.CommonSearchActivity
import com.bradevik.componentservice.entity.CompanyData
import com.bradevik.componentservice.pipe.CompanyChangePipe
import com.bradevik.componentservice.popup.CompanyManagePopup
import com.bradevik.landlord.R
import com.bradevik.landlord.base.BaseCoSwitchActivity
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity
import com.bradevik.landlord.contract.renew.RenewActivity
import com.bradevik.landlord.contract.renew.apply.RenewApplyActivity
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity
import com.bradevik.landlord.contract.renew.list.adapter.RenewContractListAdapter2
import com.bradevik.landlord.contract.renew.list.adapter.RenewContractListTagAdapter
import com.bradevik.landlord.contract.renew.list.presenter.RenewContractListPresenter
import com.bradevik.landlord.contract.renew.list.presenter.RenewContractListView
import com.bradevik.landlord.entity.CoListBean
import com.bradevik.landlord.entity.RenewContractListBean
import com.bradevik.landlord.entity.RenewContractListTagBean

import observer.DebounceObserver
import api.params.RxLifecycleUtils
import event.RenewEvent
import contract.renew.list.RenewContractListPresenterImpl

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_renew_contract_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/contractModule/renewList")
class RenewContractListActivity : BaseCoSwitchActivity<RenewContractListPresenter>(), RenewContractListView, CompanyChangePipe {

    companion object Launcher {

        fun startActivity(context: Context, entrance: Int) {
            val intent = Intent(context, RenewContractListActivity::class.java)
            intent.putExtra("RLL_entrance", entrance)
            context.startActivity(intent)
        }
    }

    /**
     * A response with fewer than 6 rows is treated as the last page.
     */
    private val PAGE_SIZE = 6

    private var companyPopup: CompanyManagePopup? = null
    /**
     * Refreshed only from page 1 responses; while false, every item action shows a tip, except
     * opening the detail of a status 10 row.
     */
    private var accessRenew = false
    private var searchEditText: TextView? = null
    private var searchView: View? = null


    /**
     * 入口，判断从哪个入口进入续约申请列表页
     */
    @Arg("entrance")
    var entrance = 0

    /**
     * 处理状态，限定在0到2之间，对应标签：待我处理、待租客处理、无申请到期租约
     */
    @Arg("handleType")
    var handleType = 0

    var adapter: RenewContractListAdapter2? = null
    private var tagAdapter: RenewContractListTagAdapter? = null

    private var coListBean: CoListBean? = null

    private var searchKeyword: String? = ""

    /**
     * The emitter is captured when the observable is subscribed; tag clicks push values into it,
     * and debounce forwards only the last value of a burst.
     */
    private var observable: Observable<Int>? = null
    private var emitter: ObservableEmitter<Int>? = null

    /**
     * 是合同状态类型  1:待我处理  2:待租客处理  3:无申请到期租约
     */
    private var renewType: Int = 1

    /**
     * 分页，当前页码
     */
    private var currentPage: Int = 1

    /**
     * Set by the list callback; when false, load more sends no request.
     */
    private var hasMore: Boolean = true

    override fun initStatusBar() {
        BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE)
    }

    override fun provideBltSwipeRefreshLayout(): BltRefreshLayoutX {
        return findViewById(R.id.mBltRefreshLayout)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        findViewById<BltRefreshLayoutX>(R.id.mBltRefreshLayout).setRefreshing(isRefreshing)
    }

    /**
     * The first call attaches a page manager over the refresh layout instead of calling
     * showLoading.
     */
    override fun showLoadingPage() {
        if (pageManager == null) {
            attachPageView(findViewById<BltRefreshLayoutX>(R.id.mBltRefreshLayout).id)
        } else {
            pageManager.showLoading()
        }
    }

    /**
     * Shows the content rather than an error page, and does nothing if no page manager exists yet.
     */
    override fun showNetworkError() {
        if (pageManager != null) {
            pageManager?.showContent()
        }
    }


    /**
     * Reloads currentPage, not page 1, so a retry repeats the last loaded page.
     */
    override fun retryLoading() {
        super.retryLoading()
        presenter.httpGetCoList()
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renew_contract_list
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): RenewContractListPresenter {
        return RenewContractListPresenterImpl(this)
    }

    @SuppressLint("WrongConstant")
    private fun initRecyclerView() {
        mRecyclerViewList?.layoutManager = LinearLayoutManager(baseContext)
        adapter = RenewContractListAdapter2()
        adapter?.bindToRecyclerView(mRecyclerViewList)
        adapter?.setEmptyView(R.layout.part_no_data, mRecyclerViewList)
        // Requests currentPage + 1, but currentPage only moves once the callback arrives, so a
        // failed load asks for the same page again.
        mBltRefreshLayout?.setOnLoadMoreListener {
            if (hasMore) {
                presenter.httpRenewContractList(currentPage + 1, PAGE_SIZE, renewType, searchKeyword)
            }
        }

        //设置item点击监听
        adapter?.setOnItemChildClickListener { _, view, position ->

            val itemData: RenewContractListBean.ContractListBean? = adapter?.getItem(position)

            // getItem can return null for a stale position, so the click is ignored.
            if (itemData == null) return@setOnItemChildClickListener
            //整个列表的item跳转合同详情
            if (view.id == R.id.cl_container && itemData.contractStatus == 10) {
                ContractDetailActivity.startActivity(this, itemData.contractId, 14)
                return@setOnItemChildClickListener
            }
            if (!accessRenew) {
                showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_renew))
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.cl_container -> {
                    AppLogger.logInfo("itemData.contractStatus:${itemData.contractStatus}")
                    // 20 opens the apply screen; 50 and unlisted statuses open RenewActivity with
                    // mode 10.
                    when (itemData.contractStatus) {
                        20 -> {
                            RenewApplyActivity.startActivity(this, itemData.contractId)
                        }
                        50 -> {
                            RenewActivity.start(this, itemData.contractId, 10)
                        }
                        10 -> {
                            ContractDetailActivity.startActivity(this, itemData.contractId, 14)
                        }
                        else -> {
                            RenewActivity.start(this, itemData.contractId, 10)
                        }
                    }
                }
            //去签约
                R.id.tvGoToSign -> {
                    // The sign button opens the editor in mode 3 for status 20 and mode 2 for
                    // status 10; other statuses fall back to RenewActivity.
                    when (itemData.contractStatus) {
                        20 -> {
                            RenewEditActivity.startWithContractId(this, itemData.contractId, false, 3)
                        }
                        10 -> {
                            RenewEditActivity.startWithContractId(this, itemData.contractId, false, 2)
                        }

                        else -> {
                            RenewActivity.start(this, itemData.contractId, 10)
                        }
                    }
                }
            //拒绝
                R.id.tvRefuse -> {
                    val contractId = itemData.contractId
                    AppLogger.logInfo("拒绝contractId：$contractId")
                    showCancelDialog(contractId)
                }
            }
        }
    }

    private fun initRefreshLayout() {
        findViewById<BltRefreshLayoutX>(R.id.mBltRefreshLayout).setOnRefreshListener {
            // Resetting the page first keeps load more counting from page 1 after a refresh.
            currentPage = 1
            presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
        }

    }

    /**
     * 切换标签后延迟请求，减少发送的请求的数量
     */
    private fun initSearchDebounce() {
        // Guard so only one observable and one subscription are ever created; it is built lazily
        // on the first tag change.
        if (observable != null) return
        val debounceTime: Long = 400
        observable = Observable.create<Int> {
            emitter = it
        }
                .debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))

        observable?.subscribe(object : DebounceObserver<Int>() {
            override fun onNext(t: Int) {
                refreshContracts()
            }
        })
    }

    private fun initTagList() {
        mRecyclerViewTag?.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        //限定数值在0和2之间
        handleType = handleType.coerceAtLeast(0).coerceAtMost(2)

        renewType = handleType + 1

        tagAdapter = RenewContractListTagAdapter(baseContext)
        val data = mutableListOf<RenewContractListTagBean>()
        // Each tag starts selected only if it matches renewType, so exactly one tag is selected.
        data.add(RenewContractListTagBean("待我处理", renewType == 1))
        data.add(RenewContractListTagBean("待租客处理", renewType == 2))
        data.add(RenewContractListTagBean("无申请到期租约", renewType == 3))
        mRecyclerViewTag?.adapter = tagAdapter
        tagAdapter!!.setNewData(data)

        tagAdapter?.tagOnClickListener = object : RenewContractListTagAdapter.TagOnClickListener {
            override fun onClick(position: Int) {
                // Tag positions 0 to 2 map to renewType 1 to 3; clicking the tab already shown
                // does nothing.
                if (renewType == position + 1) {
                    AppLogger.logInfo("相同的标签不需要请求mRenewType：$renewType")
                    return
                }

                renewType = position + 1
                initSearchDebounce()
                // Cancels any in-flight list request before emitting, so a slow reply for the old
                // tab does not fill the new one. Several clicks within 400 ms give one refresh.
                presenter.httpCancelRenewContractList()
                emitter?.onNext(1)
                showLoadingPage()
            }
        }
    }

    private fun initTitle() {
        if (!TextUtils.isEmpty(AppPreferences.getLanCoName())) {
            tvTitle.text = AppPreferences.getLanCoName()
        }
        AppLogger.logInfo("SPUtils.getLanCoName():${AppPreferences.getLanCoName()}")
        tvTitle.setOnClickListener {
            tvTitle.isChecked = true
            // Created once, so its size comes from the refresh layout and tag bar heights at the
            // first click.
            if (companyPopup == null) {
                companyPopup = CompanyManagePopup(this)
                        .setPopupWidth(mBltRefreshLayout.width)
                        .setPopupHeight(mBltRefreshLayout.height + mRecyclerViewTag.height)
                        .setTopVisible(false)
                        .setOnDismissListener { tvTitle.isChecked = false }
            }

            companyPopup!!.showAsDropDown(mToolbar)
        }
    }

    private fun initToolbar() {
        mToolbar.addMenu(R.drawable.ic_search_black)
        mToolbar.setMenuClickListener { _, _ ->
            val intent = Intent(this, CommonSearchActivity::class.java)
            intent.putExtra("searchType", 6)
            intent.putExtra("canLoadMore", false) //不需要加载更多
            tagAdapter?.let {
                // Passes the selected tag as a 1-based renew type, in line with renewType.
                intent.putExtra("renew_type", it.selectedPosition + 1)//续约列表 1://待我处理 2://待租客处理
            }
            // Request code 1 is the one onActivityResult treats as a search result.
            startActivityForResult(intent, 1)
        }
    }

    /**
     * 刷新合同列表
     */
    private fun refreshContracts() {
        // Cancels the pending request before starting page 1 again for the current tab and
        // keyword.
        presenter.httpCancelRenewContractList()
        currentPage = 1
        AppLogger.logError("触发延迟请求：mRenewType:$renewType,currentPage：$currentPage")
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }

    /**
     * 显示拒绝理由输入弹框
     */
    private fun showCancelDialog(contractId: String?) {
        // A null contract id only shows a toast and opens no dialog.
        if (contractId != null) {
            InputDialogBuilder(this)
                    .setDescription("拒绝理由")
                    .setInputFilters(PunctuationFilter())
                    .setCancelable(false)
                    .setMaxLength(5)
                    .setPositiveButton(R.string.cancel) { materialDialog, _ -> materialDialog.dismiss() }
                    .setNeutralButton(R.string.confirm) { inputDialog: BltInputDialogParams.BltDialogInterface, _ ->
                        val content: String? = inputDialog.inputContent?.toString()?.trim { it <= ' ' }
                        if (TextUtils.isEmpty(content)) {
                            inputDialog.showWarning("拒绝理由不能为空")
                        } else {
                            // The 1 is sent as the third argument of the confirm call; on success
                            // the presenter triggers httpConfirmContractRenewApplyCallback.
                            presenter.httpConfirmContractRenewApply(contractId, content, 1)
                            inputDialog.dismiss()
                        }
                    }
                    .show()

        } else {
            AppUtils.showLongToast("租约不存在")
        }
    }

    private fun showSearchBar() {
        if (tvTitle == null) return
        // The stub has a parent only before it is inflated, so inflation and listeners happen
        // once; later calls just show the bar again.
        if (viewStubSearch?.parent != null) {
            val inflate = viewStubSearch.inflate()
            searchEditText = inflate.findViewById<TextView>(R.id.et_content)
            val tv_cancel = inflate.findViewById<View>(com.bradevik.basic.R.id.tvCancel)
            searchView = inflate
            searchEditText?.setOnClickListener {
                // Tapping the bar reopens search with type 4, prefilled with the current keyword.
                CommonSearchActivity.startActivityForResult(
                        this@RenewContractListActivity, 1,
                        4,
                        searchEditText?.text.toString(),
                        false
                )
            }
            // Cancel hides the bar, clears the keyword and reloads page 1 unfiltered.
            tv_cancel.setOnClickListener {
                searchView?.isVisible = false
                searchKeyword = ""
                currentPage = 1
                presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
            }

        }
        searchView?.isVisible = true

    }

    /**
     * 续约申请结果回调
     */
    override fun httpConfirmContractRenewApplyCallback() {
        // After a rejection the list reloads from page 1, keeping the tab and keyword.
        AppUtils.showToastMessage("拒绝续约成功")
        currentPage = 1
        presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
    }

    /**
     * 获取公司列表回调
     */
    override fun httpGetCoListCallback(coListBean: CoListBean) {
        // Stored only; nothing shown here reads it back.
        this.coListBean = coListBean
    }


    /**
     * passedCurrentPage is the page the request asked for, and it decides whether rows replace or
     * extend the list.
     */
    override fun httpRenewContractListCallback(renewContractListBean: RenewContractListBean, passedCurrentPage: Int) {
        AppLogger.logInfo("currentPage:$currentPage，renewContractListBean.contractList.size:${renewContractListBean.contractList?.size},mRenewType:$renewType")

        // Access is taken only from page 1, so later pages cannot change it.
        if (passedCurrentPage == 1) {
            accessRenew = renewContractListBean.isAccessRenew == 1
        }

        if (AppUtils.isCollectionNotEmpty(renewContractListBean.contractList)) {
            AppLogger.logInfo("种类：${renewContractListBean.contractList!![0].contractStatus}")
            if (passedCurrentPage == 1) {
                adapter?.setNewData(renewContractListBean.contractList)
                mBltRefreshLayout?.setRefreshing(false)
            } else {
                adapter?.addData(renewContractListBean.contractList!!)
            }
            // Example: 6 rows keep hasMore true and allow another load; 4 rows set it false and
            // end loading.
            if (renewContractListBean.contractList!!.size < PAGE_SIZE) {
                hasMore = false
                adapter?.loadMoreEnd()
            } else {
                hasMore = true
                adapter?.loadMoreComplete()
            }

        } else {
            // An empty page 1 clears the list so the empty view shows; an empty later page only
            // ends loading.
            if (passedCurrentPage == 1) {
                AppLogger.logError("无数据清零")
                adapter?.setNewData(null)
            }
            adapter?.loadMoreEnd()
        }

        // Updated last, so the next load more asks for passedCurrentPage + 1.
        currentPage = passedCurrentPage
    }

    override fun loadMoreError() {
        adapter?.loadMoreFail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 1 that carry a "searchContent" extra change the
        // keyword.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            AppLogger.logInfo("搜索内容data${data}")
            if (data == null) return
            if (data.hasExtra("searchContent")) {
                val searchResult = data.getStringExtra("searchContent")
                searchKeyword = searchResult
                AppLogger.logInfo("搜索关键字：$searchKeyword")
                currentPage = 1
                presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
                // The bar is shown before its text is set, because the text view exists only after
                // the stub is inflated.
                showSearchBar()
                searchEditText?.text = searchResult
            }
        }
    }

    private fun initCompanyPipe() {
        PipeManager.getInstance().register(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Falls back to the launcher extra, defaulting to 1, when no routed argument set it.
        if (entrance == 0) //没有传入，走解析的方式获取
            entrance = intent.getIntExtra("RLL_entrance", 1)

        presenter.setEntrance(entrance)
        // handleType must be set too, because initTagList then recomputes renewType from it (2 + 1
        // = 3), so this has to run before initTagList.
        if (entrance == 3) {
            renewType = 3
            handleType = 2
        }
        initToolbar()
        initTagList()
        initRecyclerView()
        initRefreshLayout()
        initTitle()
        presenter.httpGetCoList()
        // currentPage is still 1 here, so this loads the first page of the chosen tab.
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)

        // Paired with the unregister in onDestroy, so RenewEvent is received only while this
        // screen exists.
        EventBus.getDefault().register(this)
        initCompanyPipe()

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRenewEvent(renewEvent: RenewEvent) {
        // Any RenewEvent reloads page 1 of the current tab and keyword on the main thread.
        currentPage = 1
        presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
    }

    override fun onHouseNumberChange(companyData: CompanyData?) {
    }

    override fun onCompanyChange(companyData: CompanyData?) {
        //抬头标题
        currentPage = 1
        // A company change reloads page 1, then puts the new company name in the title.
        presenter.httpRenewContractList(1, PAGE_SIZE, renewType, searchKeyword)
        tvTitle.text = companyData?.currentCompany?.coName
    }

}
