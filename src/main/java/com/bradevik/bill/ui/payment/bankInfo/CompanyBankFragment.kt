/*
 * Collects a company's bank account details and posts them to the server, with an optional card
 * photo. The user picks a bank and then a branch through two picker activities. On submit, photos
 * in the grid are uploaded first through FileUploader and a CompanyBankUploadCallback, whose
 * completion hands the uploaded names to submitBankInfo; with an empty grid, submitBankInfo runs
 * at once with null. After a successful submit, createBestProtocol opens a protocol page in a web
 * route, and the route's return triggers querySignResult, which may open
 * PaymentBankVerifyActivity. The chosen bank id and branch code live in the tags of their text
 * views, and submitBankInfo reads them back from there.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import app.callback.LoadingObserver
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.baseui.widget.PhotoGridView
import com.elvalio.uploader.FileUploader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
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
import response.BltResponse

class CompanyBankFragment : RxFragment(), View.OnClickListener {

    /**
     * Set in initView from the photo grid; the submit click reads its photos, so it must not be
     * touched before onViewCreated has run.
     */
    private lateinit var photoAdapter: PhotoGridView.PhotoAdapter


    /**
     * 银行
     */
    private var selectedBank:BankInfoBean?=null
    private val pageType = 2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_company_bank_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView relies on requireView(), so it can only run once the view from onCreateView
        // exists.
        initView()
    }

    private fun initView() {
        // Makes the customer-service phrase inside the hint clickable; tapping it opens customer
        // service through WorkWeixinHelper and reports the click to Sensors analytics.
        RichTextHelper.from(
            requireActivity(),
            "如有疑问请联系客服"
        )
            .text("联系客服").color(R.color.color_4e8cee)
            .onClick { widget ->
                WorkWeixinHelper.openCustomerService(requireActivity())

                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
            .into(requireView().findViewById(R.id.tvCustomerService))
        requireView().findViewById<BltTextView>(R.id.tvBank).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.etBranchBank).setOnClickListener(this)
        requireView().findViewById<BltTextView>(R.id.tvSubmit).setOnClickListener(this)
        // A four-column grid that does not scroll and shows a camera entry; the PhotoGridHandler
        // works on the adapter returned by getPhotoAdapter(), which is where the submit click
        // later looks for photos.
        requireView().findViewById<PhotoGridView>(R.id.photoGridView).apply {
            setScrollEnable(false)
            setSpanCount(4)
            this@CompanyBankFragment.photoAdapter = getPhotoAdapter()
            this@CompanyBankFragment.photoAdapter.setShowCamera(true)
            setOperatorHandler(
                PhotoGridHandler(
                    activity as FragmentActivity,
                    getPhotoAdapter()
                ).apply {
                    setMode(1)
                }
            )
        }
    }

    /**
     * Asks whether the agreement was signed, sending protocol_type 26 and the given params as a
     * JSON string under extParam. PaymentBankVerifyActivity opens only when is_sign_success is "1"
     * and bind_card_type is non-empty, with bankType set to that value and backTag false. Any
     * other status does nothing.
     */
    private fun querySignResult(params: Map<String, Any?>) {
        BltRequest.RequestStarter(this).post("Agreement/querySignResult")
            .addParam("protocol_type", 26)
            .addJsonParam(
                "extParam",
                GsonUtil.getGson().toJson(params)
            )
            .build()
            .execute(
                object : LoadingObserver<QuerySignResultResp>(requireActivity()) {
                    override fun onResultOk(data: QuerySignResultResp?) {
                        if (data == null) {
                            return
                        }
                        // The reply can arrive after the fragment has left its activity, and
                        // starting the intent needs that activity, so it stops here.
                        if (activity == null) {
                            return
                        }

                        if (data.is_sign_success == "1") {
                            if (!data.bind_card_type.isNullOrEmpty()) {
                                val intent = Intent(
                                    activity, PaymentBankVerifyActivity::class.java
                                )
                                intent.putExtra("bankType", data.bind_card_type)
                                intent.putExtra("backTag", false)
                                startActivity(intent)
                            }
                        }
                    }
                }
            )
    }



    /**
     * Checks the form fields in screen order and stops at the first missing one with a warning
     * toast, so later fields are not checked until earlier ones are filled. The LinkedHashMap
     * keeps the parameters in insertion order.
     */
    private fun submitBankInfo(imageUrls: Array<String?>?) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        val accountName = requireView().findViewById<EditText>(R.id.etAccountName).text.toString().trim()
        if (accountName.isBlank()) {
            ToastUtils.showWarning("请输入开户名称")
            return
        }
        params["account_name"] = accountName

        val toPublicAccount = requireView().findViewById<EditText>(R.id.etToPublicAccount).text.toString().trim()
        if (toPublicAccount.isBlank()) {
            ToastUtils.showWarning("请输入对公账号")
            return
        }
        params["bank_account"] = toPublicAccount
        val bankView = requireView().findViewById<BltTextView>(R.id.tvBank)
        // A bank counts as chosen only when the label has text and its tag holds a non-blank
        // String id written by bankLauncher; a label without that tag fails here.
        if (bankView.text.toString().trim().isBlank() || bankView.tag !is String || (bankView.tag as String).isBlank()) {
            ToastUtils.showWarning("请选择银行")
            return
        }
        params["bank_id"] = bankView.tag as String
        val branchBankView = requireView().findViewById<TextView>(R.id.etBranchBank)
        // The branch code comes from the tag written by branchBankLauncher, while the name sent is
        // the field's visible text.
        if (branchBankView.text.toString().trim().isBlank() || branchBankView.tag !is String || (branchBankView.tag as String).isBlank()) {
            ToastUtils.showWarning("搜索支行信息")
            return
        }
        params["branch_bank_code"] = branchBankView.tag as String
        params["branch_bank_name"] = branchBankView.text.toString().trim()
        val openBankCity =
            requireView().findViewById<EditText>(R.id.etOpenBankCity).text.toString().trim()
        if (openBankCity.isBlank()) {
            ToastUtils.showWarning("请输入开户行城市")
            return
        }
        params["kaihu_city"] = openBankCity

        // Only the first uploaded name is used. When imageUrls is null (empty grid), or its first
        // entry is null, no bank_img is sent. A blank first entry stops with a warning. Example:
        // ["a.jpg", "b.jpg"] sends bank_img = "a.jpg".
        val imageUrl = imageUrls?.get(0)
        if (imageUrl != null && imageUrl.isBlank()) {
            ToastUtils.showWarning("请上传银行卡照片")
            return
        }
        imageUrl?.let { params["bank_img"] = it }
        params["is_company"] = "1"

        // On success it shows a toast and continues to protocol creation. On failure, the base
        // observer's handling runs first and the server message is then shown.
        BltRequest.RequestStarter(this).post("Lakala/submitBankCardInfo")
            .addParams(params).build().execute(object : LoadingObserver<SubmitBankInfoBean>(activity) {
                override fun onResultOk(data: SubmitBankInfoBean?) {
                    ToastUtils.showSuccess("提交成功")
                    createBestProtocol(data)
                }

                override fun onResultNotOk(response: BltResponse<SubmitBankInfoBean>?) {
                    super.onResultNotOk(response)
                    ToastUtils.showError(response?.msg)
                }
            })
    }

    /**
     * Both push_id and agreement_id take the submit response's agreement_id, or an empty string
     * when data or the id is null. The same map later goes to querySignResult, so the sign check
     * carries the same ids.
     */
    private fun createBestProtocol(data: SubmitBankInfoBean?) {
        val params: MutableMap<String, String> = ArrayMap()
        val pushId = data?.agreement_id ?: ""
        params["push_id"] = pushId
        val agreementId = data?.agreement_id ?: ""
        params["agreement_id"] = agreementId

        BltRequest.RequestStarter(this).post("Agreement/createBestProtocol")
            .addParam("protocol_type", 26)
            .addJsonParam(
                "extParam",
                GsonUtil.getGson().toJson(params)
            )
            .build()
            .execute(object : LoadingObserver<BestProtocolInfo>(requireActivity()) {
                override fun onResultOk(bean: BestProtocolInfo?) {
                    bean ?: return
                    activity ?: return

                    val bundle = Bundle()
                    bundle.putString("url", bean.web_url)
                    // The route callback ignores resultCode and data, so closing the web page in
                    // any way starts the sign-result query.
                    Router.getInstance().navigateForCallback("/common/web", bundle) { resultCode, data ->
                        querySignResult(params)
                    }
                }
            })
    }

    /**
     * Only photos with a non-blank imagePath are uploaded. The result array is sized to that
     * filtered list, and CompanyBankUploadCallback fills it by file position. Example: three
     * photos, one with a blank path, give a two-slot array.
     */
    private fun uploadPhotos(photos: ArrayList<PhotoEntity>,
                            dialog: Dialog,
                            callback: (Array<String?>)->Unit ) {
        val uploadUriList: ArrayList<Uri> = ArrayList()
        photos.forEach {
            if (!it.imagePath.isNullOrBlank()) {
                uploadUriList.add(it.imageUri!!)
            }
        }

        val imageUrls = arrayOfNulls<String>(uploadUriList.size)
        FileUploader.upload(uploadUriList as List<Uri>,
            null,
            CompanyBankUploadCallback(dialog, this, imageUrls, callback))
    }

    /**
     * The bank label opens the bank picker. The branch field first needs a bank id in the bank
     * label's tag. Submit uploads grid photos behind a loading dialog before submitting. Each
     * click is reported to Sensors analytics, including the early-return path.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBank -> {
                requestBankList()
            }
            R.id.etBranchBank -> {
                val bankId = requireView().findViewById<BltTextView>(R.id.tvBank).tag as? String
                if (bankId.isNullOrBlank()) {
                    ToastUtils.showWarning("请先选择开户行")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                requestBranchBankList(bankId)
            }
            R.id.tvSubmit -> {
                val photos = photoAdapter.photos
                if (photos.isNotEmpty()) {
                    val loadingDialog = DialogUtils.createLoadingDialog(activity)
                    DialogUtils.showDialog(loadingDialog, activity)
                    uploadPhotos(photos, loadingDialog) {
                        submitBankInfo(it)
                    }
                } else {
                    submitBankInfo(null)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 请求银行列表
     */
    private val bankLauncher = registerForActivityResult(object : ActivityResultContract<Boolean, BankInfoBean?>() {
        // The picker is started without extras; the Boolean input does not enter the intent.
        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(activity, ChoiceBankActivity::class.java)
        }

        // Reads the picked bank from the bankInfo parcelable extra; a null intent yields null
        // whatever the resultCode.
        override fun parseResult(resultCode: Int, intent: Intent?): BankInfoBean? {
            return intent?.getParcelableExtra("bankInfo")
        }
    }
    ) {
        // A null result (e.g. cancel) clears the name, selectedBank and the tag, so the bank must
        // be picked again. A different bank also clears the branch chosen earlier.
        requireView().findViewById<BltTextView>(R.id.tvBank).text = it?.name
        if (selectedBank?.id != it?.id) {
            requireView().findViewById<TextView>(R.id.etBranchBank).text = null
            requireView().findViewById<TextView>(R.id.etBranchBank).tag = null
        }
        selectedBank = it
        // This tag is the bank id that submitBankInfo and the branch-field click check.
        requireView().findViewById<BltTextView>(R.id.tvBank).tag = it?.id
    }

    private fun requestBankList() {
        bankLauncher.launch(true)
    }

    /**
     * 请求支行列表
     */
    private val branchBankLauncher = registerForActivityResult(object : ActivityResultContract<Boolean, BranchBankInfoBean?>() {
        // The branch picker receives selectedBank's id as bankId, so it depends on a bank pick
        // having stored selectedBank.
        override fun createIntent(context: Context, input: Boolean): Intent {
            val intent = Intent(activity, ChoiceBranchBankActivity::class.java)
            intent.putExtra("bankId", selectedBank?.id)
            return intent
        }

        // Uses the same bankInfo extra key as the bank picker but parses it as a
        // BranchBankInfoBean.
        override fun parseResult(resultCode: Int, intent: Intent?): BranchBankInfoBean? {
            return intent?.getParcelableExtra("bankInfo")
        }
    }) {
        // A null result clears both name and code, so a branch must be picked again before
        // submitting.
        requireView().findViewById<TextView>(R.id.etBranchBank).text = it?.branch_bank_name
        requireView().findViewById<TextView>(R.id.etBranchBank).tag = it?.branch_bank_code
    }

    private fun requestBranchBankList(bankId: String) {
        branchBankLauncher.launch(true)
    }
}
