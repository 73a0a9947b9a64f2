/*
 * Holds the preview screen's state on top of AlbumRepository's shared LiveData. The selection and
 * the original-photo flag are the repository's own objects, so changes made here reach every other
 * observer. The browsed list is the current folder when previewModel is 1 and the selection
 * otherwise, and currentIndexLiveData indexes into it.
 */
package com.elvalio.baseui.album.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalio.baseui.album.Album
import com.elvalio.baseui.album.AlbumRepository
import com.elvalio.baseui.entity.AlbumFile
import com.elvalio.baseui.toast.ToastUtils

class AlbumPreviewViewModel(private val previewModel: Int, private val chooseType: Int, currentIndex: Int) :
    ViewModel() {
    val originalPhotoStatus = AlbumRepository.originalPhotoStatus
    val selectedFiles: MutableLiveData<MutableList<AlbumFile>> = AlbumRepository.selectedFiles
    /**
     * The LiveData is chosen on first access and stays fixed for the life of this ViewModel.
     */
    val previewFiles: MutableLiveData<out List<AlbumFile>> by lazy {
        if (previewModel == 1) {
            AlbumRepository.currentFolderFiles
        } else {
            AlbumRepository.selectedFiles
        }
    }
    val currentIndexLiveData = MutableLiveData<Int>()

    init {
        currentIndexLiveData.value = currentIndex
    }

    fun toggleSelectedFile() {
        // A null current index counts as 0.
        val albumFile = previewFiles.value?.get(currentIndexLiveData.value ?: 0)
        val selectedIndex = selectedFiles.value?.indexOf(albumFile) ?: -1
        // The repository's current list is edited in place and then reassigned, so observers are
        // notified even though the reference is unchanged.
        val newSelectedFiles = selectedFiles.value ?: mutableListOf()
        if (selectedIndex > -1) {
            newSelectedFiles.removeAt(selectedIndex)
        }else {
           val nowSelectSize = newSelectedFiles.size
           val maxSelectCount = AlbumRepository.maxSelectCount
           // With maxSelectCount 9 and 9 files selected, a new file is refused with an error toast
           // and the selection is left unchanged; removing a file is never limited.
           if (nowSelectSize >= maxSelectCount) {
               val unit = when (chooseType) {
                   Album.CHOOSE_TYPE_PHOTO -> "张图片"
                   Album.CHOOSE_TYPE_VIDEO -> "个视频"
                   Album.CHOOSE_TYPE_MIXED -> "个图片/视频"
                   else -> ""
               }

               ToastUtils.showError("您最多只能选择$maxSelectCount$unit" + "哦")
               return
           }
            newSelectedFiles.add(albumFile!!)
        }
        selectedFiles.value = newSelectedFiles
    }

    fun toggleOriginalPhotoStatus() {
        // A null flag counts as false, so the first toggle sets it to true.
        val originalPhotoStatus = originalPhotoStatus.value ?: false
        this.originalPhotoStatus.value = !originalPhotoStatus
    }

    class AlbumPreviewViewModelFactory(private val previewModel: Int, private val chooseType: Int, private val currentIndex:Int) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AlbumPreviewViewModel(previewModel, chooseType, currentIndex) as T
        }

    }
}
