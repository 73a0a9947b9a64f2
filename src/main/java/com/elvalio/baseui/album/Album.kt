/*
 * Album is a fluent builder that opens an album picker screen and hands the picked files back. The
 * setters store the choose type, the filters and the maximum size, and each returns this so calls
 * can be chained. start and startFromFragment then build the intent and launch it, and they do
 * nothing when no activity resolves. For a FragmentActivity, a listener fragment receives the
 * result and decodes it for the callback. Other activities, and startFromFragment, leave the
 * result to the caller's own onActivityResult.
 */
package com.elvalio.baseui.album

import android.app.Activity
import android.content.Intent
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.R
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile

class Album {
    companion object {
        const val CHOOSE_TYPE_MIXED = 3
        const val CHOOSE_TYPE_PHOTO = 1
        const val CHOOSE_TYPE_VIDEO = 2
    }


    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        CHOOSE_TYPE_MIXED,
        CHOOSE_TYPE_PHOTO,
        CHOOSE_TYPE_VIDEO
    )
    annotation class ChooseType

    @ChooseType
    private var chooseType: Int = CHOOSE_TYPE_MIXED
    private var filters: ArrayList<AlbumFileFilter>? = null
    /**
     * Sent unchanged as the MAX_SIZE extra, and stays Int.MAX_VALUE unless setMaxSelectSize is
     * called.
     */
    private var maxSelectSize: Int = Int.MAX_VALUE

    private fun createAlbumIntent(activity: Activity): Intent? {
        // The action is the package name, a dot, then the action_album string, so each app
        // resolves its own picker action.
        val albumIntent = Intent("${activity.applicationInfo.packageName}.${activity.getString(R.string.action_album)}")
        albumIntent.addCategory(Intent.CATEGORY_DEFAULT)
        val resolveActivity = albumIntent.resolveActivity(activity.packageManager)
        return if (resolveActivity != null) {
            // The launched intent is explicit. It carries only the resolved component and the
            // three extras, and the filters extra is null when setFilters was never called or was
            // given null.
            Intent().apply {
                putParcelableArrayListExtra(FILTERS, filters)
                putExtra(MAX_SIZE, maxSelectSize)
                putExtra(CHOOSE_TYPE, chooseType)
                component = resolveActivity
            }
        } else {
            null
        }
    }

    fun setChooseType(@ChooseType chooseType: Int): Album {
        this.chooseType = chooseType
        return this
    }

    fun setFilters(filters: List<AlbumFileFilter>?): Album {
        // The list is copied into an ArrayList because putParcelableArrayListExtra needs one, so
        // later changes to the caller's list are not sent.
        this.filters = filters?.let { ArrayList(it) }
        return this
    }

    fun setMaxSelectSize(maxSelectSize: Int): Album {
        this.maxSelectSize = maxSelectSize
        return this
    }

    /**
     * Java callers get overloads with requestCode 10 and no listener.
     */
    @JvmOverloads
    fun start(
        activity: Activity,
        requestCode: Int = 10,
        onResultListener: ((albumFiles: ArrayList<AlbumFile>?, useOriginalPhoto: Boolean) -> Unit)? = null,
    ) {
        val albumIntent = createAlbumIntent(activity)
        if (albumIntent != null) {
            if (activity is FragmentActivity) {
                val fragment = AlbumListenerFragment.getOrCreate(activity).apply {
                    this.setRequestCode(requestCode)
                    // When the result is RESULT_OK, a missing SELECTED extra gives a null list,
                    // and a null intent or missing flag gives useOriginalPhoto true. Any other
                    // result code reports null and false.
                    this.setListener { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            val albumFiles = data?.getSerializableExtra(SELECTED) as ArrayList<AlbumFile>?
                            val use_original_photo = data?.getBooleanExtra(USE_ORIGINAL_PHOTO, true) ?: true
                            onResultListener?.invoke(albumFiles, use_original_photo)
                        } else {
                            onResultListener?.invoke(null, false)
                        }
                    }
                }
                fragment.startActivityForResult(albumIntent, requestCode)
            } else {
                // Here onResultListener is never called, because the result reaches only this
                // activity's onActivityResult.
                activity.startActivityForResult(albumIntent, requestCode)
            }
        }
    }

    fun startWithCallback(
        activity: Activity,
        requestCode: Int,
        onResultListener: ((albumFiles: ArrayList<AlbumFile>?, useOriginalPhoto: Boolean) -> Unit)?,
    ) = start(activity, requestCode, onResultListener)

    /**
     * There is no callback here, so the result reaches the fragment's onActivityResult.
     * requireActivity throws if the fragment is not attached.
     */
    fun startFromFragment(fragment: Fragment, requestCode: Int) {
        val activity = fragment.requireActivity()
        val albumIntent = createAlbumIntent(activity)
        if (albumIntent != null) {
            fragment.startActivityForResult(albumIntent, requestCode)
        }
    }
}
