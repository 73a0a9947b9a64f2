/*
 * Collects a person's bank card details in a form, sends them to the server, then leads the user
 * through signing an agreement and on to card verification. Bank and branch come from two picker
 * activities; each result is stored as view text plus a tag holding its code, and submitBankInfo
 * requires both. The scan path requests camera permission, creates an OCR order, logs into the OCR
 * SDK and fills in the card number and photo, keeping orderNo. On submit, photos are uploaded
 * first only when orderNo is empty. A successful submit chains into createProtocol, a web page,
 * and then querySignResult.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.entity.PhotoSelectCallback
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.baseui.widget.PhotoGridView
import com.elvalio.uploader.FileUploader
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.net.EXBankCardResult
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig
import com.tencent.mm.opensdk.utils.Log
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener
import com.tencent.ocr.sdk.common.OcrSDKKit
import com.tencent.ocr.sdk.common.OcrType
import com.tencent.ocr.sdk.entity.BankCardOcrResult
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.basic.entity.OcrKeyEntity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.BugManager
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.WorkWeixinHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.bill.R
import com.bradevik.bill.entity.BankInfoBean
import com.bradevik.bill.entity.BestProtocolInfo
import com.bradevik.bill.entity.BranchBankInfoBean
import com.bradevik.bill.entity.QuerySignResultResp
import com.bradevik.bill.entity.SubmitBankInfoBean
import com.bradevik.bill.ui.payment.PaymentBankVerifyActivity
import com.bradevik.componentservice.util.PhotoGridHandler
import app.callback.LoadingObserver
import response.BltResponse
import java.io.File
import java.io.FileOutputStream

/**
 * The fragment is its own click listener; initView registers it on the scan icon, bank field,
 * branch field and submit button, and onClick dispatches on view id.
 */
class PersonalBankFragment : RxFragment(), View.OnClickListener {
    /**
     * Last bank returned by the bank picker. Its id is sent to the branch picker and compared with
     * the next pick to decide whether the chosen branch must be cleared.
     */
    private var bankInfo: BankInfoBean? = null
    /**
     * Assigned in initView from the grid, so it is usable only after onViewCreated has run.
     */
    private lateinit var photoAdapter: PhotoGridView.PhotoAdapter
    /**
     * Card image file written by an OCR path; onDestroy deletes it if it still exists.
     */
    private var bankCardFile: File? = null
    /**
     * Order number of the OCR session that filled the form. While it is set, submit skips the
     * photo upload and sends it as orderNo; adding photos through the grid clears it.
     */
    private var orderNo: String? = null

    /**
     * The launch input is ignored and the result code is not checked. Whatever the returned intent
     * holds under bankInfo reaches the callback, or null when no intent comes back.
     */
    private val bankLauncher = registerForActivityResult(object : ActivityResultContract<Boolean, BankInfoBean?>() {
        override fun createIntent(
            context: Context,
            input: Boolean
        ): Intent {
            return Intent(activity, ChoiceBankActivity::class.java)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): BankInfoBean? {
            return intent?.getParcelableExtra("bankInfo")
        }
    }) { result: BankInfoBean? ->
        val root = requireView()
        val tvBank = root.findViewById<BltTextView>(R.id.tvBank)
        tvBank.text = result?.name
        // The comparison runs before bankInfo is overwritten. A different bank, or a null result
        // after a bank was chosen, blanks the branch text and code, because a branch belongs to
        // one bank. Picking the same bank again keeps the branch.
        if (bankInfo?.id != result?.id) {
            val etBranch = root.findViewById<TextView>(R.id.etBranchBank)
            etBranch.text = null
            etBranch.tag = null
        }
        bankInfo = result
        // onClick and submitBankInfo read this tag as a String to know that a bank has been
        // chosen.
        tvBank.tag = result?.id
    }

    private val branchBankLauncher =
        registerForActivityResult(object : ActivityResultContract<Boolean, BranchBankInfoBean?>() {
            override fun createIntent(
                context: Context,
                input: Boolean
            ): Intent {
                val intent = Intent(activity, ChoiceBranchBankActivity::class.java)
                // The current bank id lets the branch picker list that bank's branches; onClick
                // blocks this launch until a bank is chosen.
                intent.putExtra("bankId", bankInfo?.id)
                return intent
            }

            override fun parseResult(
                resultCode: Int,
                intent: Intent?
            ): BranchBankInfoBean? {
                return intent?.getParcelableExtra("bankInfo")
            }
        }) { result: BranchBankInfoBean? ->
            val root = requireView()
            val etBranch = root.findViewById<TextView>(R.id.etBranchBank)
            // The name goes in the text and the code in the tag. submitBankInfo requires both to
            // be non-blank and sends them as branch_bank_name and branch_bank_code.
            etBranch.text = result?.branch_bank_name
            etBranch.tag = result?.branch_bank_code
        }

