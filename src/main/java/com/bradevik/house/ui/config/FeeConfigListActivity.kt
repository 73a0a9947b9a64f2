/*
 * Loads a house's fee packages from the server, lets the user pick one, and returns the choice to
 * the caller as an activity result. onCreate sets up the views and calls loadFeeSetList. The list
 * response fills the adapter, marks the package matching originalCheckedId as checked, and stores
 * url and userDefined for later clicks. onClick either opens the add-package screen, when
 * userDefined allows it, or calls submit. submit saves the choice to the server first only when
 * houseId is set; either way it returns feeConfigId and feeConfigFees and finishes.
 */
package com.bradevik.house.ui.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.StatusBarUtils
import com.bradevik.house.R
import com.bradevik.house.entity.BargainSpaceFeeGroupListResp
import kotlinx.android.synthetic.main.activity_fee_config.*

@Route(path = "/houseModule/feeConfig")
class FeeConfigListActivity : BltBaseActivity(), View.OnClickListener {

    // Sent as house_id in both requests; when it is empty, submit skips the server save and
    // returns the selection directly.
    @Arg("houseId")
    var houseId: String? = null

    // Id of the package to show as checked after loading; when null or blank, the checked flags
    // from the server are kept.
    @Arg("checkedId")
    var originalCheckedId: String? = null

    @Arg("monthRent")
    var monthRent: String? = null

    @Arg("hireWay")
    var hireWay: String? = null

    // Package URL from the last list response, forwarded to the add-package screen; null until a
    // load succeeds.
    private var url: String? = null

    // True only when the response's feeUserDefined equals 1; it stays false until a load succeeds,
    // so tapping add before then shows the error toast.
    private var userDefined = false

    private val adapter = FeeConfigAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate and setContentView so the library is in place before the
        // layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_config)
        BltStatusBarManager(this).apply {
            // With a translucent status bar the content starts under the bar, so the toolbar
            // padding and both top margins grow by its height; for example, a 24px bar adds 24px
            // to each.
            if (enableTranslucentStatusBar()) {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@FeeConfigListActivity)
                toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + statusBarHeight, toolbar.paddingRight, toolbar.paddingBottom)
                (bltTvAddNewFeeGroup.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
                (spaceLoading.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
                setDarkModeActivity(this@FeeConfigListActivity)
            }
        }
        bltTvSubmit.setOnClickListener(this)
        bltTvAddNewFeeGroup.setOnClickListener(this)
        rvPackages.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(rvPackages)
        // The retry hook of the loading component runs the same load again.
        mLoadingStatusComponent.bind(spaceLoading) {
            loadFeeSetList()
        }
        loadFeeSetList()

    }

    private fun loadFeeSetList() {
        BltRequest.RequestStarter(this)
            .post("House/getFeeSetList")
            .param("house_id", houseId)
            .param("month_rent", monthRent)
            .param("hire_way", hireWay)
            .build()
            .execute(object : LoadingHttpObserver<BargainSpaceFeeGroupListResp>(mLoadingStatusComponent) {
                override fun onResultOk(response: BargainSpaceFeeGroupListResp?) {
                    super.onResultOk(response)
                    flContainer.visibility = View.VISIBLE
                    // Only when a prior selection was passed in, each package is reset so that
                    // only ids equal to originalCheckedId get 1; if none match, all end up
                    // unchecked.
                    if (!originalCheckedId.isNullOrBlank() && response != null) {
                        response.feeSet?.forEach {
                            it.setIsChecked(if (it.id == originalCheckedId) 1 else 0)
                        }
                    }
                    url = response?.feeSetUrl
                    adapter.setNewData(response?.feeSet)
                    // A null tip still leaves the empty brackets in the label.
                    bltTvAddNewFeeGroup.text = " + 设置新的费用套餐 (${response?.canAddTips ?: ""})"
                    userDefined = response?.feeUserDefined == 1
                }
            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bltTvAddNewFeeGroup -> {
                //不允许自定义费用套餐时只提示联系工作人员
                if (!userDefined) {
                    ToastUtils.showError("请联系示例平台工作人员后台添加/修改哦~")
                } else {
                    val bundle = Bundle().apply {
                        putString("hireWay", hireWay)
                        putString("houseId", houseId)
                        putString("url", url)
                    }
                    // On RESULT_OK from the add screen, its data is passed straight back to this
                    // screen's caller and this screen closes; any other result leaves the list as
                    // it is.
                    Router.getInstance().navigateForCallback("/houseModule/addFeeConfig", bundle) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }
            }

            R.id.bltTvSubmit -> submit()
        }
    }

    private fun submit() {
        // Compared with > -1 below; any other value means no selection, which sends a null
        // fee_set_id and returns an intent without extras.
        val checkedPosition = adapter.getCheckedPosition()
        //有房源ID时先提交到服务器保存
        if (!TextUtils.isEmpty(houseId)) {
            val checkedFeeSetId = if (checkedPosition > -1) adapter.data[checkedPosition].id else null
            BltRequest.RequestStarter(this)
                .post("House/editFeeSet")
                .param("house_id", houseId)
                .param("fee_set_id", checkedFeeSetId)
                .build()
                .execute(object : LoadingObserver<String?>(this) {
                    // The result is set only after the save succeeds; the response body is not
                    // read.
                    override fun onResultOk(response: String?) {
                        //回传选中的费用套餐
                        val intent = Intent()
                        if (checkedPosition > -1) {
                            intent.putExtra("feeConfigId", adapter.data[checkedPosition].id)
                            intent.putParcelableArrayListExtra("feeConfigFees", adapter.data[checkedPosition].list)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
        } else {
            // Without a house id the selection is returned locally, with the same extras as after
            // a server save.
            val intent = Intent()
            if (checkedPosition > -1) {
                intent.putExtra("feeConfigId", adapter.data[checkedPosition].id)
                intent.putParcelableArrayListExtra("feeConfigFees", adapter.data[checkedPosition].list)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
