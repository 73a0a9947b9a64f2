/*
 * Manages the single video attached to one house listing: it loads the listing's media from the
 * server, lets the user pick one local clip of about 30 seconds or less, uploads it, and deletes
 * uploaded clips. The house id must be set through setHouseId before the view is created, because
 * every request sends it as house_id. An upload runs in three steps: the video file goes to
 * FileUploader, then its cover image goes up, then uploadVideoInfo posts both returned names, and
 * loadHousePhotos rebinds the list. The adapter's items and edit mode decide which buttons and the
 * add tile show, and pending upload requests are kept so onDestroy can cancel them.
 */
package com.bradevik.house.ui.media.view

import android.app.Dialog
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.LoadingObserver
import app.loading.LoadingPage

import com.elvalio.baseui.album.Album
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.album.filter.VideoLengthMaxFilter
import com.elvalio.uploader.FileUploader
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderRequest
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.WifiHelper
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.AlterDialogFragment
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseStatisticsFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.ImageUtils
import com.bradevik.house.R
import com.bradevik.house.entity.HouseDisplayListResp
import com.bradevik.house.entity.HouseVideoReq
import com.bradevik.house.entity.HouseVideoVO
import com.bradevik.house.ui.media.adapter.VideoManagerAdapter

import response.BltResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream

/**
 * Gives the fragment its page title for the Sensors Data analytics SDK; the fragment extends the
 * app's statistics base fragment and handles every button click itself through onClick.
 */
@SensorsDataFragmentTitle(title = "房源视频")
class HouseVideoFragment : BltBaseStatisticsFragment(), View.OnClickListener {

    private var uploader: WifiHelper? = null

    /**
     * Holds the list shown in the rvVideos grid; its data, checked items and isAllUploaded state
     * decide which buttons show and what the upload and delete buttons act on.
     */
    private val videoAdapter = VideoManagerAdapter()

    /**
     * Bound to the svContainer scroll view in initViews; loadHousePhotos reports its progress
     * through it, and its retry action calls loadHousePhotos again.
     */
    private val loadingController = LoadingPage()

    /**
     * Every video and cover upload started in uploadVideoOnUiThread is added here, so onDestroy
     * can cancel each one; entries are never removed.
     */
    private val uploadRequests = mutableListOf<UploaderRequest>()

    /**
     * Sent as house_id with every server request; it stays null unless setHouseId was called.
     */
    private var houseId: String? = null

    /**
     * Set from the server's canEditHousePhoto flag in bindVideoList, where only the value 1 allows
     * editing; false blocks picking a new video in onClick.
     */
    private var canEditPhotos = true


    /**
     * Inflates the add tile with rvVideos as parent but without attaching it, so the grid's layout
     * params apply, and wires its ivVideoAdd button to onClick. It runs again whenever delete mode
     * ends, because entering delete mode removes all headers.
     */
    private fun addAddHeaderView() {
        val headerView: View = LayoutInflater.from(activity).inflate(
            R.layout.recycle_item_house_video_add,
            requireView().findViewById<View>(R.id.rvVideos) as ViewGroup, false
        )
        videoAdapter.addHeaderView(headerView)
        headerView.findViewById<View>(R.id.ivVideoAdd).setOnClickListener(this)
    }

    /**
     * Only videos already on the server need a delete request. If none of the checked videos is
     * uploaded, for example one local clip that was never sent, the list is updated at once
     * without a network call.
     */
    private fun deleteSelectedVideos(videos: SparseArray<HouseVideoVO>) {
        val uploadedVideos = filterUploadedVideos(videos)
        if (uploadedVideos.size() == 0) {
            exitDeleteMode(videos)
        } else {
            deleteRemoteVideos(uploadedVideos) { exitDeleteMode(videos) }
        }
    }

    private fun getVideoThumbnail(url: Uri): Bitmap {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(context, url)
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        return mmr.frameAtTime!!
    }

    /**
     * Collects the videoId of each uploaded video and sends the list as a JSON array, so two
     * videos give ["12","15"]. onSuccess runs only after the server accepts, so a rejected request
     * leaves the list and edit mode as they were.
     */
    private fun deleteRemoteVideos(videos: SparseArray<HouseVideoVO>, onSuccess: () -> Unit) {
        val ids = mutableListOf<String>()
        for (i in 0 until videos.size()) {
            val videoId = videos.valueAt(i).videoId
            ids.add(videoId!!)
        }
        BltRequest.RequestStarter(this)
            .post("Housepublish/deletePhotoVideo")
            .addParam("house_id", houseId)
            .addParam("video_list", GsonUtil.getGson().toJson(ids))
            .build()
            .execute(object : LoadingObserver<String?>(activity) {
                override fun onResultOk(data: String?) {
                    onSuccess.invoke()
                }
            })
    }

