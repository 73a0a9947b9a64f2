/*
 * Builds the landlord mall home: loadHomeData fetches "Landshop/home" for menus and banners, then
 * selects the first menu and loads its brands. Brands are paged through loadBrands, 20 per page,
 * with the selected menuId and the last loaded page kept in fields so that menu selection,
 * pull-to-refresh, load-more and the empty-page retry all reuse them. Each loadBrands call cancels
 * the request before it, so only one brand request is outstanding. A ticker advances the banner
 * every 2 seconds until destroy; banner clicks open a web URL or a URL scheme, and brand clicks
 * open LandlordMallGoodsListActivity.
 */
package com.bradevik.promotion.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.trello.rxlifecycle2.android.ActivityEvent
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallBrandListResp
import com.bradevik.promotion.entity.LandlordMallFirstResp
import com.bradevik.promotion.ui.adapter.LandlordMallBannerAdapter
import com.bradevik.promotion.ui.adapter.LandlordMallBrandAdapter
import com.bradevik.promotion.ui.adapter.LandlordMallMenuAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_landlord_mall.*
import java.util.concurrent.TimeUnit

@Route(path = "/extensionModule/landlordMallIndex")
class LandlordMallActivity : BltBaseActivity() {

    private val menuAdapter = LandlordMallMenuAdapter()
    private val bannerAdapter = LandlordMallBannerAdapter()
    /**
     * Assigned in onCreate before initViews, which binds it to the RecyclerView; reading it
     * earlier throws.
     */
    private lateinit var brandAdapter: LandlordMallBrandAdapter
    /**
     * Selected menu; null until home data arrives, and refresh and load-more do nothing while it
     * is null or empty.
     */
    private var menuId: String? = null
    private val loadingHelper = LoadingPage()
    /**
     * Last brand page that loaded successfully, used to compute the next load-more page.
     */
    private var page = 1
    /**
     * Held only so the next loadBrands call can cancel it.
     */
    private var brandRequest: BltRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_landlord_mall)

        brandAdapter = LandlordMallBrandAdapter()

        initViews()

        // Retry from the container's status view reloads the whole home, not just the brands.
        mLoadingStatusComponent.bind(llContainer) {
            loadHomeData()
        }

        loadHomeData()

        loadingHelper.bind(bltRefreshLayout) {
            // Copied to a local because menuId is a mutable property; the local lets the null
            // check carry over to the call.
            val menuIdSnapshot = menuId
            if (!menuIdSnapshot.isNullOrEmpty()) {
                loadBrands(menuIdSnapshot, 1)
            }
        }
    }

    private fun loadHomeData() {
        val request = BltRequest
            .RequestStarter(this)
            .post("Landshop/home")
            .build()

        request.execute(object : LoadingHttpObserver<LandlordMallFirstResp>(mLoadingStatusComponent) {
            override fun onResultOk(resp: LandlordMallFirstResp?) {
                super.onResultOk(resp)

                menuAdapter.setNewData(resp?.menuList)

                bannerAdapter.setNewData(resp?.bannerList)
                // The banner is hidden when the list is null or empty, and the divider always
                // takes the same visibility.
                ivBanner.visibility = if (resp?.bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewDivider.visibility = ivBanner.visibility

                // Select the first menu and load its brands
                if ((resp?.menuList?.size ?: 0) > 0) {
                    // The !! cannot fail here because a size above 0 implies resp is non-null.
                    this@LandlordMallActivity.menuId = resp!!.menuList[0]?.menuId
                    loadBrands(this@LandlordMallActivity.menuId, 1)
                }
            }
        })
    }

    private fun loadBrands(menuId: String?, page: Int) {
        // Cancelling first keeps a slow reply for an older menu or page from landing after a newer
        // one.
        brandRequest?.cancel()
        brandRequest = BltRequest
            .RequestStarter(this)
            .get("Landshop/typeList")
            .putParam("menu_id", menuId)
            .putIntParam("P", page)
            .putIntParam("S", 20)
            .build()
            .execute(object : RefreshHttpObserver<LandlordMallBrandListResp>(
                loadingHelper,
                bltRefreshLayout,
                page
            ) {
                override fun onResultOk(resp: LandlordMallBrandListResp?) {
                    super.onResultOk(resp)
                    // Page 1 replaces the list (menu change or refresh); later pages append and
                    // close the load-more spinner.
                    if (page == 1) {
                        brandAdapter.setNewData(resp?.brandList)
                    } else {
                        brandAdapter.addData(resp?.brandList ?: arrayListOf())
                        brandAdapter.loadMoreComplete()
                    }

                    // An empty or missing page, including an empty first page, stops further
                    // load-more.
                    if (resp?.brandList.isNullOrEmpty()) {
                        brandAdapter.loadMoreEnd()
                    }
                    // Set only on success: with pages 1 and 2 loaded, page is 2 and load-more asks
                    // for 3; if 3 fails, page stays 2 and the next attempt asks for 3 again.
                    this@LandlordMallActivity.page = page
                }
            })
    }

    /**
     * The subscription's Disposable is discarded; its lifetime is bounded by bindUntilEvent
     * instead.
     */
    @SuppressLint("CheckResult")
    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        menuAdapter.bindToRecyclerView(rvMenus)
        brandAdapter.bindToRecyclerView(rvBrands)

        ivBanner.adapter = bannerAdapter
        // Auto-advance the banner every 2 seconds until the activity is destroyed
        Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe {
                // With 0 or 1 banners there is nothing to advance.
                if (bannerAdapter.itemCount > 1) {
                    // Wraps around, e.g. with 3 banners, position 2 goes to 0.
                    ivBanner.currentItem = (ivBanner.currentItem + 1) % bannerAdapter.itemCount
                }
            }
        bannerAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = bannerAdapter.getItem(position)
            // A web URL takes precedence; the scheme is used only when webUrl is null or empty.
            if (!item?.webUrl.isNullOrEmpty()) {
                val args = Bundle()
                args.putString("url", item?.webUrl)
                Router.getInstance().navigateWithBundle("/common/web", args)
            } else if (!item?.urlScheme.isNullOrEmpty()) {
                // The scheme is always handed to UrlRouter first; the mini program branch below
                // only parses values for tracking.
                UrlRouter.handleUrlScheme(item?.urlScheme)
                if (item?.urlScheme?.startsWith("WXMiniProgram://miniProgram") == true) {
                    val parseUrl = Uri.parse(item.urlScheme)
                    val miniProgramUserName = parseUrl.getQueryParameter("miniProgramUserName")
                    val miniProgramPath = parseUrl.getQueryParameter("miniProgramPath")
                    WXLaunchMiniProgram.Req().userName = miniProgramUserName
                    var params: String? = null
                    if (!TextUtils.isEmpty(miniProgramPath) && item.urlScheme.contains("&params=")) {
                        // Everything after the first "&params=" is taken, e.g.
                        // "...&params=a=1&b=2" gives "a=1&b=2".
                        params = item.urlScheme.split("&params=")[1]
                    }
                    // params stays null unless a path is present and the scheme contains
                    // "&params=".
                    SensorsTracker.track("房东商城-小程序跳转", ArrayMap<String, Any?>().apply {
                        put("miniProgramUserName", miniProgramUserName)
                        put("miniProgramPath", miniProgramPath)
                        put("params", params)
                    })
                }
            }
        })

        rvBrands.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // The first two positions get 8dp on top; only the last position gets 8dp at the
                // bottom.
                if (pos < 2) {
                    outRect.top = DimensionUtils.dpToPx(8).toInt()
                }
                if (pos == brandAdapter.itemCount - 1) {
                    outRect.bottom = DimensionUtils.dpToPx(8).toInt()
                }
            }
        })

        // Switching menus always restarts at page 1.
        menuAdapter.setOnSelectionChanged { _, position ->
            val item = menuAdapter.getItem(position)
            this@LandlordMallActivity.menuId = item?.menuId
            loadBrands(menuId, 1)
        }
        brandAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = brandAdapter.getItem(position) ?: return@OnItemClickListener
            val brandId = item.brandId
            val brandName = item.brandName
            val intent = Intent(this, LandlordMallGoodsListActivity::class.java)
            intent.putExtra("brandId", brandId)
            intent.putExtra("brandName", brandName)
            startActivity(intent)
        })

        bltRefreshLayout.setOnRefreshListener {
            if (!menuId.isNullOrEmpty()) {
                loadBrands(menuId, 1)
            }
        }
        // Requests the page after the last one that succeeded.
        bltRefreshLayout.setOnLoadMoreListener {
            if (!menuId.isNullOrEmpty()) {
                loadBrands(menuId, page + 1)
            }
        }
    }
}
