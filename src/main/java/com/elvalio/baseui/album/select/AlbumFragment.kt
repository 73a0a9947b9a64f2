/*
 * Runs the album's selection screen. It reads choose type, filters and max size from the activity
 * intent and loads files into AlbumRepository once storage permission is granted. It then mirrors
 * the repository's folder, files, selection and original-photo flag into the views through
 * LiveData observers. Changes go through a view model scoped to this fragment, the folder popup or
 * the preview screen. submit returns the repository's selection and flag to the activity's caller,
 * and the repository is cleared when the activity finishes.
 */
package com.elvalio.baseui.album.select

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elvalio.baseui.album.Album
import com.elvalio.baseui.album.AlbumRepository
import com.elvalio.baseui.album.CHOOSE_TYPE
import com.elvalio.baseui.album.FILTERS
import com.elvalio.baseui.album.MAX_SIZE
import com.elvalio.baseui.album.SELECTED
import com.elvalio.baseui.album.USE_ORIGINAL_PHOTO
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.album.preview.AlbumPreviewActivity
import com.elvalio.baseui.album.preview.AlbumPreviewViewModel
import com.elvalio.baseui.databinding.BaseuiFragmentAlbumBinding
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * The album's selection, for the screen that Album starts: the device's files by folder, as the
 * extras of Album ask (choose type, filters, max size); the selection goes back with RESULT_OK
 * under SELECTED and USE_ORIGINAL_PHOTO.
 */
class AlbumFragment : Fragment() {

    private lateinit var views: BaseuiFragmentAlbumBinding
    private lateinit var viewModel: AlbumPreviewViewModel
    private val albumAdapter = AlbumAdapter()
    /**
     * Also used as the intent's default when CHOOSE_TYPE is absent.
     */
    private var chooseType = Album.CHOOSE_TYPE_MIXED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = BaseuiFragmentAlbumBinding.inflate(inflater, container, false)
        return views.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        chooseType = intent.getIntExtra(CHOOSE_TYPE, Album.CHOOSE_TYPE_MIXED)
        val filters = intent.getParcelableArrayListExtra<AlbumFileFilter>(FILTERS)
        // The grid shows the current folder, so the preview's view model selects its files within the limit.
        viewModel = ViewModelProvider(
            this,
            AlbumPreviewViewModel.AlbumPreviewViewModelFactory(AlbumPreviewActivity.PREVIEW_MODE_CURRENT_FOLDER, chooseType, 0)
        ).get(AlbumPreviewViewModel::class.java)

        // The grid has 4 columns.
        views.rvPhotos.layoutManager = GridLayoutManager(requireContext(), 4)
        views.rvPhotos.adapter = albumAdapter
        // The tapped position becomes the current index before the toggle, which takes no position
        // of its own.
        albumAdapter.onChoiceClick = { position ->
            viewModel.currentIndexLiveData.value = position
            viewModel.toggleSelectedFile()
        }
        albumAdapter.onPhotoClick = { position -> preview(position, AlbumPreviewActivity.PREVIEW_MODE_CURRENT_FOLDER) }

        // Choosing a folder only writes into the repository; the observers below redraw the grid
        // and the title from that.
        val folderPopup = AlbumFolderPopup(requireActivity(), AlbumRepository.allFolders)
        folderPopup.selectedFolder.observe(viewLifecycleOwner) { folder ->
            AlbumRepository.currentFolderFiles.value = folder.albumFiles
            AlbumRepository.currentFolderName.value = folder.name
            folderPopup.dismiss()
        }

        AlbumRepository.currentFolderFiles.observe(viewLifecycleOwner) { albumAdapter.files = it ?: emptyList() }
        AlbumRepository.currentFolderName.observe(viewLifecycleOwner) { views.tvFolderSelection.text = it }
        AlbumRepository.originalPhotoStatus.observe(viewLifecycleOwner) { views.checkedTextViewUseOriginal.isChecked = it == true }
        // Preview and submit are disabled while the selection is null or empty; with 3 files, the
        // button reads "完成(3)".
        AlbumRepository.selectedFiles.observe(viewLifecycleOwner) { list ->
            albumAdapter.selectedFiles = list ?: emptyList()
            views.tvPreview.isEnabled = !list.isNullOrEmpty()
            views.tvSubmit.isEnabled = !list.isNullOrEmpty()
            views.tvSubmit.text = if (list.isNullOrEmpty()) "完成" else "完成(" + list.size + ")"
        }

        views.tvFolderSelection.setOnClickListener { folderPopup.showAsDropDown(views.llToolbar) }
        views.checkedTextViewUseOriginal.setOnClickListener { viewModel.toggleOriginalPhotoStatus() }
        // The selected-files preview always opens at its first file.
        views.tvPreview.setOnClickListener { preview(0, AlbumPreviewActivity.PREVIEW_MODE_SELECTED_FILES) }
        views.tvSubmit.setOnClickListener { submit() }
        views.tvCancel.setOnClickListener { requireActivity().finish() }
        views.ivBack.setOnClickListener { requireActivity().finish() }

        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                // Without the permission nothing is loaded, so the grid stays empty. A missing
                // MAX_SIZE allows up to Int.MAX_VALUE files.
                AlbumRepository.initialized(requireContext(), chooseType, filters, filters, intent.getIntExtra(MAX_SIZE, Int.MAX_VALUE))
            }
        }
    }

    private fun preview(currentIndex: Int, previewMode: Int) {
        startActivityForResult(AlbumPreviewActivity.createIntent(requireActivity(), currentIndex, chooseType, previewMode), REQUEST_PREVIEW)
    }

    /**
     * The preview's 完成 ends the album with the selection too.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as going back, keeps the album open with whatever selection the
        // repository now holds.
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK) {
            submit()
        }
    }

    private fun submit() {
        // The selection is copied into an ArrayList for the intent; a null selection becomes an
        // empty list.
        val data = Intent()
            .putExtra(SELECTED, ArrayList(AlbumRepository.selectedFiles.value ?: emptyList()))
            .putExtra(USE_ORIGINAL_PHOTO, AlbumRepository.originalPhotoStatus.value == true)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository is cleared only when the activity is really ending, so a recreated
        // fragment still finds its files and selection.
        if (activity?.isFinishing == true) {
            AlbumRepository.clear()
        }
    }

    companion object {
        /**
         * Distinguishes the preview's result in onActivityResult.
         */
        private const val REQUEST_PREVIEW = 1
    }
}
