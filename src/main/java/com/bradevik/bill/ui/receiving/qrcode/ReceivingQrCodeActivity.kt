/*
 * Shows the user's receiving QR code for one payment type and lets them replace it. The type comes
 * from the view model and picks the starting header, and a detail request keyed by that type fills
 * in the saved image, title and tips. Tapping the image opens a picker limited to one photo and
 * shows it as a preview. The photo is uploaded as a file first, and the returned file name is then
 * posted to the server under the same type. Any failure along the way clears the preview.
 */
package com.bradevik.bill.ui.receiving.qrcode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.uploader.FileUploader
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.photopicker.BltFile
import com.bradevik.basic.photopicker.PhotoPickerBuilder
import com.bradevik.basic.photopicker.PickerListener
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.bill.R
import com.bradevik.bill.databinding.ActivityReceivingQrcodeBinding
import com.bradevik.bill.entity.ReceivingQrcodeBean
import response.BltResponse
import java.io.File

/**
 * 二维码上传
 */
@Route(path = "/billModule/uploadReceiveAccountNewPage")
class ReceivingQrCodeActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Its type value is sent with both requests and picks the header set by TypeChangeObserver.
     */
    private val viewModel by viewModels<ReceivingQrCodeViewModel>()
    private lateinit var binding: ActivityReceivingQrcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceivingQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // Lets the loading status view rerun loadData, for example after a failed first load.
        mLoadingStatusComponent.bind(binding.containerLayout) { loadData() }
        binding.qrcodeImage.setOnClickListener(this)
        // The observer sets the title, tips and background from the type; bindQrCode can later
        // replace the title and tips with server text, but the background stays as set here.
        viewModel.type.observe(this, TypeChangeObserver())
        loadData()
    }

    private inner class TypeChangeObserver : Observer<String> {
        override fun onChanged(type: String) {
            // Any type other than "1" or "2" leaves the title, tips and background unchanged.
            when (type) {
                // 支付宝
                "1" -> {
                    binding.toolbar.setCustomTitle("收款支付宝")
                    binding.tipsText.setText("请上传您本人或公司实名的\n支付宝收款二维码")
                    binding.qrcodeLayout.setBackgroundResource(R.drawable.bg_receiving_qrcode_alipay)
                }
                // 微信
                "2" -> {
                    binding.toolbar.setCustomTitle("收款微信")
                    binding.tipsText.setText("请上传您本人或公司实名的\n微信收款二维码")
                    binding.qrcodeLayout.setBackgroundResource(R.drawable.bg_receiving_qrcode_wechat)
                }
            }
        }
    }

    private fun loadData() {
        // The type is sent as it stands, and may be null if nothing was saved under "type".
        BltRequest.RequestStarter(this)
            .post("Receiptaccount/getReceiptAccountDetail")
            .param("type", viewModel.type.value)
            .build()
            .execute(object : LoadingHttpObserver<ReceivingQrcodeBean>(mLoadingStatusComponent) {
                override fun onResultOk(bean: ReceivingQrcodeBean?) {
                    super.onResultOk(bean)
                    // The super call runs first so the loading status is updated even when the
                    // body is null; a null body leaves the views as they are.
                    if (null == bean) return
                    bindQrCode(bean)
                }
            })
    }

    private fun tryUploadPhoto(photoPath: String) {
        // Runs in two steps: the file upload must succeed first, and only then is its returned
        // name registered with the server.
        uploadFile(photoPath) { photoName: String ->
            BltRequest.RequestStarter(this)
                .post("Receiptaccount/uploadReceiptAccount")
                .param("type", viewModel.type.value)
                .param("photo_name", photoName)
                .build()
                .execute(object : LoadingObserver<String>(this) {
                    // Only shows a toast, because the picked image is already on screen as a
                    // preview.
                    override fun onResultOk(result: String?) {
                        ToastUtils.showText("收款码上传成功！")
                    }

                    override fun onError(error: Throwable?) {
                        super.onError(error)
                        // Clears the preview so the screen does not keep showing a code the server
                        // never saved.
                        binding.qrcodeImage.setImageDrawable(null)
                    }

                    override fun onResultNotOk(response: BltResponse<String>?) {
                        super.onResultNotOk(response)
                        binding.qrcodeImage.setImageDrawable(null)
                    }
                })
        }
    }

    private fun bindQrCode(bean: ReceivingQrcodeBean) {
        // Only "1" loads the stored image; any other value keeps what is already in the view.
        if ("1" == bean.has_upload) {
            Glide.with(this).load(bean.image_url).into(binding.qrcodeImage)
        }
        binding.toolbar.setCustomTitle(bean.title)
        binding.tipsText.text = bean.describe
    }

    /**
     * The loading dialog stays up until the uploader reports success or failure, and complete runs
     * only on success, with the uploaded file's name.
     */
    private fun uploadFile(localPhotoPath: String, complete: (String) -> Unit) {
        val dialog = DialogUtils.createLoadingDialogWithText(this, "上传中...")
        dialog.show()
        FileUploader.upload(File(localPhotoPath), null, object : UploaderResultListener {
            // Only one file is passed in, so allSuccess is not checked.
            override fun onSuccess(uploadFileBean: UploadFileBean, allSuccess: Boolean) {
                dialog.dismiss()
                complete.invoke(uploadFileBean.name)
            }

            override fun onFail(
                uploadFileBean: UploadFileBean,
                exception: ClientException?,
                service: ServiceException?
            ) {
                ToastUtils.showText("上传图片失败")
                // Clears the preview that onClick set before the upload started.
                binding.qrcodeImage.setImageDrawable(null)
                dialog.dismiss()
            }
        })
    }

    override fun onClick(v: View) {
        if (v == binding.qrcodeImage) {
            PhotoPickerBuilder.fromActivity(this)
                .enableCompress()
                .setMaxCount(1)
                .disableGif()
                .start(object : PickerListener<ArrayList<BltFile>> {
                    override fun onCompressStart() {
                    }

                    override fun onComplete(bltFiles: ArrayList<BltFile>?, compressed: List<File>?) {
                        // A null or empty list means nothing was picked, so the current image and
                        // the server stay untouched.
                        if (bltFiles.isNullOrEmpty()) return
                        Glide.with(this@ReceivingQrCodeActivity)
                            .load(File(bltFiles[0].path))
                            .into(binding.qrcodeImage)
                        // The preview is shown before the upload finishes; the upload or
                        // registration callbacks clear it if either step fails.
                        tryUploadPhoto(bltFiles[0].path)
                    }

                    override fun onError(throwable: Throwable?) {
                        ToastUtils.showText("图片选择失败...")
                    }
                })
        }
    }
}