    /**
     * Behaves like PhotoGridHandler but forgets the OCR order when the user adds photos, so the
     * next submit uploads the grid photos instead of relying on orderNo. The activity is cast to a
     * non-null FragmentActivity, so the fragment must be attached when this is built.
     */
    inner class PhotoOperatorHandler(
        activity: FragmentActivity?,
        adapter: PhotoGridView.PhotoAdapter,
    ) : PhotoGridHandler(activity as FragmentActivity, adapter) {
        override fun onSelectPhotosAdd(selectedPhotos: MutableList<PhotoEntity>, callback: PhotoSelectCallback?) {
            super.onSelectPhotosAdd(selectedPhotos, callback)
            orderNo = null
        }
    }

    private fun initView() {
        val rootView = requireView()
        // The whole hint is rendered, but only the appended customer-service segment is coloured
        // and clickable.
        RichTextHelper.from(requireActivity(), "如有疑问请联系客服").append("联系客服").setColor(R.color.color_4e8cee)
            .setClickListener {
                WorkWeixinHelper.openCustomerService(requireActivity())
            }.into(rootView.findViewById(R.id.tvCustomerService))

        rootView.findViewById<ImageView>(R.id.ivScan).setOnClickListener(this)
        rootView.findViewById<BltTextView>(R.id.tvBank).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.etBranchBank).setOnClickListener(this)
        rootView.findViewById<BltTextView>(R.id.tvSubmit).setOnClickListener(this)
        val photoGridView = rootView.findViewById<PhotoGridView>(R.id.photoGridView)
        // Non-scrolling grid with four columns and a camera tile.
        photoGridView.setScrollEnable(false)
        photoGridView.setSpanCount(4)
        photoAdapter = photoGridView.photoAdapter
        photoAdapter.setShowCamera(true)
        val operatorHandler = PhotoOperatorHandler(activity, photoGridView.photoAdapter)
        operatorHandler.setMode(1)
        photoGridView.setOperatorHandler(operatorHandler)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivScan -> {
                requestCameraPermission()
            }

            R.id.tvBank -> {
                bankLauncher.launch(true)
            }

            R.id.etBranchBank -> {
                // The bank tag is the only sign that a bank was picked. Without it the branch
                // picker would receive no bank id, so a warning is shown instead.
                val bankId = (requireView().findViewById<BltTextView>(R.id.tvBank).tag as? String) ?: ""
                if (bankId.isBlank()) {
                    ToastUtils.showWarning("请先选择开户行")
                    return
                }
                branchBankLauncher.launch(true)
            }

