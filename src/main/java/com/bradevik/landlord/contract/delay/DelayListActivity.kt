/*
 * Shows a paged list of lease contracts filtered by one of three tabs. From the list the user can
 * open a contract to renew it, or reject its renewal with a reason. Every list request goes to the
 * presenter's httpRenewContractList with the page, PAGE_SIZE, renewType and searchKeyword, and
 * httpRenewContractListCallback replaces or appends adapter data and decides whether more pages
 * may load. currentPage is reset to 1 before each fresh request and overwritten with the page the
 * callback reports, so load-more asks for currentPage + 1. Tab changes go through a 400 ms
 * debounced Observable, and onCreate's step order matters because initTagView derives renewType
 * from handleType, which onCreate may override first.
 */
package com.bradevik.landlord.contract.delay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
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
import com.bradevik.landlord.contract.delay.adapter.DelayListAdapter
import com.bradevik.landlord.contract.delay.adapter.DelayListTagAdapter
import com.bradevik.landlord.contract.delay.presenter.DelayListPresenter
import com.bradevik.landlord.contract.delay.presenter.DelayListView
import com.bradevik.landlord.contract.renew.RenewActivity
import com.bradevik.landlord.contract.renew.list.RenewContractListActivity
import com.bradevik.landlord.entity.CoListBean
import com.bradevik.landlord.entity.DelayListResp
import com.bradevik.landlord.entity.RenewContractListTagBean
import app.delay.DelayListPresenterImpl
import event.RenewEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_renew_contract_list.*
import observer.DebounceObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.params.RxLifecycleUtils

@Route(path = "/contractModule/renewList")
class DelayListActivity : BaseCoSwitchActivity<DelayListPresenter>(), DelayListView, CompanyChangePipe {

    companion object {
        /**
         * Page size for every list request; the callback treats a page with fewer than 6 items as
         * the last one.
         */
        private const val PAGE_SIZE = 6

        /**
         * The entrance travels under "RLL_entrance", which onCreate reads only when the injected
         * entrance field is still 0.
         */
        fun startActivity(context: Context, entrance: Int) {
            val intent = Intent(context, DelayListActivity::class.java).apply {
                putExtra("RLL_entrance", entrance)
            }
            context.startActivity(intent)
        }
    }
    /**
     * Stays null until initSearchDebounce subscribes, because the create block runs at subscribe
     * time and stores the emitter then.
     */
    private var emitter: ObservableEmitter<Int>? = null
    /**
     * Built once; the null check in initSearchDebounce keeps later tab taps from adding a second
     * subscription.
     */
    private var observable: Observable<Int>? = null
    private var companyPopup: CompanyManagePopup? = null
    private var loading = false
    /**
     * A value of 3 forces the third tab in onCreate; every value is also handed to the presenter.
     */
    @Arg("entrance")
    var entrance = 0
    /**
     * Zero-based tab index; initTagView clamps it to 0..2 before deriving renewType from it.
     */
    @Arg("handleType")
    var handleType: Int = 0
    /**
     * 列表数据适配器
     */
    var adapter: DelayListAdapter? = null
    /**
     * 顶部标签适配器
     */
    private var tagAdapter: DelayListTagAdapter? = null
    private var coList: CoListBean? = null


    private var searchInput: TextView? = null
    private var searchView: View? = null

    /**
     * Sent with every list request; it becomes "" when the search bar is cancelled, otherwise it
     * holds the last text returned by the search screen.
     */
    private var searchKeyword: String? = ""
    /**
     * 当前页码
     */
    private var currentPage = 1
    /**
     * Set by the list callback and checked by the load-more listener, so no next-page request is
     * made after a short page.
     */
    private var canLoadMore = true

    private var renewType = 1//1-待我处理 2-待租客处理 3-无申请到期租约

    override fun getLayoutId(): Int {
        return R.layout.activity_renew_contract_list
    }

    override fun createPresenter(): DelayListPresenter {
        return DelayListPresenterImpl(this)
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }

