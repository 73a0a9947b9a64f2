/*
 * Shows the list of device firms that can be authorized, loaded by a POST request, and starts the
 * right authorization flow for a tapped firm. A firm with a valid auth URL opens in the web route.
 * Any other firm goes to the account grant-login page, and when that page returns RESULT_OK, this
 * page also returns RESULT_OK and finishes. The loading status component wraps the list and
 * reloads it on retry. SpacingDecoration pads items by their position, and the companion helpers
 * only forward to the activity's private members.
 */
package com.bradevik.landlord.device.auth

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.ActivityCallback
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.landlord.R
import com.bradevik.landlord.device.auth.adapter.AddDeviceAuthAdapter
import com.bradevik.landlord.entity.AddDeviceAuthResp

/**
 * 智能设备账号授权列表页
 */
@Route(path = "/deviceModule/addAuthFirmList")
class DeviceAddAuthActivity : BltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_add_auth)
        // initViews runs first, so the adapter is bound to the list and the loading component is
        // attached before the request starts.
        initViews()
        loadAuthFirmList()
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        // The adapter property is declared further down but is initialized at construction, so it
        // already exists when onCreate calls this.
        adapter.setOnItemClickListener { adapter, view, position ->
            val resp: AddDeviceAuthResp.ListResp? = this@DeviceAddAuthActivity.adapter.getItem(position)
            if (AppUtils.isStringValid(resp?.getAuthUrl())) {
                //网页授权
                val bundle = Bundle()
                bundle.putString("url", resp?.getAuthUrl())
                bundle.putString("title", resp?.getBrandName())
                Router.getInstance().navigateWithBundle("/common/web", bundle)
            } else {
                //账号密码授权
                val bundle = Bundle()
                bundle.putString("brand_type", resp?.getBrandType())
                // navigateForCallback delivers the grant page's result here, and only RESULT_OK is
                // passed on.
                Router.getInstance().navigateForCallback(
                    "/deviceModule/authGrantLogin", bundle,
                    object : ActivityCallback {
                        override fun onCallback(resultCode: Int, resultIntent: Intent?) {
                            if (resultCode == RESULT_OK) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    })
            }
        }
        adapter.bindToRecyclerView(findViewById(R.id.rvHouses))

        val tvFooter = TextView(this)
        tvFooter.text = "更多厂商对接中..."
        tvFooter.setTextColor(Color.parseColor("#666666"))
        tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvFooter.gravity = Gravity.CENTER
        tvFooter.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // The footer counts toward the adapter's itemCount, which SpacingDecoration uses to
        // compute its rows.
        adapter.addFooterView(tvFooter)
        findViewById<RecyclerView>(R.id.rvHouses).addItemDecoration(SpacingDecoration())

        // On retry, the component reloads the list through the companion's refreshAuthList.
        mLoadingStatusComponent.bind(findViewById<RecyclerView>(R.id.rvHouses)) { refreshAuthList(this@DeviceAddAuthActivity) }
    }

    private val adapter: AddDeviceAuthAdapter =
        AddDeviceAuthAdapter()

    private fun loadAuthFirmList() {
        BltRequest.RequestStarter(this)
            .post("Smartdevice/getsmartdevicetypelist")
            .build()
            .execute(object : LoadingHttpObserver<AddDeviceAuthResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: AddDeviceAuthResp?) {
                    super.onResultOk(resp)

                    // super.onResultOk runs even for a null body, but the list is replaced only
                    // when a response exists.
                    val resp = resp ?: return
                    showAuthList(this@DeviceAddAuthActivity, resp)
                }
            })
    }

    private fun applyAuthList(resp: AddDeviceAuthResp) {
        // setNewData replaces the previous list, so a retry does not append duplicates.
        adapter.setNewData(resp.list)
    }

    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DimensionUtils.dpToPx(7.5f).toInt()
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // An even itemCount gives itemCount/2 + 1 and an odd one gives itemCount/2 + 2. For
            // example, an itemCount of 5 gives 2 + 2 = 4 rows, so rows 0 to 2 get a bottom inset.
            val totalRows =
                if (getDeviceAdapter(this@DeviceAddAuthActivity).itemCount % 2 == 0) getDeviceAdapter(this@DeviceAddAuthActivity).itemCount / 2 + 1 else getDeviceAdapter(
                    this@DeviceAddAuthActivity
                ).itemCount / 2 + 2
            val currentRow = position / 2

            // Positions 0 and 1 form the first row and get a top inset. Even positions are padded
            // on the left and odd positions on the right.
            if (position < 2) {
                outRect.top = spacing
            }

            if (position % 2 == 0) {
                outRect.left = spacing
            } else {
                outRect.right = spacing
            }
            if (currentRow < totalRows - 1) {
                outRect.bottom = spacing
            }
        }
    }

    companion object {
        private fun getDeviceAdapter(activity: DeviceAddAuthActivity): AddDeviceAuthAdapter {
            return activity.adapter
        }

        private fun refreshAuthList(activity: DeviceAddAuthActivity) {
            activity.loadAuthFirmList()
        }

        private fun showAuthList(activity: DeviceAddAuthActivity, resp: AddDeviceAuthResp) {
            activity.applyAuthList(resp)
        }
    }
}
