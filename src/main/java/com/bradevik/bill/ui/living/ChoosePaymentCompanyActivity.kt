/*
 * Lets the user pick a payment company from a paged, searchable list filtered by hold type and
 * city, then hands the picked row back to the caller. On create it either loads companies at once
 * (city choice disabled) or first fetches the city list, selects the saved city or the first one,
 * and then loads page 1. Search typing, pull-to-refresh and city changes all reload page 1 with
 * the current keyword, while load-more asks for `page + 1`. CompanyListCallback fills or extends
 * the adapter and records in `page` the index that succeeded. Tapping a row returns it as the
 * "data" extra with RESULT_OK.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.TextView
import app.loading.LoadingPage
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.basic.widgets.ClearEditText
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.bill.R
import com.bradevik.bill.entity.CityResp
import com.bradevik.bill.entity.CompanyResp
import com.bradevik.bill.ui.living.adapter.ChoosePaymentCompanyAdapter
import response.BltResponse

class ChoosePaymentCompanyActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Sent as "hold_type" on every company request; 1 unless the caller passes another value.
     */
    @Arg("holdType")
    var holdType: Int = 1

    /**
     * When 1, the city menu is cleared and companies load with no selected city, so loadCompanies
     * falls back to the saved city id.
     */
    @Arg(value = "disable_choose_city")
    var disableChooseCity : Int = 0

    private var cityList: List<CityResp.Item>? = null

    private var selectedCity: CityResp.Item? = null

    /**
     * Latest search text, kept so refresh and load-more requests keep the same filter.
     */
    private var keyword: String? = null


    /**
     * Index of the last page that loaded successfully; only CompanyListCallback updates it, so a
     * failed load-more asks for the same next page again.
     */
    private var page = 1
    private val adapter = ChoosePaymentCompanyAdapter()
    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * touch views.
     */
    private val searchHandler = ChoosePaymentHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so it is in place while the layout
        // inflates.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_payment_company)
        initViews()


        if(disableChooseCity == 1){
            //不用选择城市直接查询
            findViewById<BltToolbar>(R.id.toolbar).clearMenus()
            loadCompanies(null,1)
        }else{
            loadCityList()
        }
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        val refreshLayout = findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)
        // The loading page's retry action goes through refresh(), the same path as
        // pull-to-refresh.
        mLoadingStatusComponent.bind(refreshLayout) {
            refresh()
        }
        mLoadingStatusComponent.showLoadingPage()
        adapter.bindToRecyclerView(findViewById(R.id.rvCompanies))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val data = Intent()
            data.putExtra("data", item)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        refreshLayout.setOnRefreshListener {
            refresh()
        }

        refreshLayout.setOnLoadMoreListener {
            loadCompanies(keyword, page + 1)
        }

        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            if(disableChooseCity == 1){
                //不用选择城市
                return@setMenuClickListener
            }
            // The city menu does nothing until a non-empty city list has arrived.
            if(cityList.isNullOrEmpty()){
                return@setMenuClickListener
            }
            val bottomSheetFragment = BottomSheetListDialogFragment()
            bottomSheetFragment.setTitle("选择城市")
            bottomSheetFragment.setItems(cityList)
            bottomSheetFragment.setOnItemClickListener { _, _, itemData ->
                selectedCity = itemData.data as CityResp.Item
                (findViewById<BltToolbar>(R.id.toolbar).getMenuView(0) as TextView).text = selectedCity?.cityName
                loadCompanies(keyword, 1)
                bottomSheetFragment.dismiss()
            }
            bottomSheetFragment.show(supportFragmentManager)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)

        findViewById<ClearEditText>(R.id.clearEditText).addTextChangedListener(object: SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Dropping any pending message before queueing a new one means only a pause of 300
                // ms sends a request; typing "a" then "ab" within that time sends one request for
                // "ab".
                searchHandler.removeMessages(0)
                keyword = s?.toString()
                searchHandler.sendEmptyMessageDelayed(0,300)
            }
        })
    }

    private fun refresh() {
        // cityList stays null until a response carries a non-null city list, so, unless city
        // choice is disabled, a refresh first retries the city list.
        if(cityList == null && disableChooseCity != 1){
            loadCityList()
        }else{
            loadCompanies(keyword, 1)
        }
    }



    private fun loadCityList() {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/getCityList")
            .build().execute(object : BaseResultObserver<CityResp>() {
                override fun onResultOk(data: CityResp?) {
                    // A missing body or list returns early, leaving cityList null so the next
                    // refresh retries the city list.
                    val cities = data?.cityList ?: return
                    cityList = cities
                    var hasCity = false
                    // The saved id is compared as a string against each city's cityId.
                    val savedCityId: String = AppPreferences.getCityId().toString()
                    cityList?.forEach {
                        if (it.cityId == savedCityId) {
                            hasCity = true
                            selectedCity = it
                            findViewById<BltToolbar>(R.id.toolbar).addMenuText(selectedCity?.cityName ?: "")
                            loadCompanies(null, 1)
                        }
                    }
                    // With no saved match, the first city is selected so companies still load.
                    if (!hasCity && cities.isNotEmpty()) {
                        selectedCity = cities[0]
                        findViewById<BltToolbar>(R.id.toolbar).addMenuText(selectedCity?.cityName ?: "")
                        loadCompanies(null, 1)
                    } else if (!hasCity) {
                        mLoadingStatusComponent.setMessage("暂无可选城市")
                        mLoadingStatusComponent.release()
                    }
                }

                override fun onResultNotOk(response: BltResponse<CityResp>?) {
                    mLoadingStatusComponent.showErrorPage()
                }
            })
    }

    private fun loadCompanies(keyword: String?, pageIndex: Int) {
        // With no selected city, as when city choice is disabled, the saved city id is sent
        // instead.
        val cityId = selectedCity?.cityId ?: AppPreferences.getCityId()
        BltRequest.RequestStarter(this)
            .post("Lifepayment/getHoldCompanyList")
            .putInt("hold_type", holdType)
            .putString("company_name", keyword)
            .putString("city_name", selectedCity?.cityName)
            .putObject("city_id", cityId)
            .putInt("P", pageIndex)
            .putInt("S", 20)
            .build()
            .execute(CompanyListCallback(pageIndex, this, mLoadingStatusComponent, findViewById(R.id.bltRefreshLayout)))
    }

    /**
     * The superclass receives the loading page, refresh layout and page index; this subclass then
     * replaces the rows for page 1 and appends them for later pages.
     */
    class CompanyListCallback(
        private val pageIndex: Int,
        private val activity: ChoosePaymentCompanyActivity,
        loading: LoadingPage,
        refreshLayout: BltRefreshLayoutX,
    ) : RefreshHttpObserver<CompanyResp>(loading, refreshLayout, pageIndex) {
        override fun onResultOk(data: CompanyResp?) {
            super.onResultOk(data)
            if (pageIndex == 1) {
                activity.adapter.setNewData(data?.companyList)
            } else {
                activity.adapter.addData(data?.companyList ?: ArrayList())
                activity.adapter.loadMoreComplete()
            }
            // An empty or missing list ends load-more, including when page 1 itself returns
            // nothing.
            if (data?.companyList.isNullOrEmpty()) {
                activity.adapter.loadMoreEnd()
            }
            activity.page = pageIndex
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                finish()
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Each message reads `keyword` when handled, so it searches with the text current after the
     * delay.
     */
    inner class ChoosePaymentHandler() : Handler() {
        override fun handleMessage(msg: Message) {
            loadCompanies(keyword, 1)
        }
    }
}
