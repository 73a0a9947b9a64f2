/*
 * Shows a loading dialog tied to an Activity while a request runs: onStart creates or reuses the
 * dialog and shows it, and onComplete and onError dismiss it. Before dismissing, onError toasts a
 * message chosen by the exception type. The Activity is held weakly, so each dialog step first
 * checks that it is still present and not destroyed. setMessage stores new text and, if the dialog
 * is showing, updates its text view.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.bradevik.basic.R;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DialogUtils;

import java.lang.ref.WeakReference;

import response.BltResponse;

/**
 * Result observer that shows a loading dialog while the request is running.
 */
public abstract class LoadingObserver<T extends Object> extends BaseResultObserver<T> {
    private Dialog mDialog;
    /**
     * Held weakly so the observer does not keep the Activity alive; it is null when constructed
     * with a null activity.
     */
    private final WeakReference<Activity> mActivityReference;
    private String mMessage;

    public LoadingObserver(Activity activity) {
        // Calls activity.getString, so this constructor needs a non-null activity, unlike the
        // two-argument one.
        this(activity, activity.getString(R.string.requesting));
    }

    public LoadingObserver(Activity activity, String message) {
        mActivityReference = activity != null ? new WeakReference<>(activity) : null;
        mMessage = message;
    }

    private void dismissLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) return;
        if (mDialog != null && mDialog.isShowing()) {
            DialogUtils.dismissDialog(mDialog, activity);
        }
    }

    private void setDialogMessage() {
        // Assumes mDialog is non-null; both callers check that first.
        TextView textView = mDialog.findViewById(R.id.text);
        if (textView != null) {
            textView.setText(mMessage);
        }
    }

    private void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        // The dialog is created once per observer and reused on later starts, with only its text
        // refreshed.
        if (mDialog == null) {
            mDialog = DialogUtils.createLoadingDialogWithText(activity, mMessage);
        } else {
            setDialogMessage();
        }

        if (!mDialog.isShowing()) {
            DialogUtils.showDialog(mDialog, activity);
        }
    }

    @Nullable
    public Activity getActivity() {
        return mActivityReference != null ? mActivityReference.get() : null;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        Activity activity = getActivity();
        // With no Activity, the method returns before both the toast and the dismissal.
        if (activity == null) {
            return;
        }
        String errorMessage = getErrorMessage(activity, getExceptionType(e));
        AppUtils.showToastMessage(errorMessage);
        dismissLoadingDialog();
    }

    @Override
    public void onResultNotOk(BltResponse<T> tBltResponse) {
        // Only shows a warning and leaves the dialog as it is; dismissal happens in onComplete or
        // onError.
        if (tBltResponse != null) {
            ToastUtils.showWarning(tBltResponse.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoadingDialog();
    }

    public void setMessage(String message) {
        mMessage = message;
        if (mDialog != null && mDialog.isShowing()) {
            setDialogMessage();
        }
    }
}
