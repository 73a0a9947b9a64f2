/*
 * Lets the user edit a bill's remark text and its picture proofs; it is opened through the router
 * path or Launcher.startActivity for a result. Injected arguments seed the text box and the photo
 * grid, where existing server photos get status 2 and new picks get status 0. Removing an existing
 * photo records its id in deletedPhotoIds. Saving sends the text, those ids as a JSON array and
 * the adapter's pending photo files to the presenter, whose success callback returns RESULT_OK and
 * closes the screen. setupViews must run in onCreate before any click, since the save and picker
 * paths read photoAdapter.
 */
package com.bradevik.bill.ui.unpaid

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import app.bill2.EditRemarkPresenterImpl
import com.bradevik.basic.photopicker.BltFile
import com.bradevik.basic.photopicker.PhotoPickerBuilder
import com.bradevik.basic.photopicker.PickerListener
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.PunctuationFilter
import com.bradevik.bill.R
import com.bradevik.bill.ui.unpaid.presenter.EditRemarkPresenter
import com.bradevik.bill.ui.unpaid.presenter.EditRemarkView
import com.bradevik.componentservice.adapter.PhotoManagerAdapter
import com.bradevik.componentservice.entity.BillDetail
import com.bradevik.componentservice.entity.PhotoEntity
import kotlinx.android.synthetic.main.activity_edit_remark.*
import java.io.File
import java.util.ArrayList
import java.util.Locale

@Route(path = "/billModule/editBillNote")
class EditRemarkActivity : BaseActivity<EditRemarkPresenter>(), EditRemarkView {
    /**
     * Keys match the extras Launcher puts on the intent; Launcher requires billId, while remarks
     * and remarksPhotos may stay null.
     */
    @Arg("billId") var billId: String? = null
    @Arg("remarks") var remarks: String? = null
    @Arg("remarksPhotos") var remarksPhotos: ArrayList<BillDetail.PictureBean?>? = null
    /**
     * Holds ids of server photos removed in this session; only entries that had a photoId are
     * added, so new local picks never appear here.
     */
    private val deletedPhotoIds = ArrayList<String>()
    private var photoAdapter: PhotoManagerAdapter? = null
    /**
     * Sets the total photo limit shared by the grid adapter and the album picker; the on-screen
     * counter text hard-codes the same 6.
     */
    private val maxPhotoCount = 6
    /**
     * Builds a picker from the dialog position: 0 opens the camera, 1 opens the album, and any
     * other value returns null so nothing starts.
     */
    private fun createPicker(adapter: PhotoManagerAdapter, requestCode: Int): PhotoPickerBuilder? {
        when (requestCode) {
            0 -> return PhotoPickerBuilder.fromActivity(this).camera()
            1 -> {
                val selectedFiles = adapter.getPendingPhotos()
                // The capacity guards a null pending list; the loop below walks it back to front,
                // so the album preselects the pending photos in reverse adapter order.
                val files = ArrayList<File>(if (selectedFiles == null) 0 else selectedFiles.size)
                if (AppUtils.isCollectionNotEmpty(selectedFiles)) {
                    for (i in selectedFiles!!.size - 1 downTo 0) {
                        files.add(File(selectedFiles[i].originalPath))
                    }
                }
                // The album may pick up to the limit minus the adapter's submitted count, e.g. 6 −
                // 2 = 4 when two photos are already submitted.
                return PhotoPickerBuilder.fromActivity(this)
                    .disableCompress()
                    .setSelectedFiles(files)
                    .setMaxCount(maxPhotoCount - adapter.getSubmittedCount())
            }
        }
        return null
    }

    override fun createPresenter(): EditRemarkPresenter {
        return EditRemarkPresenterImpl(this)
    }

