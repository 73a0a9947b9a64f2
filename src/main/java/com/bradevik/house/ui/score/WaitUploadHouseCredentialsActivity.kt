/*
 * Lists houses that still need credentials uploaded, loaded on start and again from the loading
 * component's retry or the toolbar refresh icon. A tap on the refresh icon spins the icon without
 * end and sends a new request. Each request's completion callback clears the shared animating
 * flag, and the animator's listener cancels the spin at the next repeat. The icon therefore always
 * stops after a whole turn. Tapping a child view in a row whose status is 0 or 2 opens the
 * upload-certificate route with that house's fields in a Bundle.
 */
package com.bradevik.house.ui.score

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.house.R
import com.bradevik.house.entity.WaitUploadHouseCredentialsResp
import com.bradevik.house.ui.score.adapter.WaitUploadHouseCredentialsAdapter

@Route(path = "/houseModule/WaitUploadHouseCredentials")
class WaitUploadHouseCredentialsActivity : BltBaseActivity() {

    private val adapter by lazy { WaitUploadHouseCredentialsAdapter() }

    /**
     * Set true when the spin starts and false when a request completes or the screen is destroyed;
     * it is read only at each repeat boundary.
     */
    private var animating = false

    // Keeps spinning the refresh menu icon until the request has finished
    private val rotateAnimator: ObjectAnimator by lazy {
        // Rotates the first toolbar menu view through one full turn, 0 to 360 degrees.
        ObjectAnimator.ofFloat(
            findViewById<BltToolbar>(R.id.toolbar).getMenuView(0), "rotation",
            0F, 360F
        )
            .apply {
                duration = 800
                // With INFINITE repeats, only a cancel stops the spin, either from the repeat
                // check below or from onDestroy.
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // A stop request waits for the end of the current turn: if a request
                        // finishes 300 ms into an 800 ms turn, the icon keeps turning for 500 ms
                        // more and then cancels at 360 degrees.
                        if (!animating) {
                            animation.cancel()
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // start() fires this before the refresh request is sent, so the later
                    // completion callback is always the one that clears the flag.
                    override fun onAnimationStart(animation: Animator?) {
                        animating = true
                    }

                })
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_wait_upload_house_credentials)
        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            if (rotateAnimator.isRunning) {
                rotateAnimator.cancel()
            }
            rotateAnimator.start()
            requestCredentials {
                animating = false
            }
        }
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        adapter.bindToRecyclerView(findViewById(R.id.rvHouses))
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // Rows with any other status ignore the tap.
            if (data?.status == 0 || data?.status == 2) {
                val bundle = Bundle()
                bundle.putString("houseId", data?.houseId)
                bundle.putString("subdistrictName", data?.subdistrictName)
                // The key "subdistrict" carries subdistrictAddress, not subdistrictName.
                bundle.putString("subdistrict", data?.subdistrictAddress)
                bundle.putString("detailAddress", data?.detailAddress)
                Router.getInstance()
                    .navigateWithBundle("/deviceModule/uploadCertificateOfHouse", bundle)
            }
        }
        // The no-data layout is shown in the list area when the list is empty.
        adapter.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvHouses))
        // The retry repeats the request with the same completion callback, so a spin started by
        // the refresh icon still stops after a retry.
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nestedScrollViewContainer)) {
            requestCredentials {
                animating = false
            }
        }
        requestCredentials {
            animating = false
        }
    }

    override fun onDestroy() {
        // Clearing the flag and cancelling stops the infinite animator from running on after the
        // screen is gone.
        animating = false
        rotateAnimator.cancel()
        super.onDestroy()
    }

    private fun requestCredentials(complete: () -> Unit) {
        BltRequest.RequestStarter(this)
            .post("Zuhaodian/waitUploadZizhi")
            .build()
            .execute(object :
                LoadingHttpObserver<WaitUploadHouseCredentialsResp>(mLoadingStatusComponent) {

                override fun onResultOk(data: WaitUploadHouseCredentialsResp?) {
                    super.onResultOk(data)
                    showCredentials(data)
                    complete()
                }

                // complete can run here as well as in onResultOk; it only clears a flag, so a
                // second call changes nothing.
                override fun onComplete() {
                    super.onComplete()
                    complete()
                }
            })
    }

    private fun showCredentials(data: WaitUploadHouseCredentialsResp?) {
        if (data == null) return
        // The result is ignored when data is null, so the header and list keep their earlier
        // content.
        RichTextHelper.from(this, data.titleDesc)
            .highlight(data.titleDescHighlight)
            .highlightColor(R.color.yellow_ffd123)
            .showIn(findViewById(R.id.tvHouseCount))
        adapter.setNewData(data.detailList)
    }
}