            R.id.tvSubmit -> {
                // There are three paths. With no photos, the form is submitted without images.
                // With photos and no OCR order, the photos are uploaded first under a loading
                // dialog and their urls are passed on. With photos and an OCR order, nothing is
                // uploaded and the submit relies on orderNo.
                val list = photoAdapter.getSelectedPhotos()
                if (list.isEmpty()) {
                    submitBankInfo(null)
                } else {
                    if (orderNo.isNullOrEmpty()) {
                        val dialog = DialogUtils.createLoadingDialog(activity)
                        DialogUtils.showDialog(dialog, activity)
                        uploadPhotos(list, dialog) {
                            submitBankInfo(it)
                        }
                    } else {
                        submitBankInfo(null)
                    }
                }
            }
        }
    }

    /**
     * Uploads only the photos with a non-blank imagePath and calls function once, with one url
     * slot per uploaded file indexed by filePosition. Example: three photos where the second has a
     * blank path give a two-slot array. A failure only closes the dialog; function is not called
     * on that path, so nothing is submitted.
     */
    private fun uploadPhotos(
        list: ArrayList<PhotoEntity>, dialog: Dialog, function: (Array<String?>) -> Unit,
    ) {
        val pathList = ArrayList<Uri>()
        list.forEach {
            if (!it.imagePath.isNullOrBlank()) pathList.add(it.imageUri!!)
        }
        val urls = arrayOfNulls<String>(pathList.size)
        FileUploader.upload(pathList, null,
            object : UploaderResultListener {
                override fun onFail(
                    source: UploadFileBean,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    DialogUtils.dismissDialog(dialog, activity)
                }

                override fun onSuccess(
                    source: UploadFileBean,
                    isComplete: Boolean,
                ) {
                    // record each uploaded file's url, deliver all once complete
                    urls[source.filePosition] = source.name
                    if (isComplete) {
                        function(urls)
                        DialogUtils.dismissDialog(dialog, activity)
                    }
                }
            })
    }

    /**
     * Checks the fields in a fixed order (account, name, id number, mobile, bank, branch, city)
     * and stops at the first blank one with a warning. Parameters are added in that same order.
     * photoUrls is null when nothing was uploaded, and then neither the image check nor bank_img
     * applies.
     */
    private fun submitBankInfo(photoUrls: Array<String?>?) {
        val rootView = requireView()
        val params = LinkedHashMap<String, Any>()
        if (rootView.findViewById<EditText>(R.id.etBankAccount).text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请填写银行卡号")
            return
        }
        params["bank_account"] = rootView.findViewById<EditText>(R.id.etBankAccount).text.toString().trim()
        if (rootView.findViewById<EditText>(R.id.etName).text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入姓名")
            return
        }
        params["account_name"] = rootView.findViewById<EditText>(R.id.etName).text.toString().trim()
        if (rootView.findViewById<EditText>(R.id.etIdNum).text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入身份证号码")
            return
        }
        params["account_id_card"] = rootView.findViewById<EditText>(R.id.etIdNum).text.toString().trim()
        if (rootView.findViewById<EditText>(R.id.etMobile).text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入银行预留手机号")
            return
        }
        params["account_mobile"] = rootView.findViewById<EditText>(R.id.etMobile).text.toString().trim()
        // Both the shown name and the id tag must be present; a tag that is not a String counts as
        // missing.
        if (rootView.findViewById<BltTextView>(R.id.tvBank).text.toString().trim().isBlank()
            || ((rootView.findViewById<BltTextView>(R.id.tvBank).tag as? String).isNullOrBlank())
        ) {
            ToastUtils.showWarning("请选择银行")
            return
        }
        params["bank_id"] = (rootView.findViewById<BltTextView>(R.id.tvBank).tag as? String) ?: ""
        // The same rule applies to the branch: a name without the code tag set by the picker is
        // rejected.
        if (rootView.findViewById<TextView>(R.id.etBranchBank).text.toString().trim().isBlank()
            || ((rootView.findViewById<TextView>(R.id.etBranchBank).tag as? String).isNullOrBlank())
        ) {
            ToastUtils.showWarning("搜索支行信息")
            return
        }
        params["branch_bank_code"] = (rootView.findViewById<TextView>(R.id.etBranchBank).tag as? String) ?: ""
        params["branch_bank_name"] = rootView.findViewById<TextView>(R.id.etBranchBank).text.toString().trim()
        if (rootView.findViewById<EditText>(R.id.etOpenBankCity).text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入开户行城市")
            return
        }
        params["kaihu_city"] = rootView.findViewById<EditText>(R.id.etOpenBankCity).text.toString().trim()
        // Only a blank first slot stops the submit; a null photoUrls or a null first slot passes.
        if (photoUrls?.get(0)?.isBlank() == true) {
            ToastUtils.showWarning("请上传银行卡照片")
            return
        }
        // without OCR the uploaded photo is sent instead
        photoUrls?.get(0)?.let {
            params["bank_img"] = it
        }
        if (!orderNo.isNullOrEmpty()) {
            params["orderNo"] = orderNo!!
        }
        params["is_company"] = "0"
        val request = BltRequest.RequestStarter(this)
            .post("Lakala/submitBankCardInfo")
            .setParams(params)
            .build()
        // Success leads straight into createProtocol with the returned agreement data. A response
        // that is not OK keeps the base handling and also toasts the server message.
        request.execute(object : LoadingObserver<SubmitBankInfoBean?>(activity) {
            override fun onResultOk(result: SubmitBankInfoBean?) {
                ToastUtils.showSuccess("提交成功")
                createProtocol(result)
            }

            override fun onResultNotOk(response: BltResponse<SubmitBankInfoBean?>?) {
                super.onResultNotOk(response)
                ToastUtils.showError(response?.message)
            }
        })
    }

    /**
     * Requests protocol type 26 with an extParam JSON object whose push_id and agreement_id both
     * carry the submit's agreement_id, or an empty string when it is absent. The returned web_url
     * opens on the /common/web route, and when that route calls back, the same param is used to
     * query the signing result.
     */
    private fun createProtocol(result: SubmitBankInfoBean?) {
        val param = ArrayMap<String, String>()
        param["push_id"] = result?.agreement_id ?: ""
        param["agreement_id"] = result?.agreement_id ?: ""
        val request = BltRequest.RequestStarter(this)
            .post("Agreement/createBestProtocol")
            .addParam("protocol_type", 26)
            .addParam("extParam", GsonUtil.getGson().toJson(param))
            .build()
        request.execute(object : LoadingObserver<BestProtocolInfo?>(requireActivity()) {
            override fun onResultOk(result: BestProtocolInfo?) {
                // Nothing happens when no protocol comes back, or when the fragment has lost its
                // activity by the time the response arrives.
                if (result == null) {
                    return
                }
                if (activity == null) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("url", result.web_url)
                Router.getInstance().navigateForCallback("/common/web", bundle) { _, _ ->
                    querySignResult(param)
                }
            }
        })
    }

    /**
     * Moves on to PaymentBankVerifyActivity only when is_sign_success is "1" and bind_card_type is
     * non-empty; otherwise the user stays on this form. backTag is copied from the host activity's
     * launch extras and is false when absent.
     */
    private fun querySignResult(param: ArrayMap<String, String>) {
        val request = BltRequest.RequestStarter(this).post("Agreement/querySignResult")
            .addParam("protocol_type", 26)
            .addParam("extParam", GsonUtil.getGson().toJson(param))
            .build()
        request.execute(object : LoadingObserver<QuerySignResultResp?>(requireActivity()) {
            override fun onResultOk(result: QuerySignResultResp?) {
                if (result == null) return
                val activity = activity ?: return
                if (result.is_sign_success == "1" && !result.bind_card_type.isNullOrEmpty()) {
                    val intent = Intent(activity, PaymentBankVerifyActivity::class.java)
                    intent.putExtra("bankType", result.bind_card_type)
                    intent.putExtra("backTag", activity.intent?.extras?.getBoolean("backTag") ?: false)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * CheckResult is suppressed because the subscription's Disposable is not kept. A denied
     * permission does nothing.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        val rxPermissions = RxPermissions(requireActivity())
        // The OCR order is requested only when the permission is granted.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(
            { granted ->
                if (granted) createOcrOrder(granted)
            })
    }

    private fun createOcrOrder(isSuccess: Boolean?) {
        val request = BltRequest.RequestStarter(this).get("Index/createTencentOcrOrder")
            .addParam("scene", "2").build()
        request.execute(object : LoadingObserver<OcrKeyEntity>(requireActivity()) {
            override fun onResultOk(result: OcrKeyEntity) {
                initOcrSdk(result)
            }
        })
    }

    /**
     * Packs the server-issued order number, app id, version, nonce and sign, plus the app user id,
     * into InputData, styles the scan screen, and logs into the OCR SDK. Only a successful login
     * opens the scanner. A failed login toasts on the UI thread when the fragment is attached and
     * reports the codes to BugManager.
     */
    private fun initOcrSdk(it: OcrKeyEntity) {
        val inputData = Bundle()
        val userId = AppPreferences.getBltUserId()
        inputData.putSerializable(
            "inputData", WbCloudOcrSDK.InputData(
                it.orderNo, it.appId,
                it.version, it.nonce, userId, it.sign
            )
        )
        inputData.putString("title_bar_color", "#ffffff")
        inputData.putString("title_bar_content", "银行卡识别")
        inputData.putString("water_mask_text", "仅供本次业务使用")
        inputData.putLong("scan_time", 20000)
        WbCloudOcrConfig.getInstance().setSitEnv(false)
        WbCloudOcrConfig.getInstance().setEnableLog(false)
        WbCloudOcrConfig.getInstance().setCheckWarnings(false)
        WbCloudOcrConfig.getInstance().setRetCrop(true)
        WbCloudOcrSDK.getInstance().init(requireActivity(), inputData,
            object : WbCloudOcrSDK.OcrLoginListener{
                override fun onLoginSuccess() {
                    startBankCardOcr(it)
                }
                override fun onLoginFailed(errorCode: String, errorMessage: String) {
                    activity?.runOnUiThread {
                        ToastUtils.showText("ocr登录失败")
                    }
                    BugManager.getInstance().reportException(
                        RuntimeException("腾讯ocr登录失败，errorCode=$errorCode&errorMessage=$errorMessage")
                    )
                }
            })
    }

    private fun startBankCardOcr(it: OcrKeyEntity) {
        // Scans the card face. Only result code "0" reads the card result and fills the form;
        // other codes leave the form unchanged. The OcrKeyEntity is passed through so that its
        // orderNo can be stored.
        WbCloudOcrSDK.getInstance().startActivityForOcr(
            requireActivity(), { resultCode, bankcardType ->
                if ("0" == resultCode) {//ocr识别成功
                    val result = WbCloudOcrSDK.getInstance().getBankCardResult()
                    fillBankCardResult(result, it)
                }
            }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide
        )
    }

    /**
     * Puts the recognised number in the account field and keeps the OCR orderNo so that submit
     * skips the upload. It records the full card photo for deletion in onDestroy and adds it to
     * the grid as deletable and uploadable.
     */
    private fun fillBankCardResult(
        result: EXBankCardResult,
        it: OcrKeyEntity
    ) {
        requireView().findViewById<EditText>(R.id.etBankAccount).setText(result.bankcardNo)
        orderNo = it.orderNo
        bankCardFile = File(result.bankcardFullPhoto)
        val photoEntityList = ArrayList<PhotoEntity>()
        val entity = PhotoEntity()
        val file = File(result.bankcardFullPhoto)
        entity.imagePath = File(result.bankcardFullPhoto).absolutePath
        entity.imageUri = Uri.fromFile(file)
        entity.canDelete = true
        entity.canUpload = true
        photoEntityList.add(entity)
        photoAdapter.addPhotos(null, photoEntityList)
    }

    /**
     * Recognises the card through OcrSDKKit. On success it fills in the card number, saves the
     * returned base64 image as a jpg in the cache, records that file in bankCardFile and adds it
     * to the grid. This path does not set orderNo, so a later submit uploads that photo. Any
     * exception while saving is only logged, which leaves the number filled in but no photo added.
     */
    private fun startLocalOcr() {
        OcrSDKKit.getInstance()
            .startProcessOcrResultEntity(
                activity,
                OcrType.BankCardOCR,
                null,
                BankCardOcrResult::class.java,
                object : ISdkOcrEntityResultListener<BankCardOcrResult> {
                    override fun onProcessSucceed(result: BankCardOcrResult, base64Image: String) {
                        requireView().findViewById<EditText>(R.id.etBankAccount).setText(result.cardNo)
                        //将base64转换为文件保存
                        try {
                            val bytes = Base64.decode(base64Image, Base64.DEFAULT)
                            for (i in bytes.indices) {
                                if (bytes[i] < 0) {
                                    bytes[i] = (bytes[i] + 256).toByte()
                                }
                            }
                            // The path is cacheDir/source/<current millis>.jpg. mkdirs creates the
                            // source folder on first use, and each scan gets its own name unless
                            // two scans fall in the same millisecond.
                            var path = activity?.cacheDir.toString() + File.separator + "source"
                            path += File.separator + System.currentTimeMillis() + ".jpg"
                            val file = File(path)
                            bankCardFile = file
                            file.parentFile?.mkdirs()
                            file.createNewFile()
                            // 生成jpeg图片
                            val outputStream = FileOutputStream(path)
                            outputStream.write(bytes)
                            outputStream.flush()
                            outputStream.close()

                            val photoEntityList = ArrayList<PhotoEntity>()
                            val entity = PhotoEntity()
                            entity.imagePath = path
                            entity.imageUri = Uri.fromFile(file)
                            entity.canDelete = true
                            entity.canUpload = true
                            photoEntityList.add(entity)

                            photoAdapter.addPhotos(null, photoEntityList)

                        } catch (e: Exception) {
                            Log.i("errorr", e.toString())
                        }
                    }

                    override fun onProcessFailed(errorCode: String, message: String, requestId: String) {
                        // A failure with a blank message shows nothing, and errorCode and
                        // requestId are never shown.
                        if (message.isNotBlank()) {
                            ToastUtils.showError(message)
                        }
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_personal_bank_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the card image from the last OCR scan if it is still on disk, then releases
        // OcrSDKKit before the fragment is destroyed.
        if (bankCardFile != null && bankCardFile!!.exists()) {
            bankCardFile?.delete()
        }
        OcrSDKKit.getInstance().release()
        super.onDestroy()
    }
}