    /**
     * This is the presenter's success callback; RESULT_OK tells the caller's onActivityResult that
     * the remark changed before the screen closes.
     */
    override fun httpSaveRemarkCallback() {
        AppUtils.showToastMessage("保存成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_remark
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.mTvSave -> {
                val rePhotos = ArrayList<File>()
                // Throws if setupViews has not run; each pending photo is uploaded by its
                // compressPath, not its original path.
                val pendingRePhotos = photoAdapter?.pendingPhotos!!
                for (photoEntity in pendingRePhotos) {
                    rePhotos.add(File(photoEntity.compressPath))
                }
                // Deleted ids travel as one JSON array string, e.g. ["a1","b2"], or [] when
                // nothing was removed.
                presenter.httpSaveRemark(
                    billId,
                    mEtRemark.text.toString(),
                    GsonUtil.getGson().toJson(deletedPhotoIds),
                    rePhotos
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEtRemark.setText(remarks)
        // The filter is attached after setText, so the preloaded remarks are not passed through
        // PunctuationFilter and only later edits are; assigning filters replaces any set in the
        // layout.
        val lengthFilter = PunctuationFilter()
        mEtRemark.filters = arrayOf(lengthFilter)
        mEtRemark.setSelection(mEtRemark.text.length)
        setupViews()
    }

    override fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    private fun setupViews() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        photoAdapter = PhotoManagerAdapter()
            .apply { setMaxCount(maxPhotoCount) }
        photoAdapter?.bindToRecyclerView(mRecyclerView)
        photoAdapter?.isShowCheckStatus = false
        // Existing photos come in with their server id and URL as originalPath, deletable and with
        // status 2, which sets them apart from new picks (status 0).
        if (remarksPhotos != null) {
            for (pictureBean in remarksPhotos!!) {
                val photoEntity = PhotoEntity()
                photoEntity.photoId = pictureBean?.id
                photoEntity.originalPath = pictureBean?.picture
                photoEntity.isCanDelete = true
                photoEntity.status = 2
                photoAdapter?.addData(photoEntity)
            }
        }
        photoAdapter?.setOnItemEventListener(object : PhotoManagerAdapter.OnItemEventListener {
            override fun onAddButtonClick(photoManagerAdapter: PhotoManagerAdapter) {
                // The add button opens the source dialog only while fewer than the limit are
                // shown; with 6 photos it shows a toast instead.
                if (photoManagerAdapter.getData()
                        .size < photoManagerAdapter.getMaxCount()
                ) {
                    showPhotoSourceDialog(photoManagerAdapter)
                } else {
                    AppUtils.showToastMessage("不能大于" + photoManagerAdapter.getMaxCount() + "张图片")
                }
            }

            override fun onPhotoClick(photoManagerAdapter: PhotoManagerAdapter, position: Int) {
                AppLogger.logInfo(
                    "position：" + position + ",图片id：" + photoManagerAdapter.getItem(
                        position
                    )?.photoId
                )
                previewPhotos(photoManagerAdapter, position)
            }
        })
        photoAdapter?.setOnItemRemoveListener { entity: PhotoEntity?, position: Int -> onPhotoRemoved(entity, position) }
        // The counter shows the current grid size against the fixed 6, e.g. two existing photos
        // give （2/6）.
        textView002.text =
            String.format(Locale.CHINA, "图片凭证（%d/6）", photoAdapter?.data?.size)
    }

    /**
     * Runs after the adapter drops an entry and refreshes the counter from the adapter's remaining
     * data.
     */
    private fun onPhotoRemoved(entity: PhotoEntity?, position: Int) {
        AppLogger.logInfo("position：" + position + ",图片id：" + entity?.photoId)
        // Only server photos carry a photoId; locally picked ones are just removed from the grid
        // and need no delete request.
        if (!TextUtils.isEmpty(entity?.photoId)) {
            deletedPhotoIds.add(entity?.photoId!!)
        }
        textView002.text = String.format(
            Locale.CHINA,
            "图片凭证（%d/6）",
            photoAdapter?.data?.size
        )
    }

    private fun showPhotoSourceDialog(photoManagerAdapter: PhotoManagerAdapter) {
        val fragment = BottomSheetListDialogFragment()
        fragment.setTitle("请选择")
        fragment.setItems(listOf("拍照", "从相册中选择"))
        fragment.show(supportFragmentManager)
        // The tapped row index doubles as the request code for createPicker: 拍照 at 0 means camera,
        // and the album item at 1 means album.
        fragment.setOnItemClickListener { dialogFragment, position, _ ->
            val pickerBuilder = createPicker(
                photoManagerAdapter,
                position
            )
            pickerBuilder?.start(object : PickerListener<ArrayList<BltFile>> {
                override fun onComplete(fileList: ArrayList<BltFile>?, deleteFiles: List<File>?) {
                    // Closes the loading view shown by onCompressStart; it is called on both the
                    // success and the error path.
                    closeLoadingView()
                    // Files the user dropped in the picker are removed from the grid first, then
                    // the returned files are appended as new status 0 entries.
                    photoManagerAdapter.removeByFiles(deleteFiles)
                    if (fileList != null) {
                        val photoEntities = ArrayList<PhotoEntity>(fileList.size)
                        for (bltFile in fileList) {
                            val photo = PhotoEntity()
                            photo.compressPath = bltFile.compressedPath
                            photo.originalPath = bltFile.path
                            // Marks photos taken with the camera option; album picks get false.
                            photo.isFromCamera = position == 0
                            photo.isCanDelete = true
                            photo.status = 0
                            photoEntities.add(photo)
                        }
                        photoManagerAdapter.addData(photoEntities)
                    }
                    textView002.setText(
                        String.format(
                            Locale.CHINA,
                            "图片凭证（%d/6）",
                            photoAdapter?.getData()?.size
                        )
                    )
                }

                override fun onCompressStart() {
                    showLoadingMsg("压缩中...")
                }

                override fun onError(throwable: Throwable) {
                    closeLoadingView()
                    AppUtils.showToast(applicationContext, "压缩图片出错")
                }
            })
            // The dialog is dismissed whether or not a picker was built.
            dialogFragment.dismiss()
        }
    }

    private fun previewPhotos(
        manageAdapter: PhotoManagerAdapter,
        currentPosition: Int
    ) {
        // Copies the adapter data into an ArrayList, since putParcelableArrayList needs one; the
        // photo route gets the list plus the tapped index.
        val photos = ArrayList(manageAdapter.data)
        val bundle = Bundle()
        bundle.putParcelableArrayList("photos", photos)
        bundle.putInt("currentIndex", currentPosition)
        Router.getInstance().navigateWithBundle("/common/photo", bundle)
    }

    /**
     * Starts the screen only when there is an activity and a non-empty bill id; otherwise it logs
     * and shows an error toast.
     */
    companion object Launcher {
        fun startActivity(
            activity: Activity?,
            requestCode: Int,
            billAllId: String?,
            remarks: String?,
            remarksPhotos: List<BillDetail.PictureBean?>?
        ) {
            if (activity != null && !TextUtils.isEmpty(billAllId)) {
                val intent = Intent(activity, EditRemarkActivity::class.java)
                intent.putExtra("remarks", remarks)
                // The photo extra is skipped for a null or empty list, leaving remarksPhotos null
                // so setupViews adds nothing.
                if (AppUtils.isCollectionNotEmpty(remarksPhotos)) {
                    intent.putParcelableArrayListExtra(
                        "remarksPhotos",
                        ArrayList(remarksPhotos!!)
                    )
                }
                intent.putExtra("billId", billAllId)
                activity.startActivityForResult(intent, requestCode)
            } else {
                AppLogger.logError("数据异常context：$activity,billAllId：$billAllId")
                AppUtils.showToast(activity, "数据异常")
            }
        }
    }
}
