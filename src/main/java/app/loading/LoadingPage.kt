/*
 * Wraps a target view in a PlaceholderController so a page can switch between loading, error-style
 * and normal states as LoadingHttpObserver asks. bind must run first: it inflates three
 * placeholder layouts against the target's parent and builds the controller. Until then every
 * state method and setMessage does nothing, because controller and messageView are still null. The
 * retry listener switches to loading before calling back into the page.
 */
package app.loading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.placeholder.PlaceholderController
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.R
import com.bradevik.basic.net.observer.LoadingHttpObserver

/**
 * 加载页面视图
 */
class LoadingPage : LoadingHttpObserver.LoadingPageable {

    private var controller: PlaceholderController? = null
    private var messageView: TextView? = null

    fun bind(targetView: View, loadingClick: (() -> Unit)) {
        // The target must already sit in a ViewGroup; the cast throws if it is detached.
        val parent = targetView.parent as ViewGroup
        val inflater = LayoutInflater.from(targetView.context)

        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // controller decides when the view appears.
        val errorView = inflater.inflate(R.layout.part_no_data, parent, false)
        errorView.setBackgroundColor(ContextCompat.getColor(targetView.context, R.color.default_background_color))
        // Kept so setMessage can later change the text shown in this no-data view.
        messageView = errorView.findViewById(R.id.tv_message)
        controller = PlaceholderController.Builder()
                .setRootView(targetView)
                .setLoadingView(inflater.inflate(R.layout.layout_loadingview, parent, false))
                .setContentView(inflater.inflate(R.layout.layout_errorview, parent, false))
                .setErrorView(errorView)
                .setRetryListener(View.OnClickListener { v ->
                    controller?.showLoading()
                    // Loading is shown before the page's callback runs, so the retry request
                    // starts with the loading view already up.
                    loadingClick()

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }).build()

    }

    /** Same as [bind]; the names the pages call it by. */
    fun attach(targetView: View, loadingClick: (() -> Unit)) = bind(targetView, loadingClick)

    fun attachTo(targetView: View, loadingClick: (() -> Unit)) = bind(targetView, loadingClick)

    fun bindContentView(targetView: View, loadingClick: (() -> Unit)) = bind(targetView, loadingClick)

    fun bindRetry(targetView: View, loadingClick: (() -> Unit)) = bind(targetView, loadingClick)

    fun setMessage(message: String?) {
        messageView?.text = message
    }

    fun release() {
        // Shows the view registered as the error view, which is the part_no_data layout whose text
        // setMessage sets.
        controller?.showError()
    }

    override fun showDataPage() {
        controller?.restore()
    }

    override fun showErrorPage() {
        // The error state maps to the controller's content slot, which holds the layout_errorview
        // layout.
        controller?.showContent()
    }

    override fun showLoadingPage() {
        controller?.showLoading()
    }


}
