/*
 * Loads the member center payload from Member/memberCenter and renders it as a rent-info grid, a
 * three-column service grid, a paged building preview with dot indicators, and a numbered rule
 * list. initView wires the views and starts the request, which runs again when the loading
 * component retries. Each successful response is cached in resp and handed to renderResp, which
 * builds every section. MyPageAdapter splits the building states into pages of eight, and
 * renderResp builds one dot per page. A page listener keeps the matching dot checked. Item clicks
 * pass their URLs to UrlRouter, and the title click opens the web page route with the cached
 * service URL.
 */
package com.bradevik.vipcenter.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.adapter.BuildingAdapter
import com.bradevik.vipcenter.adapter.GZVipRightsAdapter
import com.bradevik.vipcenter.adapter.RentInfoAdapter
import com.bradevik.vipcenter.entity.GZVipCenterResp
import kotlinx.android.synthetic.main.activity_gzvip_center.*

@Route(path = "/memberCenterModule/gzVipCenterPage")
class GZVipCenterActivity : BltBaseActivity(), View.OnClickListener {
    val rightsAdapter = GZVipRightsAdapter()
    // Stays null until the first successful load, so the title click sends a null url before data
    // arrives.
    var resp: GZVipCenterResp? = null

    private fun initView() {
        BltStatusBarManager(this).applyPaddingToViews(toolbar)
        mLoadingStatusComponent.bind(nestedScrollViewContainer) { loadCenterData() }
        tvTitleVipService.setOnClickListener(this)
        rvService.layoutManager = GridLayoutManager(this, 3)
        rvService.adapter = rightsAdapter
        rightsAdapter.setOnItemClickListener { adapter, view, position ->
            onServiceItemClick(
                adapter,
                view,
                position
            )
        }
        rightsAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onServiceInfoClick(
                adapter,
                view,
                position
            )
        }

        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // ViewPager reports the first visible page as position, so during a drag the dot
                // of the left page stays checked until the next page takes over.
                for (i in 0 until llDot.childCount) {
                    (llDot.getChildAt(i) as CheckedTextView).isChecked = i == position
                }
            }
        })
        loadCenterData()
    }

    private fun loadCenterData() {
        BltRequest.RequestStarter(this).post("Member/memberCenter").build()
            .execute(object : LoadingHttpObserver<GZVipCenterResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: GZVipCenterResp) {
                    super.onResultOk(data)
                    this@GZVipCenterActivity.resp = data
                    renderResp(data)
                }
            })
    }

    private fun renderResp(resp: GZVipCenterResp) {
        val rentInfoAdapter = RentInfoAdapter()
        // Columns match the number of top items, so three items give three columns; maxOf keeps
        // the span at least 1, since GridLayoutManager rejects a span count of 0 when the list is
        // empty.
        rvRentInfo.layoutManager = GridLayoutManager(this, maxOf(1, resp.topList.size))
        rvRentInfo.adapter = rentInfoAdapter
        rentInfoAdapter.setNewData(resp.topList)
        rentInfoAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            onBuildingItemClick(adapter, view, i)
        }
        //服务权益
        rightsAdapter.setNewData(resp.memberServiceList)

        // A negative count from the server hides the whole building preview and dot area.
        if (resp.totalBuilding < 0 || resp.lightBuilding < 0) {
            clVpDot.visibility = View.GONE
        } else {
            // The first lightBuilding entries are true and the rest false: total 10 and light 3
            // give 3 true then 7 false. If light exceeds total, every entry is true.
            val buildingStates: MutableList<Boolean> = ArrayList()
            for (i in 0 until resp.totalBuilding) {
                if (i < resp.lightBuilding) {
                    buildingStates.add(true)
                } else {
                    buildingStates.add(false)
                }
            }

            vp.adapter = MyPageAdapter(buildingStates)
            //页数，即指示点数量（每页8个）
            val pageSize = if (resp.totalBuilding % 8 == 0) {
                resp.totalBuilding / 8
            } else {
                resp.totalBuilding / 8 + 1
            }
            // Old dots are cleared so a reload does not add a second row of indicators.
            llDot.removeAllViews()
            // One params object is shared by every dot; each iteration sets the same 7dp right
            // margin on it.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            for (i in 0 until pageSize) {
                val textView: CheckedTextView = CheckedTextView(this)
                textView.setHeight(AppUtils.dp2px(this, 8f))
                textView.setWidth(AppUtils.dp2px(this, 8f))
                textView.background = resources.getDrawable(R.drawable.dot_vip_selector)
                lp.setMargins(0, 0, AppUtils.dp2px(this, 7f), 0)
                textView.layoutParams = lp
                // The first dot starts checked to match page 0, before any scroll event fires.
                if (i == 0) {
                    textView.isChecked = true
                }
                llDot.addView(textView)
            }
        }

        //扣除规则，按序号逐条展示
        if (resp.deductRule.isNotEmpty()) {
            for ((j, value) in resp.deductRule.withIndex()) {
                val tv = TextView(this)
                // Numbering starts at 1 from the zero-based index, so the first rule reads "1."
                // followed by its text.
                tv.text = (j + 1).toString() + "." + value
                tv.setTextColor(resources.getColor(R.color.gray_666666))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv.setPadding(0, DimensionUtils.dpToPxInt(5).toInt(), 0, 0)
                llRules.addView(tv)
            }
        }
    }

    private fun onServiceItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Hard cast to ServiceInfo; an item with an empty jumpUrl does nothing.
        val item = adapter.getItem(position) as GZVipCenterResp.ServiceInfo
        if (item.jumpUrl.isNotEmpty()) {
            UrlRouter.handleUrlScheme(item.jumpUrl)
        }
    }

    private fun onServiceInfoClick(
        adapter: BaseQuickAdapter<*, *>, view: View?,
        position: Int
    ) {
        // Safe cast, so a non-ServiceInfo item or a null or empty jumpUrl is ignored instead of
        // throwing.
        val item = adapter.data[position] as? GZVipCenterResp.ServiceInfo
        if (item?.jumpUrl?.isNotEmpty() == true) {
            UrlRouter.handleUrlScheme(item.jumpUrl)
        }
    }

    private fun onBuildingItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position) as GZVipCenterResp.BuildingInfo
        // Unlike the service handlers, mouldUrl is passed on without an emptiness check.
        UrlRouter.handleUrlScheme(item.mouldUrl)
    }

    override fun onClick(v: View?) {
        // Only the title view is handled; any other id, or a null view, falls through and does
        // nothing.
        when (v?.id) {
            R.id.tvTitleVipService -> {
                val bundle = Bundle()
                bundle.putString("url", resp?.memberServiceUrl)
                Router.getInstance().navigateWithBundle("/common/web", bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gzvip_center)
        initView()
    }

    // Pages the flat list of lit and unlit building states, eight states per page.
    inner class MyPageAdapter(private val buildingStates: List<Boolean>) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            // Same ceiling division as the dot count, so the page count and the number of dots
            // agree: 10 states give 2 pages.
            return if (buildingStates.size % 8 == 0) buildingStates.size / 8 else buildingStates.size / 8 + 1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@GZVipCenterActivity)
                .inflate(R.layout.layout_preview_building, container, false)
            val rv = view.findViewById<RecyclerView>(R.id.rvBuilding)
            // Eight columns, so each page shows its eight states in a single row.
            rv.layoutManager = GridLayoutManager(this@GZVipCenterActivity, 8)
            val adapter = BuildingAdapter()
            //设置当前页数据
            if ((position + 1) * 8 <= buildingStates.size) {
                adapter.setNewData(buildingStates.subList(position * 8, (position + 1) * 8))
            } else {
                adapter.setNewData(buildingStates.subList(position * 8, buildingStates.size))
            }
            rv.adapter = adapter
            // The inflated view is both added to the container and returned as the page key, which
            // isViewFromObject compares and destroyItem removes.
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
