/*
 * Headless fragment that owns a Dialog and ties it to the fragment lifecycle: the dialog is shown
 * on start, hidden on stop and dismissed on destroy. Dismissing the dialog, from anywhere, runs
 * the caller's dismiss listener and then removes the fragment from its manager on the main thread.
 * show() adds the fragment without a container, so it has no view of its own. The overrides marked
 * @SensorsDataInstrumented only forward lifecycle events to the analytics helper.
 */
package com.bradevik.basic.altertdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AlterDialogFragment extends Fragment {

    private static final String TAG = "AlterDialogFragment";

    private Dialog dialog;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Installed on the dialog in setDialog and kept apart from the caller's listener, so fragment
     * removal still happens when the caller sets no listener.
     */
    private final DialogInterface.OnDismissListener internalDismissListener = di -> onDialogDismissed(di);

    private void onDialogDismissed(DialogInterface di) {
        if (dismissListener != null)
            dismissListener.onDismiss(di);
        removeWhenOnMainThread();
    }

    public static AlterDialogFragment newInstance(@NonNull Dialog dialog) {
        AlterDialogFragment fragment = new AlterDialogFragment();
        fragment.setDialog(dialog);
        return fragment;
    }

    private void removeWhenOnMainThread() {
        // Fragment transactions need the main thread; from any other thread the method posts
        // itself to the main looper and checks again there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // A fragment that was never added, or was already removed, is left alone.
            if (isAdded()) {
                removeFragment();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(this::removeWhenOnMainThread);
        }
    }

    private void removeFragment() {
        // Any exception from the commit is swallowed, including the IllegalStateException that
        // commit() throws once the manager has saved its state, and the fragment then stays
        // attached.
        try {
            getParentFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(this)
                    .commit();
        } catch (Exception e) {
            // ignore
        }
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here also fires the internal dismiss listener.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the add transaction commits, and this is the point where the dialog
        // actually appears.
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // hide() instead of dismiss(), so the dismiss listener does not fire and the same dialog
        // returns at the next onStart.
        if (dialog != null)
            dialog.hide();
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        // setOnDismissListener replaces any dismiss listener that was already on the dialog.
        if (dialog != null)
            dialog.setOnDismissListener(internalDismissListener);
    }

    public void setCancelable(boolean cancelable) {
        // Only forwards to the dialog; a fragment created without a dialog ignores this.
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * An added fragment is shown with a show transaction, and any other fragment is added with the
     * tag "AlterDialogFragment". If the commit throws, the error is ignored and the dialog never
     * appears.
     */
    public void show(@NonNull FragmentManager fragmentManager) {
        try {
            if (isAdded()) {
                fragmentManager.beginTransaction()
                        .show(this)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .add(this, TAG)
                        .commit();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
