/*
 * Shows one landlord-mall goods item by posting goodsId and brandId to "Landshop/goodsDetail" and
 * filling the title, price, description and a photo banner. The banner shares one adapter with a
 * 2-second auto-advance timer and a "current/total" counter label. Tapping a photo opens the
 * common photo viewer on that photo. The link button posts to "Landshop/link" and either dials a
 * returned mobile number or routes a returned mini-program URL, recording a tracking event for
 * WXMiniProgram URLs.
 */
package com.bradevik.promotion.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.viewpager2.widget.ViewPager2
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.trello.rxlifecycle2.android.ActivityEvent
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.bradevik.componentservice.entity.PhotoEntity
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordGoodsDetailResp
import com.bradevik.promotion.entity.LandlordMallLinkResp
import com.bradevik.promotion.ui.adapter.LandlordMallGoodsBannerAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_landlord_mall_goods_detail.*

@Route(path = "/extensionModule/landlordMallGoodsDetail")
class LandlordMallGoodsDetailActivity : BltBaseActivity(), View.OnClickListener {
    // Sent as "goods_id" in both the detail and link requests, and may be null.
    @Arg("goodsId")
    var goodsId: String? = null

    @Arg("brandId")
    var brandId: String? = null

    // The item count of this adapter drives the auto-advance wrap and the counter label's total.
    private val bannerAdapter = LandlordMallGoodsBannerAdapter()

    // Null until the first detail result arrives; the photo tap handler builds the viewer's photo
    // list from it.
    private var photoUrls: List<String>? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landlord_mall_goods_detail)

        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        viewpager.adapter = bannerAdapter

        // The retry lambda reloads the detail in the same way as the first load below.
        mLoadingStatusComponent.bind(nsvContainer) {
            loadGoodsDetail()
        }
        loadGoodsDetail()

        // Auto-advance the banner every 2 seconds
        Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe {
                // With 0 or 1 photos nothing moves; otherwise the modulo wraps around, e.g. with 3
                // photos the pages go 0→1→2→0. bindUntilEvent(DESTROY) ends the timer when the
                // activity is destroyed.
                if (bannerAdapter.itemCount > 1) {
                    viewpager.currentItem = (viewpager.currentItem + 1) % bannerAdapter.itemCount
                }
            }

        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based, e.g. position 0 of 3 photos shows "1/3".
                bltTvNumber.text = "${viewpager.currentItem + 1}/${bannerAdapter.itemCount}"
            }
        })
        // Every URL becomes a PhotoEntity, and the tapped position is passed as "currentIndex" so
        // the viewer opens on that photo.
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            photoUrls?.let {
                // A null or empty photoUrls opens nothing.
                if (it.isNotEmpty()) {
                    val photos: ArrayList<PhotoEntity?> = ArrayList()
                    photoUrls?.forEach {
                        val photoEntity = PhotoEntity()
                        photoEntity.url = it
                        photos.add(photoEntity)
                    }
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("photos", photos)
                    bundle.putInt("currentIndex", position)
                    Router.getInstance().navigateWithBundle("/common/photo", bundle)
                }
            }
        }
        bltTvLinkNow.setOnClickListener(this)
    }

    private fun loadGoodsDetail() {
        BltRequest.RequestStarter(this@LandlordMallGoodsDetailActivity)
            .post("Landshop/goodsDetail")
            .addParam("goods_id", goodsId)
            .addParam("brand_id", brandId)
            .build()
            .execute(
                object : LoadingHttpObserver<LandlordGoodsDetailResp?>(
                    mLoadingStatusComponent
                ) {
                    override fun onResultOk(data: LandlordGoodsDetailResp?) {
                        super.onResultOk(data)
                        // A null result leaves the current views unchanged.
                        data ?: return
                        showGoodsDetail(data)
                    }
                }
            )
    }

    private fun showGoodsDetail(data: LandlordGoodsDetailResp) {
        tvGoodsTitle.text = data.getGoodsTitle()
        // The price is prefixed with "¥", and only that symbol is resized to 14.
        val builder = RichTextHelper.from(this@LandlordMallGoodsDetailActivity, "¥ ${data.getPrice()}")
        builder.select("¥").textSize(14)
            .into(tvPrice)
        // A null description still shows the bold heading, followed by an empty body.
        val descriptionBuilder = RichTextHelper.from(this@LandlordMallGoodsDetailActivity, "商品描述：\n\n${data.getDesc() ?: ""}")
        descriptionBuilder.select("商品描述：")
            .textColor(R.color.black_333333)
            .typeface(Typeface.DEFAULT_BOLD)
            .into(bltTvGoodsIntroduce)

        bannerAdapter.setNewData(data.getPhotoList())
        // The label is rewritten right after setNewData so its total matches the new photo list.
        bltTvNumber.text = "${viewpager.currentItem + 1}/${bannerAdapter.itemCount}"
        photoUrls = data.getPhotoList()
        // The banner is hidden when the photo list is null or empty.
        flBanner.visibility = if (data.getPhotoList().isNullOrEmpty()) View.GONE else View.VISIBLE
    }


    override fun onClick(v: View) {
        when (v) {
            // This is the only view this listener handles; it does the same lookup as the list
            // screen's requestLink and also tracks mini-program jumps.
            bltTvLinkNow -> {
                //跳转链接
                BltRequest.RequestStarter(this)
                    .post("Landshop/link")
                    .addParam("brand_id", brandId)
                    .addParam("goods_id", goodsId)
                    .build()
                    .execute(object : LoadingObserver<LandlordMallLinkResp>(this) {
                        override fun onResultOk(data: LandlordMallLinkResp?) {
                            // A mobile number takes priority over a mini-program URL. The
                            // non-empty check means data is non-null here, which data!! relies on.
                            if (!data?.getMobile().isNullOrEmpty()) {
                                PhoneDialer.dialPhone(this@LandlordMallGoodsDetailActivity, data!!.getMobile())
                            } else if (!data?.getMiniProgramUrl().isNullOrEmpty()) {
                                // The URL is handed to UrlRouter first; the WXMiniProgram parsing
                                // below only collects values for the tracking event.
                                UrlRouter.handleUrlScheme(data?.getMiniProgramUrl())
                                data?.getMiniProgramUrl()?.also {
                                    if (it.contains("WXMiniProgram://miniProgram")) {
                                        val parse = Uri.parse(it)
                                        val miniProgramUserName = parse.getQueryParameter("miniProgramUserName")
                                        val miniProgramPath = parse.getQueryParameter("miniProgramPath")
                                        val req = WXLaunchMiniProgram.Req()
                                        req.userName =
                                            miniProgramUserName //填小程序原始id
                                        var params: String? = null
                                        // params is kept only when a path is present, e.g.
                                        // "...&miniProgramPath=p&params=a=1" gives "a=1".
                                        if (!TextUtils.isEmpty(miniProgramPath)) {
                                            if (it.contains("&params=")) {
                                                // split takes the text between the first "&params="
                                                // and any later one, e.g. "x&params=a&params=b"
                                                // gives "a".
                                                params = it.split("&params=")[1]
                                            }
                                        }
                                        // Missing values are stored as null, so the event always
                                        // carries all three keys.
                                        val arrayMap = ArrayMap<String, Any?>()
                                        arrayMap["miniProgramUserName"] = miniProgramUserName
                                        arrayMap["miniProgramPath"] = miniProgramPath
                                        arrayMap["params"] = params
                                        SensorsTracker.track("房东商城-小程序跳转", arrayMap)
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }
}