    @SuppressLint("WrongConstant")
    private fun initRecyclerView() {
        mRecyclerViewList?.run {
            this.layoutManager = LinearLayoutManager(baseContext)
        }

        adapter = DelayListAdapter()
        adapter?.run {
            bindToRecyclerView(mRecyclerViewList)
            // This empty layout is what appears when the callback clears the list with
            // setNewData(null).
            setEmptyView(R.layout.part_no_data, mRecyclerViewList)
        }

        mBltRefreshLayout?.run {
            // currentPage only advances when the callback arrives, so load-more triggers before a
            // response all ask for the same next page.
            setOnLoadMoreListener {
                if (canLoadMore) {
                    presenter.httpRenewContractList(currentPage + 1, PAGE_SIZE, renewType, searchKeyword)
                }
            }
        }
        adapter?.setOnItemChildClickListener { _, view, position ->
            val renewContractListModel = adapter?.getItem(position)
            if (renewContractListModel == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                // Both the whole item and the sign button open RenewActivity with the item's
                // contractId.
                R.id.cl_container,//跳转续签详情
                R.id.tvGoToSign -> {
                    //立即续签
                    RenewActivity.start(this, renewContractListModel.contractId, 26)
                }
                R.id.tvCancel -> {
                    //拒绝
                    val contractId = renewContractListModel.contractId
                    AppLogger.logInfo("拒绝contractId：$contractId")
                    // A null contractId is handled inside showCancelDialog with a toast instead of
                    // a dialog.
                    showCancelDialog(contractId)

                }
            }
        }
    }

