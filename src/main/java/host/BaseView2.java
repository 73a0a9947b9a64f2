/*
 * Base for view classes driven by a presenter: it delegates every context, resource, fragment and
 * view lookup to a HostSource, and runs its own lifecycle hooks from events on the presenter's
 * lifecycle. The loading placeholder and loading dialog are lazily created, held as state, and
 * reused across calls. On destroy it tears down the dialog and keyboard before the subclass hook
 * runs.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.R;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp.BltBasePresenter;
import com.bradevik.basic.utils.DialogUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import app.ui.placeholder.PlaceholderController;

public abstract class BaseView2<Presenter extends BltBasePresenter> implements LoadingHttpObserver.LoadingPageable {
    public Presenter mPresenter;
    /**
     * Supplies context, activity and views; every lookup method below goes through it.
     */
    public HostSource mSource;
    /**
     * Stays null until initLoadingLayout runs, so the three show*View methods do nothing before
     * that.
     */
    private PlaceholderController mLoadingViewHelper;
    /**
     * Kept after dismissal; showLoadingDialog checks isShowing to decide whether to reuse it.
     */
    private Dialog mLoadingDialog;

    /**
     * Activity中使用
     */
    public BaseView2(Activity activity, Presenter presenter) {
        this(new ActivityHost(activity), presenter);
    }


    public BaseView2(HostSource source, Presenter presenter) {
        mSource = source;
        this.mPresenter = presenter;
        // Observes the lifecycle of the presenter passed here, so the presenter must be non-null;
        // a presenter set later through setPresenter does not move this observer. Events other
        // than these four are ignored.
        getPresenter().getLifecycle().addObserver((GenericLifecycleObserver) (LifecycleOwner owner, Lifecycle.Event event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                resume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                pause();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    private void destroy() {
        // Dialog and keyboard are cleared before the subclass hook, so onDestroy sees them already
        // gone.
        dismissLoadingDialog();
        closeInputMethod();
        onDestroy();
    }

    private void pause() {
        onPause();
    }

    private void stop() {
        onStop();
    }

    private void resume() {
        onResume();
    }

    public abstract void init();


    @LayoutRes
    public abstract int getContentViewId();


    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }


    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }


    public final <V extends View> V findViewById(@IdRes int id) {
        // Unchecked cast: a wrong V type surfaces as ClassCastException at the caller.
        return (V) mSource.findViewById(id);
    }


    @ColorInt
    public final int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mSource.getContext(), id);
    }

    public final Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(mSource.getContext(), id);
    }

    public final int[] getIntArray(@ArrayRes int id) {
        return getResources().getIntArray(id);
    }

    public final String[] getStringArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public final FragmentManager getFragmentManager() {
        return mSource.getFragmentManager();
    }


    public final CharSequence getText(@StringRes int id) {
        return getContext().getText(id);
    }


    public Resources getResources() {
        return getContext().getResources();
    }


    public final void closeInputMethod() {
        mSource.hideKeyboard();
    }


    public Context getContext() {
        return mSource.getContext();
    }


    public Activity getActivity() {
        return mSource.getActivity();
    }

    public void showLoadingView() {
        if (mLoadingViewHelper != null) {
            mLoadingViewHelper.showLoading();
        }
    }

    public void showDataView() {
        if (mLoadingViewHelper != null) {
            mLoadingViewHelper.restore();
        }
    }

    public void showErrorView() {
        if (mLoadingViewHelper != null) {
            // Shows the error layout, because initLoadingLayout passes layout_errorview as the
            // controller's content view.
            mLoadingViewHelper.showContent();
        }
    }


    public void longToast(String msg) {
        AppUtils.showToastLegacy(getContext(), msg);
    }

    public void toast(String msg) {
        AppUtils.showToast(getContext(), msg);
    }

    public void showMessageDialog(String msg) {
        new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                })
                .show();
    }

    public void showSuccessMessage(@NonNull final String message) {
        Activity activity = mSource.getActivity();
        // Silently skips the message when the host has no activity.
        if (activity == null) return;
        SnackbarHelper.show(activity, message, Prompt.SUCCESS);

    }

    public void showWarningMessage(@NonNull final String message) {
        Activity activity = mSource.getActivity();
        if (activity == null) return;
        SnackbarHelper.show(activity, message, Prompt.WARNING);
    }


    public void showLoadingDialog(String msg) {
        // An already showing dialog only gets its R.id.text label updated; otherwise a new dialog
        // is created and shown.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            TextView textView = (TextView) mLoadingDialog.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(msg);
            }
        } else {
            mLoadingDialog = DialogUtils.createLoadingDialogWithText(getContext(), msg);
            DialogUtils.showDialog(mLoadingDialog, getContext());
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public final String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public final String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    public void initLoadingLayout(@NonNull View view, View.OnClickListener listener) {
        // Built only once; later calls with another view or retry listener are ignored.
        if (mLoadingViewHelper == null) {
            Context context = getContext();
            mLoadingViewHelper = new PlaceholderController.Builder()
                    .setRootView(view)
                    .setLoadingView(LayoutInflater.from(context).inflate(R.layout.layout_loadingview, null))
                    .setContentView(LayoutInflater.from(context).inflate(R.layout.layout_errorview, null))
                    .setRetryListener(listener)
                    .build();
        }
    }

    @Override
    public void showLoadingPage() {
        showLoadingView();
    }

    @Override
    public void showDataPage() {
        showDataView();
    }

    @Override
    public void showErrorPage() {
        showErrorView();
    }

    public View getContentView() {
        return mSource.getContentView();
    }

    public final androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return mSource.getSupportFragmentManager();
    }


    /**
     * 显示键盘
     */
    public final void openInputMethod(View view) {
        // Focus is requested first so the soft input attaches to this view.
        view.requestFocus();
        InputMethodManager manager = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final Presenter getPresenter() {
        return mPresenter;
    }

}
