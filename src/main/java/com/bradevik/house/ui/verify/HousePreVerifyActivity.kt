/*
 * Posts the lease and house ids to Selfapartmentroomfacility/getHousePreVerify and binds one
 * response to both the video cover and the step list. bindData keeps video_url in videoUrl, which
 * the cover's click handler reads later to open the player route, while each step row routes its
 * own jump_url through UrlRouter.
 */
package com.bradevik.house.ui.verify

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.house.R
import com.bradevik.house.entity.HousePreResp
import com.bradevik.house.ui.verify.adapter.HousePrettyVerifyAdapter

/**
 * The house check of a self-run apartment's lease, opened from the lease detail with "contractId"
 * and "houseId": an explanatory video and the check steps, each leading on to its page.
 */
@Route(path = "/houseModule/housePreVerify")
class HousePreVerifyActivity : BltBaseActivity() {

    private var contractId: String? = null
    private var houseId: String? = null
    /**
     * Null until the first successful load, so a tap on the cover before that does nothing.
     */
    private var videoUrl: String? = null

    private val adapter = HousePrettyVerifyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_pre_verify)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        contractId = intent.getStringExtra("contractId")
        houseId = intent.getStringExtra("houseId")

        val rvItems = findViewById<RecyclerView>(R.id.rvItems)
        rvItems.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(rvItems)
        // Rows with an empty or null jump_url ignore the tap.
        adapter.setOnItemClickListener { _, _, position ->
            val url = adapter.data[position].jump_url
            if (!TextUtils.isEmpty(url)) UrlRouter.handleUrlScheme(url)
        }
        findViewById<ImageView>(R.id.ivVideoCover).setOnClickListener { playVideo() }

        // The retry action runs the same request as the first load below.
        mLoadingStatusComponent.bind(findViewById<View>(R.id.llContent)) { loadData() }
        loadData()
    }

    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Selfapartmentroomfacility/getHousePreVerify")
            .addParam("contract_id", contractId)
            .addParam("house_id", houseId)
            .build()
            .execute(object : LoadingHttpObserver<HousePreResp>(mLoadingStatusComponent) {
                // super runs first, then a null response leaves the screen as it was.
                override fun onResultOk(resp: HousePreResp?) {
                    super.onResultOk(resp)
                    bindData(resp)
                }
            })
    }

    private fun bindData(resp: HousePreResp?) {
        if (resp == null) return
        videoUrl = resp.video_url
        val cover = findViewById<ImageView>(R.id.ivVideoCover)
        // The video row shows only when there is a video to play.
        if (TextUtils.isEmpty(videoUrl)) {
            cover.visibility = View.GONE
        } else {
            cover.visibility = View.VISIBLE
            Glide.with(this).load(resp.cover_url).into(cover)
        }
        adapter.setNewData(resp.list)
    }

    private fun playVideo() {
        // Guards the cover click, which stays active even while the row is hidden.
        if (TextUtils.isEmpty(videoUrl)) return
        val bundle = Bundle()
        bundle.putString("video_url", videoUrl)
        Router.getInstance().navigateWithBundle("/applicationModule/videoPlay", bundle)
    }
}