    private fun initRefreshLayout() {
        mBltRefreshLayout.run {
            this?.setOnRefreshListener {
                // Resetting to page 1 makes the callback replace the adapter data instead of
                // appending.
                currentPage = 1
                presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        mBltRefreshLayout.setRefreshing(refreshing)
    }

    /**
     * 初始化请求防抖，400毫秒内多次触发只发送最后一次列表请求
     */
    private fun initSearchDebounce() {
        if (observable == null) {
            // Only the last emission in any 400 ms window passes, and the emitted value is
            // ignored. observeOn moves reloadList to the main thread, and the lifecycle binding
            // ends the subscription with the activity.
            observable = Observable.create(ObservableOnSubscribe<Int> { emitter = it })
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            observable!!.subscribe(object : DebounceObserver<Int>() {
                override fun onNext(t: Int) {
                    reloadList()
                }
            })
        }
    }

    private fun reloadList() {
        // Cancels the outstanding list request before issuing one for the newly selected tab.
        presenter.httpCancelRenewContractList()
        currentPage = 1
        AppLogger.logError("触发延迟请求：mRenewType:$renewType,currentPage：$currentPage")
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }

    override fun provideBltSwipeRefreshLayout(): BltRefreshLayoutX {
        return mBltRefreshLayout
    }


    /**
     * 显示拒绝续签弹出框
     */
    private fun showCancelDialog(contractId: String?) {
        // Without a contract id no dialog is shown, only a toast.
        if (contractId == null) {
            AppUtils.showLongToast("租约不存在")
            return
        }
        // The dialog cannot be dismissed by back or outside taps. Input is limited to 5 characters
        // with punctuation filtered out. The button labelled cancel only dismisses, while the one
        // labelled confirm submits.
        InputDialogBuilder(this)
                .setDescription("拒绝理由")
                .setInputFilters(PunctuationFilter())
                .setCancelable(false)
                .setMaxLength(5)
                .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setNeutralButton(R.string.confirm) { dialog, _ ->
                    val reason = dialog.inputContent?.toString()?.trim { it <= ' ' }
                    // The reason is trimmed of characters up to space; an empty result keeps the
                    // dialog open with a warning.
                    if (TextUtils.isEmpty(reason)) {
                        dialog.showWarning("拒绝理由不能为空")
                    } else {
                        // On success httpConfirmContractRenewApplyCallback reloads page 1, so the
                        // rejected contract's new state is fetched.
                        presenter.httpConfirmContractRenewApply(contractId, reason!!, 1)

                        dialog.dismiss()
                    }
                }.show()
    }

    /**
     * 初始化顶部标签的数据和显示
     */
    private fun initTagView() {
        mRecyclerViewTag?.run {
            layoutManager = LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
        }
        // Out-of-range indices are clamped, e.g. 5 becomes 2 and -1 becomes 0.
        handleType = handleType.coerceAtLeast(0).coerceAtMost(2)
        // Tab index 0..2 maps to renewType 1..3, e.g. handleType 1 gives renewType 2.
        renewType = handleType + 1
        tagAdapter = DelayListTagAdapter(baseContext)
        val tagList: MutableList<RenewContractListTagBean> = arrayListOf()
        // Exactly one of the three tags starts selected, the one matching renewType.
        tagList.add(RenewContractListTagBean("待我处理", renewType.equals(1)))
        tagList.add(RenewContractListTagBean("待租客处理", renewType.equals(2)))
        tagList.add(RenewContractListTagBean("无申请到期租约", renewType.equals(3)))
        mRecyclerViewTag?.adapter = tagAdapter
        tagAdapter?.run {
            setNewData(tagList)
        }
        tagAdapter?.tagOnClickListener = object : DelayListTagAdapter.TagOnClickListener {
            override fun onClick(position: Int) {
                // Position 0..2 maps to renewType 1..3; tapping the already active tab sends
                // nothing.
                if (renewType != position + 1) {//同一个标签点击不需要再次请求
                    renewType = position + 1
                    // The debounce must exist before emitting so emitter is set. Rapid taps within
                    // 400 ms then produce one reload, for the last tab tapped.
                    initSearchDebounce()
                    presenter.httpCancelRenewContractList()
                    emitter?.onNext(1)
                    showLoadingPage()
                } else {
                    AppLogger.logInfo("相同的标签不需要请求mRenewType：$renewType")
                }
            }
        }
    }

    private fun initTitle() {
        val lanCoName = AppPreferences.getLanCoName()
        // The title keeps its layout text when no company name is stored.
        if (!TextUtils.isEmpty(lanCoName)) {
            tvTitle?.text = AppPreferences.getLanCoName()
        }
        AppLogger.logInfo("SPUtils.getLanCoName():${AppPreferences.getLanCoName()}")
        tvTitle?.setOnClickListener { view ->
            tvTitle?.isChecked = true
            // The popup is built once on first tap and sized from the refresh layout's width and
            // the combined height of the refresh layout and tag row at that moment.
            if (companyPopup == null) {
                companyPopup = CompanyManagePopup(this).setWidth(mBltRefreshLayout?.width!!) as CompanyManagePopup?
                companyPopup?.setHeight(mBltRefreshLayout?.height!! + mRecyclerViewTag?.height!!)
                        ?.setTopVisible(false)
                        ?.setOnDismissListener {
                            // Unchecks the title when the popup closes, pairing with the isChecked
                            // = true set on tap.
                            tvTitle?.isChecked = false
                        }
            }
            companyPopup?.showAsDropDown(mToolbar)
        }
    }

    /**
     * 更换公司成功后自动刷新列表
     */
    override fun onCompanyChange(currentCompanyModel: CompanyData?) {
        // Called through the PipeManager registration made in onCreate; it reloads page 1 with the
        // current tab and keyword.
        currentPage = 1
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
        tvTitle?.text = currentCompanyModel?.currentCompany?.coName
    }
    override fun onHouseNumberChange(currentCompanyModel: CompanyData?) {
    }

    private fun initToolbar() {
        mToolbar?.addMenu(R.drawable.ic_search_black)
        mToolbar?.setMenuClickListener { _, _ ->

            val intent = Intent(this, CommonSearchActivity::class.java).apply {
                // The renew_type extra comes from the tag adapter's selectedPosition + 1, not from
                // the renewType field.
                putExtra("searchType", 6)//租约
                putExtra("canLoadMore", false)
                // 1-待我处理 2-待租客处理 3-无申请到期租约
                tagAdapter?.run {
                    putExtra("renew_type", selectedPosition + 1)
                }
            }
            // Request code 1 is the one matched in onActivityResult.
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                AppLogger.logInfo("搜索内容data$data")
                if (data == null) {
                    return
                }
                // Only results carrying searchContent are handled: the first page is reloaded with
                // the keyword, then the search bar is shown with that text.
                if (data.hasExtra("searchContent")) {//输入查询
                    searchKeyword = data.getStringExtra("searchContent")
                    AppLogger.logInfo("搜索关键字：$searchKeyword")
                    currentPage = 1
                    presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
                    showSearchBar()
                    searchInput?.run {
                        text = searchKeyword
                    }
                }
            }
        }
    }

    /**
     * 展示搜索框的View
     */
    private fun showSearchBar() {
        tvTitle ?: return
        // A ViewStub has a parent only until it is inflated, so the bar is inflated and its
        // listeners wired once; later calls only make it visible.
        if (viewStubSearch?.parent != null) {
            val searchBar = viewStubSearch?.inflate()
            searchInput = searchBar?.findViewById<TextView>(R.id.et_content)
            val tvCancel = searchBar?.findViewById<View>(com.bradevik.basic.R.id.tvCancel)!!
            searchView = searchBar
            searchInput?.setOnClickListener {
                // Tapping the bar reopens the search screen with its current text under request
                // code 1, so the result returns to onActivityResult.
                CommonSearchActivity.startActivityForResult(this, 1, 4, searchInput?.text.toString(), false)
            }
            // Cancelling hides the bar, clears the keyword and reloads page 1 unfiltered.
            tvCancel.setOnClickListener {
                searchView?.visibility = View.GONE
                searchKeyword = ""
                currentPage = 1
                presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
            }
        }
        searchView?.visibility = View.VISIBLE
    }

    override fun httpGetCoListCallback(coListBean: CoListBean) {
        coList = coListBean
    }

    override fun httpConfirmContractRenewApplyCallback() {
        AppUtils.showToastMessage("拒绝续签成功")
        currentPage = 1
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }

    /**
     * The currentPage parameter is the page the data belongs to. Page 1 replaces the list and
     * later pages are appended. A full page of 6 keeps load-more open, while for example 4 items
     * ends it. An empty first page clears the list to the empty view; an empty later page only
     * ends loading.
     */
    override fun httpRenewContractListCallback(renewContractListBean: DelayListResp, currentPage: Int) {
        AppLogger.logInfo("currentPage:${this.currentPage}，renewContractListBean.contractList.size:${renewContractListBean.list?.size},mRenewType:$renewType")
        if (AppUtils.isCollectionNotEmpty(renewContractListBean.list)) {
            if (currentPage == 1) {
                adapter?.setNewData(renewContractListBean.list)
                mBltRefreshLayout.setRefreshing(false)
            } else {
                adapter?.addData(renewContractListBean.list)
            }
            if (renewContractListBean.list.size < PAGE_SIZE) {
                canLoadMore = false
                adapter?.loadMoreEnd()
            } else {
                canLoadMore = true
                adapter?.loadMoreComplete()
            }
        } else {
            if (currentPage == 1) {
                AppLogger.logError("无数据清零")
                adapter?.setNewData(null)
            }
            adapter?.loadMoreEnd()
        }
        // Storing the returned page makes the next load-more request this page + 1.
        this.currentPage = currentPage
    }

    override fun loadMoreError() {
        adapter?.loadMoreFail()
    }

    override fun showLoadingPage() {
        // With no page manager yet, a page view is attached over the refresh layout instead of
        // showing loading.
        pageManager?.run {
            showLoading()
        } ?: attachPageView(mBltRefreshLayout.id)
    }

    override fun showNetworkError() {
        pageManager?.run { showContent() }
    }

    override fun retryLoading() {
        super.retryLoading()
        presenter.httpGetCoList()
        // Retries reload the company list and the last loaded page with the current tab and
        // keyword.
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An entrance of 0 means none was injected, so the "RLL_entrance" extra is used,
        // defaulting to 1.
        if (entrance == 0) {
            entrance = intent.getIntExtra("RLL_entrance", 1)
        }
        presenter.setEntrance(entrance)
        // handleType 2 is set as well, because initTagView recomputes renewType from handleType
        // and would otherwise overwrite the 3.
        if (entrance == 3) {
            renewType = 3
            handleType = 2
        }
        initToolbar()
        initTagView()
        tvTips?.visibility = View.GONE
        initRecyclerView()
        initRefreshLayout()
        initTitle()
        presenter.httpGetCoList()
        // This first request runs after initTagView, so it uses the renewType derived from
        // handleType.
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
        // EventBus registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        PipeManager.getInstance().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // 收到续约成功事件后自动刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRenewEvent(renewEvent: RenewEvent) {
        // A renewal event reloads page 1 with the current tab and keyword.
        currentPage = 1
        presenter.httpRenewContractList(currentPage, PAGE_SIZE, renewType, searchKeyword)
    }
}
