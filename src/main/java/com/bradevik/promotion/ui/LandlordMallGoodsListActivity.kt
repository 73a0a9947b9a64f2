/*
 * Lists one brand's landlord-mall goods in a two-column grid, loaded 20 per page from
 * "Landshop/productList". Pull-to-refresh and the loading component's retry reload page 1.
 * Load-more requests currentPage + 1, and GoodsListPageObserver writes the page back into
 * currentPage and updates goodsAdapter. Tapping an item's container opens
 * LandlordMallGoodsDetailActivity, while its link button resolves a phone number or URL through
 * "Landshop/link".
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallLinkResp
import kotlinx.android.synthetic.main.activity_landlord_mall_goods_list.*

@Route(path = "/extensionModule/landlordMallGoodsList")
class LandlordMallGoodsListActivity : BltBaseActivity() {

    @Arg("brandId")
    var brandId: String? = null

    @Arg("brandName")
    var brandName: String? = null

    // goodsAdapter is internal so GoodsListPageObserver can fill it. It is assigned in onCreate
    // before initViews, and any earlier access throws.
    internal lateinit var goodsAdapter: LandlordMallGoodsListAdapter

    // Holds the last page handled by GoodsListPageObserver, starting at 1.
    internal var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landlord_mall_goods_list)
        // Must be created before initViews, which binds the adapter and its decoration.
        goodsAdapter = LandlordMallGoodsListAdapter(this)
        initViews()
        loadGoodsPage(1)
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        toolbar.setCustomTitle(brandName)
        goodsAdapter.bindToRecyclerView(rvGoods)
        rvGoods.addItemDecoration(GoodsItemDecoration(goodsAdapter))
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val goods = goodsAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.clContainer -> {
                    val goodsId = goods.getGoodsId()
                    val intent =
                        Intent(this@LandlordMallGoodsListActivity, LandlordMallGoodsDetailActivity::class.java)
                    // The extra keys match the @Arg names in LandlordMallGoodsDetailActivity.
                    intent.putExtra("goodsId", goodsId)
                    intent.putExtra("brandId", brandId)
                    startActivity(intent)
                }

                R.id.bltTvLink -> {
                    requestLink(goods.getGoodsId())
                }
            }
        }

        mLoadingStatusComponent.bind(bltRefreshLayout) { loadGoodsPage(1) }
        bltRefreshLayout.setOnRefreshListener {
            loadGoodsPage(1)
        }
        bltRefreshLayout.setOnLoadMoreListener {
            loadGoodsPage(currentPage + 1)
        }
    }

    // Dials the returned mobile number if present; otherwise hands a non-empty mini-program URL to
    // UrlRouter, with no tracking.
    private fun requestLink(goodsId: String?) {
        BltRequest.RequestStarter(this@LandlordMallGoodsListActivity)
            .post("Landshop/link")
            .addParam("brand_id", brandId)
            .addParam("goods_id", goodsId)
            .build()
            .execute(object : LoadingObserver<LandlordMallLinkResp>(this) {
                override fun onResultOk(data: LandlordMallLinkResp?) {
                    if (!data?.getMobile().isNullOrEmpty()) {
                        PhoneDialer.dialPhone(this@LandlordMallGoodsListActivity, data!!.getMobile())
                    } else if (!data?.getMiniProgramUrl().isNullOrEmpty()){
                        UrlRouter.handleUrlScheme(data?.getMiniProgramUrl())
                    }
                }
            })
    }

    private fun loadGoodsPage(page: Int) {
        BltRequest.RequestStarter(this)
                .post("Landshop/productList")
                .addParam("brand_id", brandId)
                .addIntParam("P", page)
                .addIntParam("S", 20)
                .build()
                .execute(GoodsListPageObserver(page, this, mLoadingStatusComponent, bltRefreshLayout))
    }

    // Adds spacing for a two-column grid: 5dp above the first row, 5dp below the last row, and 8dp
    // on the outer side of each column.
    internal class GoodsItemDecoration(private val adapter: LandlordMallGoodsListAdapter) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // rowCount rounds up and currentRow is 1-based. For example, with 5 items there are 3
            // rows, positions 0 and 1 give row 1, and position 4 gives row 3, so it gets the
            // bottom gap.
            val rowCount = (adapter.itemCount + 1) / 2
            val currentRow = (itemPosition + 2) / 2
            if (itemPosition < 2) { // 第一行顶部间距设置
                outRect.top = DimensionUtils.dpToPxInt(5).toInt()
            }
            if (currentRow == rowCount) { // 最后一行底部间距设置
                outRect.bottom = DimensionUtils.dpToPxInt(5).toInt()
            }

            // Even positions are the left column and get a left gap; odd positions are the right
            // column and get a right gap.
            if (itemPosition % 2 == 0) { // 偶数位
                outRect.left = DimensionUtils.dpToPxInt(8).toInt()
            } else { // 奇数位
                outRect.right = DimensionUtils.dpToPxInt(8).toInt()
            }
        }
    }
}
