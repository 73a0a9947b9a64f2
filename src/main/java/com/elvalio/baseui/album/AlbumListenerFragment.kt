package com.elvalio.baseui.album

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment without a view that starts the album for its activity and hands the result to a
 * listener, so that the activity need not handle onActivityResult itself.
 */
class AlbumListenerFragment : Fragment() {

    private var requestCode = 0
    private var listener: ((resultCode: Int, data: Intent?) -> Unit)? = null

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun setListener(listener: ((resultCode: Int, data: Intent?) -> Unit)?) {
        this.listener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            listener?.invoke(resultCode, data)
        }
    }

    companion object {
        private const val TAG = "AlbumListenerFragment"

        @JvmStatic
        fun getOrCreate(activity: FragmentActivity): AlbumListenerFragment {
            val manager = activity.supportFragmentManager
            (manager.findFragmentByTag(TAG) as? AlbumListenerFragment)?.let { return it }
            val fragment = AlbumListenerFragment()
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            return fragment
        }
    }
}
