/*
 * Switches a root layout among content, loading and error views through LayoutHelper, showing the
 * loading view's progress bar only while loading and hiding it otherwise. Views are registered by
 * setters, directly or through Builder, which passes on only the views it was given; each show
 * method relies on its view having been set. The content view doubles as the network error page,
 * whose retry listener is attached in setContentView.
 */
package app.ui.placeholder;

import android.view.View;
import android.widget.ProgressBar;

import com.bradevik.basic.R;

public class PlaceholderController {
    private LayoutHelper layoutHelper;
    private View errorView;
    private View contentView;
    private View loadingView;
    private ProgressBar progressBar;

    public PlaceholderController(View rootLayout) {
        this(new LayoutHelper(rootLayout));
    }

    public PlaceholderController(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // A clickable placeholder consumes taps so they do not reach views behind it; the content
        // and error views get the same treatment.
        loadingView.setClickable(true);
        // progressBar comes only from here, and every show and restore method touches it. Without
        // a loading view containing this id, showLoading throws NullPointerException.
        progressBar = loadingView.findViewById(R.id.load_progress_bar);
    }

    /**
     * The listener is attached only if the content view contains error_view_layout; otherwise it
     * is ignored.
     */
    public void setContentView(View contentView, View.OnClickListener listener) {
        this.contentView = contentView;
        contentView.setClickable(true);

        //错误页点击回调
        View errorViewLayout = contentView.findViewById(R.id.error_view_layout);
        if (errorViewLayout != null) {
            errorViewLayout.setOnClickListener(listener);
        }
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        errorView.setClickable(true);
    }

    public void showContent() {
        layoutHelper.showCaseLayout(contentView);
        hideProgress();
    }

    /** The content slot holds the network error layout (layout_errorview), see BaseActivity.initPageManager. */
    public void showNetworkError() {
        showContent();
    }

    public void showError() {
        layoutHelper.showCaseLayout(errorView);
        hideProgress();
    }

    private void hideProgress() {
        // Null when no loading view was set, so showing content or error still works without one.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        layoutHelper.showCaseLayout(loadingView);
        showProgress();
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void restore() {
        layoutHelper.restoreLayout();
        hideProgress();
    }

    /**
     * Drops only the content and loading references; the error view and progress bar stay
     * attached.
     */
    public void reset() {
        contentView = null;
        loadingView = null;
    }

    public static class Builder {
        private View.OnClickListener retryListener;
        private View rootView, errorView, contentView, loadingView;

        public Builder setRootView(View val) {
            rootView = val;
            return this;
        }

        public Builder setErrorView(View val) {
            errorView = val;
            return this;
        }

        public Builder setContentView(View val) {
            contentView = val;
            return this;
        }

        public Builder setLoadingView(View val) {
            loadingView = val;
            return this;
        }

        public Builder setRetryListener(View.OnClickListener val) {
            retryListener = val;
            return this;
        }

        /**
         * Only supplied views are registered; the retry listener is used only when a content view
         * is set.
         */
        public PlaceholderController build() {
            PlaceholderController controller = new PlaceholderController(rootView);
            if (contentView != null){
                controller.setContentView(contentView, retryListener);
            }
            if (loadingView != null) {
                controller.setLoadingView(loadingView);
            }
            if (errorView != null) {
                controller.setErrorView(errorView);
            }
            return controller;
        }
    }

}
