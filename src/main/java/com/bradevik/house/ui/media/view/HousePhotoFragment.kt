/*
 * Fetches the house's photos from Housepublish/getHousePhotos and rebuilds the whole adapter list
 * in bindPhotoList. Each room group gets a title, an add tile, any kept local picks and then the
 * server photos, with an optional footer at the end. Camera or album picks are inserted as local
 * HousePhotoVO rows right after their add tile. uploadPhotos sends the files of the rows from
 * getUnuploadedPhotos through FileUploader; once all succeed, registerPhotos posts the returned
 * names and reloads. Deletion posts the chosen uploaded ids and reloads, carrying unchosen local
 * picks across the reload in keptPicks.
 */
package com.bradevik.house.ui.media.view

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadingObserver
import app.loading.LoadingPage
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvalio.uploader.FileUploader
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderRequest
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.AlterDialogFragment
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.photopicker.BltFile
import com.bradevik.basic.photopicker.PhotoPickerBuilder
import com.bradevik.basic.photopicker.PickerListenerAdapter
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseStatisticsFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.NetworkUtils
import com.bradevik.componentservice.entity.PhotoEntity
import com.bradevik.house.R
import com.bradevik.house.entity.HouseDisplayListResp
import com.bradevik.house.entity.HousePhotoAddVO
import com.bradevik.house.entity.HousePhotoFirstTitleVO
import com.bradevik.house.entity.HousePhotoFooterVO
import com.bradevik.house.entity.HousePhotoReq
import com.bradevik.house.entity.HousePhotoTitleVO
import com.bradevik.house.entity.HousePhotoVO
import com.bradevik.house.ui.media.FailReasonsActivity
import com.bradevik.house.ui.media.adapter.HousePhotoAdapter
import java.io.File

/**
 * The photo tab of HouseImageActivity: the house's photos grouped by room kind, each group with
 * its add tile. New photos are uploaded through FileUploader and then registered with the server;
 * chosen photos can be deleted.
 */
@SensorsDataFragmentTitle(title = "房源照片")
class HousePhotoFragment : BltBaseStatisticsFragment(), View.OnClickListener {

    /**
     * Holds one flat list of title, add tile, photo and footer entries; the positions the
     * listeners pass are indexes into this list.
     */
    private val photoAdapter = HousePhotoAdapter()

    /**
     * Bound to the grid in onViewCreated with loadHousePhotos as its retry, and handed to every
     * LoadingHttpObserver here.
     */
    private val loadingController = LoadingPage()

    /**
     * Each upload batch is appended here so onDestroy can cancel it.
     */
    private val uploadRequests = mutableListOf<UploaderRequest>()

    /**
     * Local picks still waiting to be uploaded, put back into the list by the next bindPhotoList.
     */
    private var keptPicks: List<HousePhotoVO>? = null

    /**
     * Sent as house_id with every request.
     */
    private var houseId: String? = null

    /**
     * Must be called before the view is created, because onViewCreated starts loading at once and
     * every request reads houseId at build time.
     */
    fun setHouseId(houseId: String?) {
        this.houseId = houseId
    }