    /**
     * Fetches the listing's media and rebinds the grid. A dialog is passed only after an upload:
     * then success clears the keep-screen-on flag set for that upload, and onComplete dismisses
     * the dialog.
     */
    private fun loadHousePhotos(dialog: Dialog? = null) {
        BltRequest.RequestStarter(this)
            .post("Housepublish/getHousePhotos")
            .addParam("house_id", houseId)
            .build()
            .execute(object : LoadingHttpObserver<HouseDisplayListResp>(loadingController) {
                override fun onResultOk(data: HouseDisplayListResp?) {
                    super.onResultOk(data)
                    bindVideoList(data)
                    dialog?.let {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Posts one HouseVideoReq, holding the uploaded video name, cover name and duration, as a JSON
     * list. On success the same loading dialog shows a refresh message and is handed to
     * loadHousePhotos, which dismisses it; on any failure it is dismissed here and the server or
     * error message is shown.
     */
    private fun uploadVideoInfo(
        videoName: String?,
        coverUrlName: String,
        videoDuration: Long,
        dialog: Dialog
    ) {
        val hMediaReqList = mutableListOf<HouseVideoReq>()
        val houseVideoReq = HouseVideoReq()
        houseVideoReq.apply {
            this.coverUrlName = coverUrlName
            this.videoUrlName = videoName
            this.videoDuration = videoDuration
        }
        hMediaReqList.add(houseVideoReq)

        BltRequest.RequestStarter(this)
            .post("Housepublish/uploadPhoto")
            .addParam("video_list", GsonUtil.getGson().toJson(hMediaReqList))
            .addParam("house_id", houseId)
            .build()
            .execute(object : BaseResultObserver<String?>() {
                override fun onResultOk(info: String?) {
                    AppUtils.showToastMessage("上传视频成功！")
                    dialog.findViewById<TextView>(R.id.text).setText("刷新数据中...")
                    loadHousePhotos(dialog)
                }

                override fun onResultNotOk(response: BltResponse<String?>?) {
                    AppUtils.showToastMessage(response?.message)
                    dialog.dismiss()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    if (activity != null) {
                        AppUtils.showToastMessage(getErrorMessage(activity, throwable))
                    }
                    dialog.dismiss()
                }
            })
    }

    /**
     * Starts the upload chain. It switches to the UI thread because it can be called from a worker
     * thread (the upload button's path without a cover) and it touches dialogs and the window.
     * When no dialog is given, one is created here, and the screen is kept on while the upload
     * runs.
     */
    private fun uploadVideoOnUiThread(
        videoUrl: String,
        videoCoverUrl: String,
        videoDuration: Long,
        dialog: Dialog? = null
    ) {
        activity?.runOnUiThread {
            val loadingDialog: Dialog? = if (dialog == null) {
                val d = DialogUtils.createLoadingDialogWithText(requireActivity(), "上传视频中...")
                DialogUtils.showDialog(d, activity)
                d
            } else dialog
            if (loadingDialog == null) return@runOnUiThread
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val videoUploadRequest = FileUploader.uploadUri(
                Uri.parse(videoUrl),
                null,
                object : UploaderResultListener {
                    override fun onSuccess(
                        videoSource: UploadFileBean,
                        allSuccess: Boolean
                    ) {
                        // The cover is uploaded only after the video succeeds, so uploadVideoInfo
                        // always receives both server-side names; a failure at either step
                        // dismisses the shared dialog and ends the chain.
                        val coverUploadRequest = FileUploader.uploadFile(File(videoCoverUrl), null, object : UploaderResultListener {
                            override fun onSuccess(
                                coverUrlSource: UploadFileBean,
                                allSuccess: Boolean
                            ) {
                                uploadVideoInfo(
                                    videoSource.name,
                                    coverUrlSource.name, videoDuration, loadingDialog
                                )
                            }

                            override fun onFail(resultFile: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                                loadingDialog.dismiss()
                                AppUtils.showToastMessage("上传视频失败，请检查您的网络")
                            }
                        })
                        // Tracked like the video request so that onDestroy cancels it too.
                        uploadRequests.add(coverUploadRequest)
                    }

                    override fun onFail(resultFile: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                        loadingDialog.dismiss()
                        AppUtils.showToastMessage("上传视频失败，请检查您的网络")
                    }
                })
            uploadRequests.add(videoUploadRequest)
        }
    }

    private fun initViews() {
        requireView().findViewById<View>(R.id.bltTvDeleteVideo).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bltTvCancelDelete).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bltTvDeleteConfirm).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bltTvUploadVideo).setOnClickListener(this)
        requireView().findViewById<View>(R.id.bltTvSave).setOnClickListener(this)
        // Four columns with vertical scrolling turned off, so the grid sizes to its content inside
        // the svContainer scroll view.
        requireView().findViewById<RecyclerView>(R.id.rvVideos).layoutManager =
            object : GridLayoutManager(requireActivity(), 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        videoAdapter.bindToRecyclerView(requireView().findViewById<View>(R.id.rvVideos) as RecyclerView)
        videoAdapter.setHeaderViewAsFlow(true)
        // Opens the player route: uploaded videos pass their server URL as video_url, and local
        // picks pass their URI string as video_path.
        videoAdapter.onNormalItemClickListener = object : VideoManagerAdapter.OnNormalItemClickListener {
            override fun onClick(position: Int) {
                val houseVideoVO = videoAdapter.data[position]
                val bundle = Bundle()
                if (houseVideoVO.isUpload) bundle.putString(
                    "video_url",
                    houseVideoVO.videoUrl
                ) else bundle.putString("video_path", houseVideoVO.videoPath)
                Router.getInstance()
                    .navigateWithBundle("/applicationModule/videoPlay", bundle)
            }
        }
        addAddHeaderView()

        // The retry action given to the loading page reloads the media list.
        loadingController.bind(requireView().findViewById<ScrollView>(R.id.svContainer)) {
            loadHousePhotos()
        }
    }

    /**
     * The button index is not used; both dialog buttons dismiss the dialog, and only the positive
     * one starts the deletion.
     */
    private fun onDeleteConfirmed(videos: SparseArray<HouseVideoVO>, dialog: AlterDialogFragment, which: Int) {
        deleteSelectedVideos(videos)
        dialog.dismiss()
    }

    private fun onDeleteCanceled(dialog: AlterDialogFragment, which: Int) {
        dialog.dismiss()
    }

    private fun prepareAndUploadCover(videoVO: HouseVideoVO, dialog: Dialog) {
        videoVO.videoCoverUrl = videoVO.videoCoverUrl
        uploadVideoOnUiThread(
            videoVO.videoPath!!, videoVO.videoCoverUrl!!,
            videoVO.videoDuration!!, dialog
        )
    }

    /**
     * Keeps each checked video whose isUpload is true under its original key, so the result keeps
     * the same adapter positions.
     */
    private fun filterUploadedVideos(videos: SparseArray<HouseVideoVO>): SparseArray<HouseVideoVO> {
        val result = SparseArray<HouseVideoVO>()
        for (i in 0 until videos.size()) {
            val houseVideoVO = videos.valueAt(i)
            if (houseVideoVO.isUpload) {
                result.put(videos.keyAt(i), houseVideoVO)
            }
        }
        return result
    }

    private fun clearHeaderViews() {
        videoAdapter.removeAllHeaderView()
    }

    /**
     * Removes items from the highest index down so that earlier removals do not shift indexes
     * still waiting to be removed. It then restores the edit toolbar and the add tile, leaves edit
     * mode and recomputes the buttons.
     */
    private fun exitDeleteMode(videos: SparseArray<HouseVideoVO>) {
        for (i in videos.size() - 1 downTo 0) {
            videoAdapter.remove(i)
        }
        requireView().findViewById<View>(R.id.llEdit).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.llDeleteVideo).visibility = View.GONE
        addAddHeaderView()
        videoAdapter.exitEditMode()
        updateButtonVisibility()
    }

    /**
     * The file is named by the current millisecond, e.g. 1700000000000.png. Write errors are
     * printed and the partial file is deleted, and the path is returned either way.
     */
    private fun saveBitmapToFile(bm: Bitmap): String {
        val destPath = File(ImageUtils.imageDirPath)
        val file = File(destPath, System.currentTimeMillis().toString() + ".png")
        val fileParent = File(file.parent)
        // Creates the image directory and any missing parents on first use.
        if (!fileParent.exists()) {
            fileParent.mkdirs()
        }

        try {
            // use closes the stream even if compress throws; PNG is lossless, so the quality value
            // 100 has no effect.
            FileOutputStream(file).use { fos ->
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            file.delete()
        }

        return file.absolutePath
    }

    /**
     * While any item is still local, Upload shows and Save hides; once every item is uploaded,
     * Save shows instead.
     */
    private fun updateButtonVisibility() {
        if (!videoAdapter.isAllUploaded()) {
            requireView().findViewById<View>(R.id.bltTvUploadVideo).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bltTvSave).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.bltTvUploadVideo).visibility = View.GONE
            requireView().findViewById<View>(R.id.bltTvSave).visibility = View.VISIBLE
        }
    }

    public fun getHouseId(): String? {
        return houseId
    }

    public fun setHouseId(houseId: String?) {
        this.houseId = houseId
    }

    /**
     * True exactly when the adapter reports every item uploaded, the same check that
     * updateButtonVisibility uses.
     */
    public val isSelectMode: Boolean
        get() = videoAdapter.isAllUploaded()

    /**
     * Returns without changes on a null response. Each server video becomes an item marked
     * uploaded, with its id, URLs and source, so a later delete can send its id; an empty or
     * missing list clears the grid.
     */
    private fun bindVideoList(housePhotoResp: HouseDisplayListResp?) {
        if (housePhotoResp == null) return
        canEditPhotos = housePhotoResp.canEditHousePhoto == 1
        if (canEditPhotos) {
            requireView().findViewById<View>(R.id.llWarningFalseVideos).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.llWarningFalseVideos).visibility = View.VISIBLE
        }
        requireView().findViewById<View>(R.id.llEdit).visibility = View.VISIBLE
        val videoUrls = housePhotoResp.videoList
        if (AppUtils.isCollectionNotEmpty(videoUrls)) {
            val videoList = mutableListOf<HouseVideoVO>()
            for (resp in videoUrls!!) {
                val houseVideoVO = HouseVideoVO()
                houseVideoVO.videoCoverUrl = resp.coverUrl
                houseVideoVO.videoUrl = resp.videoUrl
                houseVideoVO.isUpload = true
                houseVideoVO.videoId = resp.videoId
                houseVideoVO.source = resp.source
                videoList.add(houseVideoVO)
            }
            videoAdapter.setNewData(videoList)
        } else {
            videoAdapter.setNewData(null)
        }
        updateButtonVisibility()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.ivVideoAdd) {
            // 限制最多上传的视频数量
            val data = videoAdapter.data
            // Only one video is allowed, so any item already in the list blocks a new pick.
            if (data.isNotEmpty()) {
                AppUtils.showToastMessage("您最多只能上传1个视频文件")
                return
            }
            if (!canEditPhotos) {
                AppUtils.showLongToast("您已被限制上传视频，如有疑问，请联系客服处理")
                return
            }
            AppUtils.showToastMessage("请选择少于30s的视频文件")
            // The picker allows one selection and filters out clips longer than 30 * 1000 ms; the
            // length is checked again after the pick.
            Album().setChooseType(2)
                .setMaxSelectSize(1).setFilters(
                    arrayListOf<AlbumFileFilter>(
                        VideoLengthMaxFilter(30 * 1000)
                    )
                )
                .start(requireActivity(), 10) { albumFiles, _ ->
                    if (this@HouseVideoFragment.view?.findViewById<View>(R.id.bltTvUploadVideo) == null) {
                        // Leaves when the fragment's view is gone by the time the picker returns,
                        // since the code below updates its buttons.
                        return@start
                    }
                    if (albumFiles.isNullOrEmpty()) {
                        return@start
                    }

                    // Reading the metadata, grabbing a frame and writing the PNG all run on the IO
                    // dispatcher, and the retriever is released in finally even if a step throws.
                    // The block yields null, and the pick is dropped, when no frame comes back or
                    // the saved file is empty.
                    lifecycleScope.launch {
                        var duration: Long = 0
                        val path = withContext(Dispatchers.IO) {
                            val mmr = MediaMetadataRetriever()
                            try {
                                mmr.setDataSource(context, albumFiles[0].uri)
                                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
                                mmr.frameAtTime?.let { bitmap ->
                                    saveBitmapToFile(bitmap).takeIf { File(it).length() > 0 }
                                }
                            } finally {
                                mmr.release()
                            }
                        } ?: return@launch

                        // Allows a one-second margin over 30 s, so 30,800 ms passes and 31,001 ms
                        // is rejected. A duration that could not be read counts as 0 and passes.
                        if (duration <= 1000 * 30 + 1000) { // 最多上传30秒的视频
                            // The new item is local: its cover is the saved frame path, its path
                            // is the picked URI and isUpload is false, so the Upload button shows.
                            val video = HouseVideoVO()
                            video.videoCoverUrl = path
                            video.videoPath = albumFiles[0].uri.toString()
                            video.source = 1
                            video.isUpload = false
                            video.videoDuration = albumFiles[0].duration
                            videoAdapter.addData(video)
                            requireView().findViewById<View>(R.id.bltTvUploadVideo).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.bltTvSave).visibility = View.GONE
                        } else AppUtils.showToastMessage("您选择的视频时长大于30s，无法进行上传操作")
                    }
                }
        } else if (id == R.id.bltTvDeleteVideo) {
            val data = videoAdapter.data
            if (data.isEmpty()) {
                AppUtils.showToastMessage("您好像没有可删除的视频哦～")
                return
            }

            // Delete mode removes the add tile and swaps the edit toolbar for the delete toolbar;
            // the cancel branch below reverses both.
            videoAdapter.enterEditMode()
            clearHeaderViews()
            requireView().findViewById<View>(R.id.llEdit).visibility = View.GONE
            requireView().findViewById<View>(R.id.llDeleteVideo).visibility = View.VISIBLE
        } else if (id == R.id.bltTvCancelDelete) {
            addAddHeaderView()
            videoAdapter.exitEditMode()
            requireView().findViewById<View>(R.id.llEdit).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.llDeleteVideo).visibility = View.GONE
        } else if (id == R.id.bltTvDeleteConfirm) {
            // Nothing is asked when no video is checked; otherwise the confirm button passes these
            // checked videos to onDeleteConfirmed.
            val videos = videoAdapter.getCheckedVideos()
            if (videos.size() <= 0) {
                AppUtils.showToastMessage("您好像一个视频都没选中哦～")
                return
            }

            AlterDialogBuilder(activity as FragmentActivity)
                .setMessage("视频删除后不可恢复，您确定删除选择的这些视频吗？")
                .setTitle("提示")
                .setPositiveButton(R.string.confirm) { dialog: AlterDialogFragment, which: Int -> onDeleteConfirmed(videos, dialog, which) }
                .setNegativeButton(R.string.cancel) { dialog: AlterDialogFragment, which: Int -> onDeleteCanceled(dialog, which) }
                .show(childFragmentManager)
        } else if (id == R.id.bltTvUploadVideo) {
            // Uses the first item, since the list holds at most one video. Without a cover, the
            // upload starts from a plain thread with a dialog already shown, and
            // uploadVideoOnUiThread moves back to the UI thread; with a cover,
            // uploadVideoOnUiThread creates its own dialog.
            val videoVO = videoAdapter.data[0]
            if (videoVO.videoCoverUrl == null) {
                val dialog = DialogUtils.createLoadingDialogWithText(requireActivity(), "上传视频中...")
                DialogUtils.showDialog(dialog, activity)
                val runnable = Runnable { prepareAndUploadCover(videoVO, dialog) }
                Thread(runnable).start()
            } else {
                uploadVideoOnUiThread(
                    videoVO.videoPath!!,
                    videoVO.videoCoverUrl!!,
                    videoVO.videoDuration!!
                )
            }
        } else if (id == R.id.bltTvSave) {
            // Save shows only when every item is uploaded, so it just closes the screen.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_house_video,
            container, false
        )
    }

    override fun onDestroy() {
        // Cancels each tracked upload request before the fragment is destroyed.
        for (request in uploadRequests) {
            request.cancelAll()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter must be bound before the load starts, because its callback writes
        // into them.
        initViews()
        loadHousePhotos()

        // 添加一个空的视频
        val videoVOs = mutableListOf<HouseVideoVO?>()
        videoVOs.add(HouseVideoVO())
        // Until bindVideoList replaces the data, the adapter holds this one blank item.
        videoAdapter.setNewData(videoVOs)
    }
}
