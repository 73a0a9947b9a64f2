/*
 * Shows the real-name verification screen for two credentials and keeps each row's status label in
 * step with the server: an ID card verified by OCR scanning, and other papers verified by
 * uploading front and back photos. loadData fetches both statuses into authResp, and onClick reads
 * it to ignore taps on rows that are already verified. The ID card path runs from the camera
 * permission check through an OCR order request, SDK login and the scan screen to handleOcrResult
 * and submitIdCardInfo. The other-papers path goes to UploadIdPhotoActivity and comes back through
 * onActivityResult, uploadCardImages and CardUploadListener to submitCardUrls. Each successful
 * submit updates its own row locally.
 */
package com.bradevik.landlord.info

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.uploader.FileUploader
import com.elvalio.uploader.UploaderRequest
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.entity.OcrKeyEntity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.BugManager
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.OcrCardValidator
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.callback.Action0
import com.bradevik.basic.utils.callback.Action1
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.idphoto.UploadIdPhotoActivity
import com.bradevik.landlord.entity.IdCardEntity
import com.bradevik.landlord.entity.InfoAuthResp
import java.io.File

/**
 * Registered under this route path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/userInfoModule/infoAuthIndex")
class InfoAuthActivity : BltBaseActivity(), View.OnClickListener {



    /**
     * Request code for the camera permission request, matched in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 1


    /**
     * Holds the latest photo-pair upload so that onDestroy can cancel it; uploads started by
     * uploadFileWithRetry are not stored here.
     */
    private var uploaderRequest: UploaderRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_auth)
        BltStatusBarManager(this)
            .setStatusBarTintColor(Color.WHITE)
        findViewById<ConstraintLayout>(R.id.flIdcard).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.flOtherPapers).setOnClickListener(this)

        // 初始化加载组件
        mLoadingStatusComponent.bind(findViewById<LinearLayout>(R.id.llContainer)) { loadData() }

        loadData()
    }

    override fun onDestroy() {
        // Cancels any pending photo-pair upload held in uploaderRequest before the activity is
        // destroyed.
        uploaderRequest?.cancelAll()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // Until loadData returns, authResp is null, so this guard and the other-papers guard
            // both let the tap through.
            R.id.flIdcard -> {
                // 已认证则不再处理
                if (authResp?.idcardAuthStatus == 1) {
                    // Tracking is called here because the early return skips the shared tracking
                    // call at the end of onClick.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                // 请求相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showCameraPermissionDialog()
                } else {
                    // With the permission already granted, this asks the server for an OCR order
                    // with scene 3. The returned keys drive startIdCardOcr, and a null body stops
                    // the flow.
                    BltRequest.RequestStarter(this)
                        .post("Index/createTencentOcrOrder")
                        .param("scene", "3")

                        .build()
                        .execute(object : LoadingObserver<OcrKeyEntity>(this@InfoAuthActivity) {
                            override fun onResultOk(t: OcrKeyEntity?) {
                                t ?: return
                                startIdCardOcr(t)
                            }
                        })
                }
            }

            R.id.flOtherPapers -> {
                // 已认证则不再处理
                if (authResp?.gatpassAuthStatus == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                // 创建跳转到上传证件图片的 Intent
                val intent = Intent(this@InfoAuthActivity, UploadIdPhotoActivity::class.java)
                // 将参数存储在 Intent 中
                intent.putExtra("checkPhotoCount", true)
                // 使用 startActivityForResult 传递 Intent
                startActivityForResult(intent, 1) // 1 为请求码

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The ID card row is updated only when a response exists. The other-papers row is always set,
     * and it falls back to not verified when authResp is null.
     */
    private fun updateAuthStatuses(authResp: InfoAuthResp?) {
        // 更新身份证认证状态
        authResp?.let {
            val cardAuthStatus = authResp.idcardAuthStatus
            val statusTextView = findViewById<BltTextView>(R.id.bltTvIdCardAuthStatus)
            val statusImageView = findViewById<ImageView>(R.id.ivIdCardAuthStatus)
            applyIdCardStatus(statusTextView, statusImageView, cardAuthStatus)
        }
        val isAuth = authResp?.gatpassAuthStatus == 1
        applyAuthStatus(findViewById(R.id.bltTvOtherPapersAuthStatus),
            findViewById(R.id.ivOtherPapersAuthStatus)
            ,isAuth)
    }

    /**
     * 应用身份证认证状态
     *
     * @param statusTextView 显示认证状态的 TextView
     * @param statusImageView 显示认证状态的 ImageView
     * @param status 认证状态码
     */
    private fun applyIdCardStatus(
        statusTextView: TextView,
        statusImageView: ImageView,
        status: Int
    ) {
        // Status 1 means verified, 2 means expired and 0 means not verified; any other code leaves
        // the views as they were. Only the verified state disables the label and shows the image.
        when (status) {
            1 -> {
                // 已认证状态
                statusTextView.text = "已认证"
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.green_4cc590))
                statusImageView.visibility = View.VISIBLE
                statusTextView.isEnabled = false // 禁用状态
            }
            2 -> {
                // 已过期状态
                statusTextView.text = "已过期"
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.red_ee3943))
                statusImageView.visibility = View.INVISIBLE // 隐藏图标
                statusTextView.isEnabled = true // 启用状态
            }
            0 -> {
                // 未认证状态
                statusTextView.text = "未认证"
                statusTextView.setTextColor(ContextCompat.getColor(this, R.color.red_ee3943))
                statusImageView.visibility = View.INVISIBLE // 隐藏图标
                statusTextView.isEnabled = true // 启用状态
            }
        }
    }



    /**
     * 应用认证状态的 UI 更新
     *
     * @param statusTextView TextView 用于显示认证状态
     * @param statusImageView ImageView 用于显示认证图标
     * @param isAuthenticated 表示是否已认证的布尔值
     */
    private fun applyAuthStatus(statusTextView: TextView, statusImageView: ImageView, isAuthenticated: Boolean) {
        if (isAuthenticated) {
            // 认证状态
            statusTextView.text = "已认证"
            statusTextView.setTextColor(ContextCompat.getColor(this, R.color.green_4cc590))
            statusImageView.visibility = View.VISIBLE
            statusTextView.isEnabled = false // 禁用状态
        } else {
            // 未认证状态
            statusTextView.text = "未认证"
            statusTextView.setTextColor(ContextCompat.getColor(this, R.color.red_ee3943))
            statusImageView.visibility = View.INVISIBLE
            statusTextView.isEnabled = true // 启用状态
        }
    }

    /**
     * Explains why the camera is needed before the system prompt appears. Only the positive button
     * goes on to requestCameraPermission, and its result comes back in onRequestPermissionsResult.
     */
    private fun showCameraPermissionDialog() {
        AlterDialogBuilder(this)
            .setTitle("权限申请说明")
            .setMessage("“安居管家”需要获取您的“相机”权限，用于身份证件认证，便于确认证件信息有效期，请授予此权限。")
            .setPositiveButton("同意") { dialog, _ ->
                requestCameraPermission()
                dialog.dismiss()
            }
            .setNegativeButton("拒绝") { dialog, _ ->
                Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
            .show(supportFragmentManager)
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
    }


    /**
     * Stops silently when OcrCardValidator rejects the result for this order. Otherwise it copies
     * the scanned fields into an IdCardEntity with a fixed success code and message, and submits
     * it.
     */
    private fun handleOcrResult(result: EXIDCardResult, ocrKeyEntity: OcrKeyEntity) {
        // 调用公共方法进行校验
        if (!OcrCardValidator.validate(ocrKeyEntity, result)) {
            return
        }

        val idCardEntity = IdCardEntity().apply {
            addrCard = result.address
            branchIssued = result.office
            flagSex = result.sex
            idName = result.name
            idNo = result.cardNum
            startCard = result.validDate
            stateId = result.nation
            dateBirthday = result.birth
            oidAuthorder = result.orderNo
            retCode = "000000"
            retMsg = "交易成功"
        }
        // The server-issued order number is sent alongside the entity, whose oidAuthorder comes
        // from the scan result.
        val orderNo = ocrKeyEntity.orderNo
        submitIdCardInfo(idCardEntity, orderNo)
    }

    /**
     * Posts the entity as JSON together with the order number. On success it marks the ID card row
     * as verified locally, and authResp is left as it was loaded.
     */
    private fun submitIdCardInfo(idCardEntity: IdCardEntity, orderNo: String) {
        BltRequest.RequestStarter(this)
            .post("User/ocrResultSubmit")
            .param("idcard_info", GsonUtil.getGson().toJson(idCardEntity))
            .param("orderNo", orderNo)

            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(t: String?) {
                    ToastUtils.showSuccess("身份证认证完成！")
                    val cardTextView = findViewById<BltTextView>(R.id.bltTvIdCardAuthStatus)
                    val cardImageView = findViewById<ImageView>(R.id.ivIdCardAuthStatus)
                    applyIdCardStatus(cardTextView, cardImageView, 1) // 更新 UI 状态为身份证
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Request code 1 matches the UploadIdPhotoActivity
        // launch in onClick; it is a separate channel from the permission request code, which has
        // the same value.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // 获取身份证正面图片路径
                    val frontImagePath = data?.getStringExtra("front")
                    val backImagePath = data?.getStringExtra("back")
                    // 处理返回结果
                    if (frontImagePath.isNullOrBlank() || backImagePath.isNullOrBlank()) return

                    uploadCardImages(frontImagePath, backImagePath)
                }
            }
        }
    }

    /**
     * From here, CardUploadListener owns the two-slot urls array and the loading dialog. It fills
     * the slots by filePosition, and the submit reads slot 0 as the front and slot 1 as the back,
     * in the same order as the files list. It also dismisses the dialog.
     */
    private fun uploadCardImages(frontImagePath: String, backImagePath: String) {
        val urls = arrayOfNulls<String>(2)
        val dialog = DialogUtils.createLoadingDialog(this)
        DialogUtils.showDialog(dialog, this)
        val files = listOf(File(frontImagePath), File(backImagePath))
        // 上传
        uploaderRequest = FileUploader
            .uploadFiles(
                files,
                null,
                CardUploadListener(dialog, this, urls)
            )
    }


    /**
     * CardUploadListener calls this once both photos are uploaded. It sends the two paths as a
     * JSON map under gatpass_info to the same submit endpoint the ID card uses, then marks the
     * other-papers row as verified.
     */
    internal fun submitCardUrls(front: String, back: String) {
        val urls = ArrayMap<String, String>()
        urls["url_frontcard"] = front
        urls["url_backcard"] = back

        BltRequest.RequestStarter(this)
            .post("User/ocrResultSubmit")
            .param("gatpass_info", GsonUtil.getGson().toJson(urls))
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(t: String?) {
                    ToastUtils.showSuccess("身份证认证完成！")
                    val cardTextView = findViewById<BltTextView>(R.id.bltTvOtherPapersAuthStatus)
                    val cardOtherPapersImageView = findViewById<ImageView>(R.id.ivOtherPapersAuthStatus)
                    applyAuthStatus( cardTextView,cardOtherPapersImageView, true) // 更新 UI 状态为其他证件
                }
            })

    }

    /**
     * Packs the server-issued order keys and the current user id into the SDK's input bundle,
     * together with display and scan options. It then configures the shared SDK settings and logs
     * in; only a successful login opens the scan screen.
     */
    private fun startIdCardOcr(ocrKeyEntity: OcrKeyEntity) {

        val inputData = Bundle().apply {
            val inputData = WbCloudOcrSDK.InputData(
                ocrKeyEntity.orderNo,
                ocrKeyEntity.appId,
                ocrKeyEntity.version,
                ocrKeyEntity.nonce,
                AppPreferences.getBltUserId(),
                ocrKeyEntity.sign
            )
            putSerializable("inputData", inputData)

            putString("title_bar_color", "#ffffff")
            putString("title_bar_content", "身份证识别")
            putString("water_mask_text", "仅供本次业务使用")
            putLong("scan_time", 20000L)
            putString("ocr_flag", "2")
        }
        // The global config is set before init, so the login and the scan run with these settings.
        WbCloudOcrConfig.getInstance().setSitEnv(false)
        WbCloudOcrConfig.getInstance().setEnableLog(false)
        WbCloudOcrConfig.getInstance().setCheckWarnings(false)
        WbCloudOcrConfig.getInstance().setRetCrop(true)

        WbCloudOcrSDK.getInstance().init(this, inputData, object : WbCloudOcrSDK.OcrLoginListener {
            override fun onLoginFailed(errorCode: String, errorMessage: String) {
                // The toast is posted to the UI thread, and the failure is reported as an
                // exception carrying its code and message. The user has to tap again to retry.
                runOnUiThread { ToastUtils.showText("ocr登录失败") }
                val tencentOcrLoginError = RuntimeException(
                    "腾讯ocr登录失败，errorCode=$errorCode&errorMessage=$errorMessage"
                )
                BugManager.getInstance().reportException(tencentOcrLoginError)
            }

            override fun onLoginSuccess() {
                startOcrActivity(ocrKeyEntity)
            }
        })
    }

    /**
     * The callback ignores results once the screen is finishing and treats only result code "0" as
     * success. Any other code ends the flow with no message.
     */
    private fun startOcrActivity(ocrKeyEntity: OcrKeyEntity) {
        // 启动 OCR 界面，并设置回调
        WbCloudOcrSDK.getInstance().startActivityForOcr(this,
            { resultCode, _ ->
                if (this@InfoAuthActivity.isFinishing) {
                    return@startActivityForOcr
                }
                if ("0" == resultCode) {
                    // OCR 结果处理
                    val result = WbCloudOcrSDK.getInstance().resultReturn
                    handleOcrResult(result, ocrKeyEntity)
                }
            }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal
        )
    }

    private fun showCameraPermissionAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("权限申请说明")
        builder.setMessage("用于身份证件认证，便于确认确认证件信息有效期，请授予此权限。")
        builder.setPositiveButton("同意",
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                // 用户点击“同意”，请求权限
                requestCameraPermission()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
        builder.setNegativeButton("拒绝",
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                dialog!!.dismiss()
                // 用户点击“拒绝”
                Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
        builder.setCancelable(false)
        val dialog = builder.create()
        if (dialog != null) {
            dialog.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant entry is checked, since a single permission was requested. A grant
        // repeats the OCR order request from onClick, so the scan starts without another tap.
        if (requestCode == this.permissionRequestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "相机权限已授予", Toast.LENGTH_SHORT).show()

                BltRequest.RequestStarter(this)
                    .post("Index/createTencentOcrOrder")
                    .param("scene", "3")
                    .build()
                    .execute(object : LoadingObserver<OcrKeyEntity>(this@InfoAuthActivity) {
                        override fun onResultOk(t: OcrKeyEntity?) {
                            t ?: return
                            startIdCardOcr(t)
                        }
                    })
            } else {
                Toast.makeText(this, "相机权限被拒绝", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each attempt gets a new FileRetryUploadListener that carries count. On failure it calls back
     * here with count + 1, until the retry limit is reached.
     */
    internal fun uploadFileWithRetry(file: File, count: Int, onSuccess: Action1<String>, onFail: Action0) {
        FileUploader.uploadFile(
            file, null,
            FileRetryUploadListener(onSuccess, count, this@InfoAuthActivity, file, onFail)
        )
    }

    /**
     * The last loaded status response. It is null until loadData succeeds, and onClick reads it to
     * skip rows that are already verified.
     */
    private var authResp: InfoAuthResp? = null

    /**
     * Fetches both verification statuses and reports through mLoadingStatusComponent, whose retry
     * calls loadData again. A success stores the response and redraws both rows.
     */
    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("User/realNameAuthenticationStatus")
            .build()
            .execute(object : LoadingHttpObserver<InfoAuthResp>(mLoadingStatusComponent) {

                override fun onResultOk(t: InfoAuthResp?) {
                    super.onResultOk(t)
                    authResp = t
                    updateAuthStatuses(t)
                }
            })
    }
}
