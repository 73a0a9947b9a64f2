/*
 * Lets the user appeal a violation with a text description and optional photos picked in a
 * four-column grid. trySubmit rejects a blank description. It then either posts straight away or
 * first uploads the photos through FileUploader and UploadListener, posting from the success
 * callback with the returned URLs. postAppeal sends the appeal id, the remark and the photo URLs
 * as a JSON string. On success it returns RESULT_OK to the caller and closes.
 */
package com.bradevik.landlord.message.activitys

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.baseui.widget.PhotoGridView
import com.elvalio.uploader.FileUploader
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.componentservice.util.PhotoGridHandler
import com.bradevik.landlord.R
import kotlinx.android.synthetic.main.activity_violation_appeal.*
import java.util.Collections

@Route(path = "/MessageModule/violationAppealPage")
class ViolationAppealActivity : BltBaseActivity() {
    private lateinit var photoAdapter: PhotoGridView.PhotoAdapter

    /**
     * Marked as the "appealId" argument and sent unchanged as the appealId request parameter.
     */
    @Arg("appealId")
    var appearId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_violation_appeal)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        photoGridView.setScrollEnable(false)
        photoGridView.spanCount = 4
        photoAdapter = photoGridView.photoAdapter
        photoAdapter.showCamera = true
        // PhotoGridHandler receives the same adapter that trySubmit later reads the photo list
        // from.
        photoGridView.setOperatorHandler(PhotoGridHandler(this, photoGridView.photoAdapter))
        toolbar.setMenuClickListener { _, _ -> trySubmit() }
    }

    private fun trySubmit() {
        val content = etAppealDesc.text.toString()
        // A blank or whitespace-only description shows a toast and sends nothing.
        if (content.isBlank()) {
            ToastUtils.showError("请输入申诉描述")
            return
        }
        val images = photoAdapter.getPhotoList()
        if (images.isEmpty()) {
            // Passing null makes postAppeal send an empty JSON list for photo_urls.
            postAppeal(content, null)
        } else {
            // UploadListener dismisses this dialog on failure or when all uploads complete;
            // postAppeal runs only on completion.
            val dialog = DialogUtils.createLoadingDialog(this)
            DialogUtils.showDialog(dialog, this)
            uploadPhotos(images, dialog) {
                postAppeal(content, it)
            }
        }
    }

    private fun uploadPhotos(
        images: ArrayList<PhotoEntity>,
        loading: Dialog,
        success: (Array<String?>) -> Unit
    ) {
        val localFiles: ArrayList<Uri> = arrayListOf()
        for (image in images) {
            // Photos with a blank imagePath are skipped. For example, 3 photos of which one has no
            // path give 2 files to upload and a 2-slot URL array.
            if (!image.imagePath.isNullOrBlank()) {
                localFiles.add(image.imageUri!!)
            }
        }

        // Sized to the filtered file count, so the uploader's file positions index it directly.
        val web = arrayOfNulls<String>(localFiles.size)
        FileUploader.upload(
            localFiles, null, UploadListener(loading, this, web, success))

    }

    private fun postAppeal(content: String, photos: Array<String?>?) {
        BltRequest.RequestStarter(this).post("Message/addAppealPunish")
                .addParam("appealId", appearId)
                .addParam("remark", content)
                .addParam("photo_urls", GsonUtil.getGson().toJson(photos ?: Collections.EMPTY_LIST))
                .build()
                .execute(object : LoadingObserver<String>(this) {
                    override fun onResultOk(s: String?) {
                        ToastUtils.showSuccess("申诉提交成功！")
                        // RESULT_OK tells the launching screen that the appeal was submitted.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
    }
}