    /**
     * True when no picked photo is waiting to be uploaded.
     */
    fun isPhotosEmpty(): Boolean = photoAdapter.getUnuploadedPhotos().size() == 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_house_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All five buttons share onClick, which dispatches on the view id.
        view.findViewById<View>(R.id.bltTvDeletePhoto).setOnClickListener(this)
        view.findViewById<View>(R.id.bltTvUploadPhoto).setOnClickListener(this)
        view.findViewById<View>(R.id.bltTvSave).setOnClickListener(this)
        view.findViewById<View>(R.id.bltTvCancelDelete).setOnClickListener(this)
        view.findViewById<View>(R.id.bltTvDeleteConfirm).setOnClickListener(this)
        val rvPhotos = view.findViewById<RecyclerView>(R.id.rvPhotos)
        // The adapter widens titles and the footer to the whole row, so the grid manager must be
        // set before the adapter is bound.
        rvPhotos.layoutManager = GridLayoutManager(requireActivity(), 4)
        photoAdapter.bindToRecyclerView(rvPhotos)
        // position is the add tile's index, which pickPhotos uses both to find the group and as
        // the insertion point.
        photoAdapter.onPhotoAddListener = object : HousePhotoAdapter.OnPhotoAddListener {
            override fun onTakePhoto(position: Int) {
                pickPhotos(position, true)
            }

            override fun onSelectFromAlbum(position: Int) {
                pickPhotos(position, false)
            }
        }
        // Taps on photo rows open the preview at that row.
        photoAdapter.onNormalItemClickListener = object : HousePhotoAdapter.OnNormalItemClickListener {
            override fun onClick(position: Int) {
                openPreview(position)
            }
        }
        // Only the footer row reacts to a plain item click; titles, add tiles and photos fall
        // through.
        photoAdapter.setOnItemClickListener { _, _, position ->
            if (photoAdapter.data[position] is HousePhotoFooterVO) {
                FailReasonsActivity.start(requireActivity(), houseId)
            }
        }
        // The retry action runs the same load as the first call below.
        loadingController.bind(rvPhotos) { loadHousePhotos() }
        loadHousePhotos()
    }

    /**
     * Every success rebuilds the list from scratch, so uploads and deletes call this to show the
     * server's new state.
     */
    private fun loadHousePhotos() {
        BltRequest.RequestStarter(this)
            .post("Housepublish/getHousePhotos")
            .addParam("house_id", houseId)
            .build()
            .execute(object : LoadingHttpObserver<HouseDisplayListResp>(loadingController) {
                override fun onResultOk(data: HouseDisplayListResp?) {
                    super.onResultOk(data)
                    bindPhotoList(data)
                }
            })
    }

    /**
     * A null response leaves the current list and buttons untouched.
     */
    private fun bindPhotoList(resp: HouseDisplayListResp?) {
        if (resp == null) return
        // Editing is allowed only when the flag is exactly 1; null or any other value disables the
        // add tiles.
        val editable = resp.canEditHousePhoto == 1
        photoAdapter.setAddEnabled(editable)
        // A missing photoLimit means no limit.
        photoAdapter.maxSelectCount = resp.photoLimit ?: Int.MAX_VALUE
        (activity as? HouseImageActivity)?.let {
            it.setAppealStatus(resp.complaintStatus)
            it.setShootingTipsUrl(resp.h5Link)
        }
        val items = ArrayList<MultiItemEntity>()
        // The groups keep this fixed order, and only the first one gets the title type that
        // carries the editable flag.
        val groups = listOf(
            Triple(HousePhotoVO.PHOTO_LOCATION_BEDROOM, "卧室", resp.bedRoomPhoto),
            Triple(HousePhotoVO.PHOTO_LOCATION_LIVING_ROOM, "客厅", resp.livingRoomPhoto),
            Triple(HousePhotoVO.PHOTO_LOCATION_KITCHEN, "厨房", resp.kitchenPhoto),
            Triple(HousePhotoVO.PHOTO_LOCATION_TOILET, "卫浴", resp.toiletPhoto),
            Triple(HousePhotoVO.PHOTO_LOCATION_SURROUNDINGS, "周边", resp.surroundingsPhoto)
        )
        groups.forEachIndexed { index, (location, name, photos) ->
            val publicOrPrivateSet = photos?.any { it.isPublic != null } == true
            if (index == 0) {
                items.add(HousePhotoFirstTitleVO().apply {
                    housePhotoLocation = location
                    housePhotoLocationString = name
                    hasSetPublicOrPrivateUse = publicOrPrivateSet
                    this.editable = editable
                })
            } else {
                items.add(HousePhotoTitleVO().apply {
                    housePhotoLocation = location
                    housePhotoLocationString = name
                    hasSetPublicOrPrivateUse = publicOrPrivateSet
                })
            }
            // The add tile always sits directly under its title, so locationOf, walking up from
            // the tile, reaches the title at tile position minus 1.
            items.add(HousePhotoAddVO())
            // Kept picks go between the add tile and the server photos, in their old order; a pick
            // whose location is null matches no group and is not put back.
            keptPicks?.filter { it.photoLocation == location }?.let { items.addAll(it) }
            photos?.forEach { photo ->
                items.add(HousePhotoVO().apply {
                    photoId = photo.photoId
                    isUploaded = true
                    status = photo.status
                    source = photo.source
                    photoLocation = location
                    // A null isPublic stays null, 1 becomes true and any other value false.
                    isPublic = photo.isPublic?.let { it == 1 }
                    isMain = photo.isMain == 1
                    photoUrl = photo.photoUrl
                    canDelete = photo.canDelete == 1
                })
            }
        }
        // Cleared after one use, so a later reload does not re-add picks that were already
        // restored.
        keptPicks = null
        // The footer row, which opens the audit reasons, closes the list when some photos were
        // judged false.
        // setFooter(false) takes the old footer off the old list before it is replaced.
        photoAdapter.setFooter(false)
        photoAdapter.setNewData(items)
        photoAdapter.setFooter(resp.hasFalsePhotos == "1")
        updateButtons()
    }

    /**
     * The new photos go into the group of the add tile at addPosition, right after that tile.
     */
    private fun pickPhotos(addPosition: Int, camera: Boolean) {
        // The result rows are built with the group and the add position known at the time the
        // picker was started.
        val builder = PhotoPickerBuilder.fromFragment(this)
        // Only the album path sets a count limit of 9; the camera path adds whatever the picker
        // returns.
        if (camera) builder.camera() else builder.gallery().setMaxCount(9)
        builder.start(object : PickerListenerAdapter<ArrayList<BltFile>>() {
            override fun onComplete(data: ArrayList<BltFile>?, resultFiles: MutableList<File>?) {
                // The picker can answer after the view is gone, and updateButtons below calls
                // requireView, which would throw then; an empty result changes nothing.
                if (view == null || data.isNullOrEmpty()) return
                // Read before any insert, while the add tile is still at addPosition.
                val location = locationOf(addPosition)
                // Read once per batch, so every photo of one pick shares the same network type.
                val networkType = NetworkUtils.getNetworkType(requireActivity()).toString()
                data.forEachIndexed { i, file ->
                    photoAdapter.addData(addPosition + 1 + i, HousePhotoVO().apply {
                        isUploaded = false
                        source = HousePhotoVO.PHOTO_SOURCE_LANDLORD
                        photoLocation = location
                        photoOriginalPath = file.path
                        // When the picker gives no compressed copy, the original path is used for
                        // upload.
                        photoCompressPath = file.compressedPath ?: file.path
                        // 1 marks a camera shot and 2 an album pick; registerPhotos forwards the
                        // value unchanged.
                        albumType = if (camera) "1" else "2"
                        this.networkType = networkType
                        lon = "0"
                        lat = "0"
                    })
                }
                updateButtons()
            }

            // On error nothing is inserted and the buttons stay as they were.
            override fun onError(e: Throwable?) {
                AppUtils.showToastMessage("压缩图片出错")
            }
        })
    }

    /**
     * The location of the nearest title at or above position.
     */
    private fun locationOf(position: Int): Int? {
        // Walks up from the tile: with a title at 0 and the add tile at 1, the loop returns at i =
        // 0; null only if no title lies above.
        for (i in position downTo 0) {
            when (val item = photoAdapter.data[i]) {
                is HousePhotoFirstTitleVO -> return item.housePhotoLocation
                is HousePhotoTitleVO -> return item.housePhotoLocation
            }
        }
        return null
    }

    /**
     * current counts only photo rows before position: for items [title, add, photo, photo, title,
     * add, photo] and position 6, current is 2.
     */
    private fun openPreview(position: Int) {
        val photos = ArrayList<PhotoEntity>()
        var current = 0
        photoAdapter.data.forEachIndexed { index, item ->
            if (item is HousePhotoVO) {
                if (index == position) current = photos.size
                photos.add(PhotoEntity().apply {
                    // Uploaded rows preview from their URL, local picks from the original file
                    // rather than the compressed copy.
                    if (item.isUploaded) url = item.photoUrl else originalPath = item.photoOriginalPath
                })
            }
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("photos", photos)
        bundle.putInt("currentIndex", current)
        Router.getInstance().navigateWithBundle("/common/photo", bundle)
    }

    /**
     * Nothing is sent when no local pick exists; the toast is the only effect.
     */
    private fun uploadPhotos() {
        val pending = photoAdapter.getUnuploadedPhotos()
        if (pending.size() == 0) {
            AppUtils.showToastMessage("您还没有选择要上传的照片")
            return
        }
        // photos and files keep the same order, so index i of files is index i of photos when the
        // results come back.
        val photos = (0 until pending.size()).map { pending.valueAt(it) }
        val files = photos.map { File(it.photoCompressPath ?: it.photoOriginalPath!!) }
        val loading = (activity as? HouseImageActivity)
        loading?.showLoadingMsg("上传照片中...")
        // Results can arrive in any order, so each name is stored at its filePosition and matched
        // back to photos by index.
        val names = arrayOfNulls<String>(files.size)
        val request = FileUploader.uploadFiles(files, null, object : UploaderResultListener {
            override fun onSuccess(uploadFileBean: UploadFileBean, allSuccess: Boolean) {
                names[uploadFileBean.filePosition] = uploadFileBean.name
                // Only the call with allSuccess registers; it builds one HousePhotoReq per photo
                // in the same order as files.
                if (allSuccess) {
                    registerPhotos(photos.mapIndexed { i, photo ->
                        HousePhotoReq().apply {
                            name = names[i]
                            type = photo.photoLocation?.toString()
                            lon = photo.lon
                            lat = photo.lat
                            networkType = photo.networkType
                            albumType = photo.albumType
                        }
                    })
                }
            }

            // On failure the loading message is hidden and the picks stay local, so Upload stays
            // visible and can be tapped again.
            override fun onFail(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                loading?.hideLoadingDialog()
                AppUtils.showToastMessage("上传照片失败，请检查您的网络")
            }
        })
        // Stored for onDestroy even after the batch finishes.
        uploadRequests.add(request)
    }

    /**
     * Called only once all files are uploaded; on success the reload replaces the local rows with
     * the server's photos.
     */
    private fun registerPhotos(photos: List<HousePhotoReq>) {
        (activity as? HouseImageActivity)?.hideLoadingDialog()
        BltRequest.RequestStarter(this)
            .post("Housepublish/uploadPhoto")
            .addParam("house_id", houseId)
            .addParam("photo_list", GsonUtil.getGson().toJson(photos))
            .build()
            .execute(object : LoadingObserver<String?>(activity) {
                override fun onResultOk(data: String?) {
                    AppUtils.showToastMessage("上传照片成功！")
                    loadHousePhotos()
                }
            })
    }

    /**
     * Only uploaded photos go to the server; chosen local picks just vanish on the reload, since
     * they are left out of keptPicks.
     */
    private fun deleteSelectedPhotos(photos: SparseArray<HousePhotoVO>) {
        val ids = mutableListOf<String>()
        for (i in 0 until photos.size()) {
            val photo = photos.valueAt(i)
            // Uploaded rows are assumed to carry a photoId, because the !! throws otherwise.
            if (photo.isUploaded) ids.add(photo.photoId!!)
        }
        if (ids.isEmpty()) {
            // Only local picks were chosen: they are just dropped from the list.
            for (i in photos.size() - 1 downTo 0) photoAdapter.remove(photos.keyAt(i))
            exitDeleteMode()
            return
        }
        BltRequest.RequestStarter(this)
            .post("Housepublish/deletePhotoVideo")
            .addParam("house_id", houseId)
            .addParam("photo_list", GsonUtil.getGson().toJson(ids))
            .build()
            .execute(object : LoadingObserver<String?>(activity) {
                override fun onResultOk(data: String?) {
                    // Keeps local picks that were not chosen, so the reload from bindPhotoList
                    // puts them back under their groups.
                    keptPicks = photoAdapter.data
                        .filterIndexed { i, item -> item is HousePhotoVO && !item.isUploaded && photos.indexOfKey(i) < 0 }
                        .filterIsInstance<HousePhotoVO>()
                    exitDeleteMode()
                    loadHousePhotos()
                }
            })
    }

    /**
     * Leaves delete mode in the adapter and the layout, then resets the buttons for the current
     * list.
     */
    private fun exitDeleteMode() {
        photoAdapter.clearDeleteMode()
        requireView().findViewById<View>(R.id.llEdit).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.llDeletePhoto).visibility = View.GONE
        updateButtons()
    }

    /**
     * Upload while any photo is still local, Save once everything is on the server.
     */
    private fun updateButtons() {
        // Exactly one of Upload and Save is visible at a time.
        val allUploaded = photoAdapter.isAllUploaded()
        requireView().findViewById<View>(R.id.bltTvUploadPhoto).visibility = if (allUploaded) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.bltTvSave).visibility = if (allUploaded) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bltTvDeletePhoto -> {
                // Delete mode opens only when countPhotos reports at least one photo.
                if (photoAdapter.countPhotos() == 0) {
                    AppUtils.showToastMessage("您好像没有可删除的照片哦～")
                    return
                }
                photoAdapter.setDeleteMode()
                requireView().findViewById<View>(R.id.llEdit).visibility = View.GONE
                requireView().findViewById<View>(R.id.llDeletePhoto).visibility = View.VISIBLE
            }
            R.id.bltTvCancelDelete -> exitDeleteMode()
            R.id.bltTvDeleteConfirm -> {
                // The selection is read now and passed into the dialog callback.
                val photos = photoAdapter.getSelectedPhotos()
                if (photos.size() <= 0) {
                    AppUtils.showToastMessage("您好像一张照片都没选中哦～")
                    return
                }
                AlterDialogBuilder(requireActivity())
                    .setTitle("提示")
                    .setMessage("照片删除后不可恢复，您确定删除选择的这些照片吗？")
                    .setPositiveButton(R.string.confirm) { dialog: AlterDialogFragment, _: Int ->
                        deleteSelectedPhotos(photos)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog: AlterDialogFragment, _: Int -> dialog.dismiss() }
                    .show(childFragmentManager)
            }
            R.id.bltTvUploadPhoto -> uploadPhotos()
            // Save only leaves the screen; uploads have already been registered.
            R.id.bltTvSave -> activity?.onBackPressed()
        }
    }

    /**
     * Cancels the photo uploads started here that are still running.
     */
    override fun onDestroy() {
        // Cancels every batch started by this fragment, including ones already finished.
        for (request in uploadRequests) {
            request.cancelAll()
        }
        super.onDestroy()
    }
}
