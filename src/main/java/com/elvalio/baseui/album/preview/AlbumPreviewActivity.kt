/*
 * Shows a full-screen image pager over a list of album files, with a horizontal strip of the
 * currently selected files and controls to select the current file, toggle original-photo mode and
 * finish. AlbumPreviewViewModel holds the shared state as LiveData: the preview list, the current
 * index, the selected list and the original-photo flag. Page swipes and strip taps both write the
 * current index. Observers on that index move the pager, the title, the selection badge and the
 * strip highlight. Observers on the selection refresh the finish button, the strip and the badge.
 */
package com.elvalio.baseui.album.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalio.baseui.album.Album
import com.elvalio.baseui.databinding.BaseuiActivityAlbumPreviewBinding
import com.elvalio.baseui.entity.AlbumFile
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class AlbumPreviewActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var views: BaseuiActivityAlbumPreviewBinding
    private val albumGalleryAdapter = AlbumGalleryAdapter()
    private var albumPreviewAdapter: AlbumPreviewAdapter? = null
    private var viewModel: AlbumPreviewViewModel? = null

    /**
     * On first creation the ViewModel is built by the factory from the intent extras. When saved
     * state exists, the provider is asked without a factory and no extras are read.
     */
    private fun createViewModel(bundle: Bundle?): AlbumPreviewViewModel {
        return if (bundle == null) {
            val currentIndex = intent.getIntExtra(CURRENT_INDEX, 0)
            val previewMode = intent.getIntExtra(PREVIEW_MODE, PREVIEW_MODE_SELECTED_FILES)
            // 1: choose photos
            val chooseType = intent.getIntExtra(CHOOSE_TYPE, Album.CHOOSE_TYPE_PHOTO)
            val factory =
                AlbumPreviewViewModel.AlbumPreviewViewModelFactory(previewMode, chooseType, currentIndex)
            ViewModelProvider(this, factory).get(AlbumPreviewViewModel::class.java)
        } else {
            ViewModelProvider(this).get(AlbumPreviewViewModel::class.java)
        }
    }

    /**
     * Maps a preview position to that file's position in the selected list, or -1 if it is not
     * selected. For example, with preview [a,b,c] and selection [c,a], i=0 finds a and returns 1.
     */
    private fun getSelectedIndex(i: Int): Int {
        viewModel?.previewFiles?.value?.get(i)?.let {
            return viewModel?.selectedFiles?.value?.indexOf(it)?.takeIf { index -> index > -1 } ?: -1
        }
        return -1
    }

    /**
     * Looks up the platform dimension by name. It yields 0 when the resource id is not found, so
     * no margin is added.
     */
    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun getStatusBarHeight(): Int {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(identifier)
    }

    /**
     * The window draws under the system bars, so the toolbar is pushed below the status bar and
     * both bottom buttons are lifted above the navigation bar. The margins use +=, so each call
     * adds the height again; onCreate makes one call.
     */
    private fun applyInsetPadding() {
        views.flToolbar.setPadding(0, getStatusBarHeight(), 0, 0)

        (views.checkedTextViewUseOriginal.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += getNavigationBarHeight()
        (views.tvSubmit.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += getNavigationBarHeight()
    }

    /**
     * The button is disabled for a null or empty selection. With three selected files the label
     * becomes the base text followed by "(3)".
     */
    private fun updateFinishButton(list: List<AlbumFile>?) {
        views.tvSubmit.isEnabled = !list.isNullOrEmpty()
        if (!list.isNullOrEmpty()) {
            views.tvSubmit.text = "完成(" + list.size + ")"
        } else {
            views.tvSubmit.text = "完成"
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (view == views.checkedTextViewUseOriginal) {
            viewModel?.toggleOriginalPhotoStatus()
        } else if (view == views.tvChoiceStatus) {
            viewModel!!.toggleSelectedFile()
        } else if (view == views.tvSubmit) {
            // Finishes with RESULT_OK and no data intent.
            setResult(Activity.RESULT_OK)
            finish()
        } else if (view == views.ivBack) {
            onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = BaseuiActivityAlbumPreviewBinding.inflate(layoutInflater)
        setContentView(views.root)
        // On API 21 and up, the status bar is made transparent and the navigation bar translucent.
        // On API 19–20 only the status bar is made translucent, yet both cases apply the same
        // inset padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT

            applyInsetPadding()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            applyInsetPadding()
        }
        views.tvSubmit.setOnClickListener(this)
        views.checkedTextViewUseOriginal.setOnClickListener(this)
        views.tvChoiceStatus.setOnClickListener(this)

        // The ViewModel must exist before the adapters and observers below, which all read it.
        viewModel = createViewModel(savedInstanceState)
        // The pager adapter receives the preview list value as it is at this moment.
        albumPreviewAdapter = AlbumPreviewAdapter(viewModel?.previewFiles?.value)
        views.viewPager.adapter = albumPreviewAdapter
        views.viewPager.setCurrentItem(viewModel?.currentIndexLiveData?.value ?: 0)

        views.rvGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        views.rvGallery.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // space between gallery thumbnails
                if (parent.getChildAdapterPosition(view) > 0) {
                    // Every thumbnail after the first gets an 8dp left gap converted to pixels. At
                    // density 2.75 this is 22px.
                    outRect.left = (parent.context.resources.displayMetrics.density * 8).toInt()
                }
            }
        })
        views.rvGallery.adapter = albumGalleryAdapter

        // A strip tap looks up the tapped file in the preview list and sets the current index. The
        // index observers then move the pager. A file missing from the preview list (-1) is
        // ignored.
        albumGalleryAdapter.itemClickCallback = object : AlbumGalleryAdapter.ItemClickCallback {
            override fun onItemClick(adapter: AlbumGalleryAdapter, albumFile: AlbumFile, position: Int) {
                viewModel?.previewFiles?.value?.also { files ->
                    files.indexOf(albumFile).also { pos ->
                        if (pos > -1) {
                            viewModel?.currentIndexLiveData?.value = pos
                        }
                    }
                }
            }
        }

        // Shows a 1-based position over the total, for example index 0 of 12 gives "1/12". The
        // badge shows the file's 1-based order in the selection, or is cleared and unchecked if
        // the file is not selected.
        viewModel?.currentIndexLiveData?.observe(this) { integer ->
            views.tvTitle.text = "${integer + 1}/${viewModel?.previewFiles?.value?.size ?: 0}"
            viewModel?.previewFiles?.value?.get(integer)?.let { file ->
                (viewModel?.selectedFiles?.value?.indexOf(file) ?: -1).also { i ->
                    // change view status
                    if (i > -1) {
                        views.tvChoiceStatus.text = "${i + 1}"
                        views.tvChoiceStatus.isChecked = true
                    } else {
                        views.tvChoiceStatus.text = null
                        views.tvChoiceStatus.isChecked = false
                    }
                }
            }
        }


        // Swipes write the new page back into the shared index, which drives the observers.
        views.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                viewModel?.currentIndexLiveData?.value = i
            }
        })

        // The pager is moved without animation only when it is not already on the index. This
        // stops the page-change listener from re-setting the same value in a loop. It also scrolls
        // the strip to the selected thumbnail and highlights it, or clears the highlight with -1.
        viewModel?.currentIndexLiveData?.observe(this) { currentIndex ->
            if (views.viewPager.currentItem != currentIndex) {
                views.viewPager.setCurrentItem(currentIndex, false)
            }

            getSelectedIndex(currentIndex).let { selectedIndex ->
                if (selectedIndex > -1) {
                    views.rvGallery.smoothScrollToPosition(selectedIndex)
                    albumGalleryAdapter.setSelectedFileIndex(selectedIndex)
                } else {
                    albumGalleryAdapter.setSelectedFileIndex(-1)
                }
            }
        }

        // change view status, original photo
        views.checkedTextViewUseOriginal.isChecked = viewModel?.originalPhotoStatus?.value ?: false
        // The checkbox is set right away from the current value above, then kept in sync with
        // later changes.
        viewModel?.originalPhotoStatus?.observe(
            this
        ) { aBoolean -> views.checkedTextViewUseOriginal.isChecked = aBoolean }
        // change view status, selected files
        updateFinishButton(viewModel?.selectedFiles?.value)

        // Keeps the finish button's enabled state and count in step with the selection.
        viewModel?.selectedFiles?.observe(this) { list ->
            updateFinishButton(list)
        }

        // update selected images
        albumGalleryAdapter.submitList(viewModel?.selectedFiles?.value)

        viewModel?.selectedFiles?.observe(this) { list ->
            albumGalleryAdapter.submitList(list)
        }
        // A selection change can renumber the badge on the current page even though the page did
        // not change, so the badge is recomputed here.
        viewModel?.selectedFiles?.observe(this) {
            // a new list object is submitted so the adapter picks up the change
            val newList: MutableList<AlbumFile> = ArrayList()
            // The observer stops early when there is no current index or no file at it.
            val currentIndex = viewModel?.currentIndexLiveData?.value ?: return@observe
            val file = viewModel?.previewFiles?.value?.get(currentIndex) ?: return@observe
            (viewModel?.selectedFiles?.value?.indexOf(file) ?: -1).also { i ->
                // change view status
                if (i > -1) {
                    views.tvChoiceStatus.text = "${i + 1}"
                    views.tvChoiceStatus.isChecked = true
                } else {
                    views.tvChoiceStatus.text = null
                    views.tvChoiceStatus.isChecked = false
                }
            }

            it?.let {
                newList.addAll(it)
            }
            albumGalleryAdapter.submitList(newList)
        }
        // The back arrow shares the activity's click dispatch.
        views.ivBack.setOnClickListener( this)
    }

    companion object {
        /**
         * Extra keys that createIntent writes and createViewModel reads on first creation.
         */
        const val CURRENT_INDEX = "currentIndex"
        const val PREVIEW_MODE = "previewMode"
        const val CHOOSE_TYPE = "chooseType"
        /**
         * Values passed under PREVIEW_MODE. When the extra is absent, createViewModel uses the
         * selected-files mode.
         */
        const val PREVIEW_MODE_CURRENT_FOLDER = 1
        const val PREVIEW_MODE_SELECTED_FILES = 2

        /**
         * Builds the launch intent. The caller starts it and later receives RESULT_OK when the
         * user taps the finish button.
         */
        fun createIntent(from: Activity, currentIndex: Int, chooseType: Int, previewMode: Int): Intent {
            val intent = Intent(from, AlbumPreviewActivity::class.java);
            intent.putExtra(CURRENT_INDEX, currentIndex)
            intent.putExtra(PREVIEW_MODE, previewMode)
            intent.putExtra(CHOOSE_TYPE, chooseType)
            return intent
        }
    }

    /**
     * Kept only in source and allowed on value parameters, so compiled classes do not carry it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class ParameterMarker
}
