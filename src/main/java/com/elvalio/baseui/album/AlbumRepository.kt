/*
 * Loads the album picker's folders through AlbumLoader2 and keeps the picker's shared state as
 * LiveData in one singleton. initialized saves the filters and the selection limit, then starts a
 * job on a MainScope. That job runs create on the IO dispatcher to build and post the folder
 * lists, and afterwards sets an empty selection on the main thread. queryAppendPhoto waits for
 * that job before it uses the loader, so it needs initialized to have run first. clear cancels the
 * scope, and queryAppendPhoto then does nothing until initialized runs again.
 */
package com.elvalio.baseui.album

import android.content.Context
import androidx.collection.ArrayMap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.entity.AlbumFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlbumRepository {
    private var scope: CoroutineScope? = null
    /**
     * Job of the latest load. queryAppendPhoto joins it so that albumLoader has been assigned
     * before it is read.
     */
    private var loadJob: Job? = null
    /**
     * Assigned only at the end of create. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var albumLoader: AlbumLoader2

    /**
     * Kept from initialized so queryAppendPhoto can pass imageFilters to findImagesByName again.
     * clear resets both to null.
     */
    private var imageFilters: List<AlbumFileFilter>? = null
    private var videoFilters: List<AlbumFileFilter>? = null

    // 包含所有相册、视频相册的集合
    var allFolders: MediatorLiveData<List<AlbumFolder>> = MediatorLiveData()

    // 被选中的资源集合.
    val selectedFiles: MutableLiveData<MutableList<AlbumFile>> = MutableLiveData()

    // 当前所在文件夹的资源集合.
    val currentFolderFiles: MutableLiveData<List<AlbumFile>> = MutableLiveData()

    // 当前文件夹名.
    val currentFolderName: MutableLiveData<String> = MutableLiveData()

    // 是否选择的是原图.
    val originalPhotoStatus: MutableLiveData<Boolean> = MutableLiveData()

    // 最大可选资源数.
    var maxSelectCount: Int = Int.MAX_VALUE

    /**
     * Runs on IO, so every result goes out through postValue. Each branch posts the folder list
     * and a fixed title, then the first folder's files, or an empty list when there are no
     * folders.
     */
    private suspend fun create(context: Context, chooseType: Int, imageFilters: List<AlbumFileFilter>?, videoFilters: List<AlbumFileFilter>?) {
        withContext(Dispatchers.IO) {
            // 加载数据.
            val loader = AlbumLoader2(context, imageFilters, videoFilters)
            when (chooseType) {
                // 仅图片
                Album.CHOOSE_TYPE_PHOTO -> {
                    var imageFolders = loader.imageFolders
                    allFolders.postValue(imageFolders)
                    currentFolderName.postValue("所有图片")
                    if (imageFolders.isNotEmpty()) {
                        currentFolderFiles.postValue(imageFolders[0].albumFiles)
                    } else {
                        currentFolderFiles.postValue(ArrayList())
                    }
                }
                // 仅视频
                Album.CHOOSE_TYPE_VIDEO -> {
                    var videoFolders = loader.videoFolders
                    allFolders.postValue(videoFolders)
                    currentFolderName.postValue("所有视频")
                    if (videoFolders.isNotEmpty()) {
                        currentFolderFiles.postValue(videoFolders[0].albumFiles)
                    } else {
                        currentFolderFiles.postValue(ArrayList())
                    }
                }
                // 图片和视频, 同名文件夹合并
                Album.CHOOSE_TYPE_MIXED -> {
                    // Example: images [所有图片 (10), Camera (4)] and videos [所有视频 (3), Camera (2),
                    // Movies (1)] give [所有图片/视频 (13), Camera (6), Movies (1)]. Image folders keep
                    // their order, and video folders with new names follow.
                    val imageFolders = loader.imageFolders ?: ArrayList()
                    val videoFolders = loader.videoFolders ?: ArrayList()
                    val result: MutableList<AlbumFolder> = ArrayList(imageFolders.size + videoFolders.size)
                    val hashMap = ArrayMap<String, AlbumFolder>()
                    for (item in imageFolders) {
                        if ("所有图片" == item.name) {
                            item.name = "所有图片/视频"
                        }
                        // The map is keyed by the renamed name, so the two all-media folders meet
                        // under one key. The video files are merged into the image folder's own
                        // list.
                        hashMap[item.name] = item
                        result.add(item)
                    }
                    val hashMapKeys = hashMap.keys
                    for (item in videoFolders) {
                        if ("所有视频" == item.name) {
                            item.name = "所有图片/视频"
                        }
                        if (!hashMapKeys.contains(item.name)) {
                            result.add(item)
                        } else {
                            // If the matching folder or its file list is null, the files of that
                            // video folder are dropped.
                            val folder = hashMap[item.name] ?: continue
                            val albumFiles = folder.albumFiles ?: continue
                            albumFiles.addAll(item.albumFiles)
                        }
                    }
                    allFolders.postValue(result)
                    currentFolderName.postValue("所有图片/视频")
                    if (result.isNotEmpty()) {
                        currentFolderFiles.postValue(result[0].albumFiles)
                    } else {
                        currentFolderFiles.postValue(ArrayList())
                    }
                }
            }
            // queryAppendPhoto waits for the load, so it reads albumLoader only once this
            // assignment has run, which happens only after the folders have been posted.
            albumLoader = loader
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. Cancelling the scope also stops a
     * running load and any pending queryAppendPhoto work.
     */
    fun clear() {
        allFolders.value = null
        selectedFiles.value = null
        currentFolderFiles.value = null
        currentFolderName.value = null
        imageFilters = null
        videoFilters = null
        scope?.cancel()
        scope = null
    }

    fun initialized(context: Context, chooseType: Int, imageFilters: List<AlbumFileFilter>?, videoFilters: List<AlbumFileFilter>?, maxSelectCount: Int) {
        val applicationContext = context.applicationContext
        this.imageFilters = imageFilters
        this.videoFilters = videoFilters
        this.maxSelectCount = maxSelectCount
        scope = MainScope().apply {
            // create switches to IO and resumes here on the main thread, so selectedFiles can be
            // set directly. It is set only after the folders have been posted.
            loadJob = launch {
                create(applicationContext, chooseType, imageFilters, videoFilters)
                selectedFiles.value = ArrayList()
            }
        }
    }

    // 查询新拍摄的资源.
    fun queryAppendPhoto(context: Context, name: String) {
        // Does nothing when initialized has not run or clear has set the scope to null.
        scope?.launch(Dispatchers.IO) {
            loadJob?.join()
            val albumFiles = albumLoader.findImagesByName(context, imageFilters, name)
            if (albumFiles?.isNotEmpty() == true) withContext(Dispatchers.Main) {
                var insertAlbumFiles: MutableList<AlbumFile> = ArrayList()
                for (albumFile in albumFiles) {
                    // Only the first folder receives new files. Each is inserted at index 0 so it
                    // leads the list. If there is no folder, every file is skipped.
                    var insideList = allFolders.value?.firstOrNull()?.albumFiles ?: continue
                    // The duplicate check depends on AlbumFile equality, so a file already listed
                    // is neither inserted nor selected again.
                    if (!insideList.contains(albumFile)) {
                        insideList.add(0, albumFile)
                        insertAlbumFiles.add(albumFile)
                    }
                }

                // The first folder's list was changed in place, so it is posted again for
                // observers. The new files are added to the selection, which starts as a fresh
                // list if none exists.
                if (insertAlbumFiles.isNotEmpty()) {
                    currentFolderFiles.postValue(allFolders.value?.firstOrNull()?.albumFiles ?: ArrayList())
                    currentFolderName.postValue(allFolders.value?.firstOrNull()?.name ?: "所有照片")
                    val list: MutableList<AlbumFile> = selectedFiles.value ?: ArrayList()
                    list.addAll(insertAlbumFiles)
                    selectedFiles.postValue(list)
                }
            }
        }
    }
}
