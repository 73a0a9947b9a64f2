/*
 * Shows an agreement page inside a dialog and lets the user sign it or close it. newInstance
 * stores the page URL and an entrance value in the arguments. onViewCreated binds the views, calls
 * h_2.j with those arguments and then runs initWebView, which sets up zoom, routes page titles to
 * the title text and loads the URL. Taps on the sign and close views both reach handleClick.
 * Signing posts the entrance value to the server, and on success it dismisses the dialog and
 * finishes the host activity. onResume stretches the window to the screen width, and the lifecycle
 * overrides also report to the Sensors Data tracker.
 */
package com.bradevik.house.ui.bargain;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.house.R;

public class SignBargainAgreementDialog extends DialogFragment {
    private static final String TAG = "SignBargainAgreementDialog";

    /**
     * Filled by SignBargainAgreementDialog_ViewBinding in onViewCreated; null before that and
     * after unbind.
     */
    public TextView tvTitle;
    public WebView webView;
    public BltTextView bltTvSign;
    public ConstraintLayout clContainer;
    public View ivClose;

    /**
     * Keys match those newInstance puts in the arguments and those
     * SignBargainAgreementDialogBundleInjector uses.
     */
    @Arg("url")
    public String agreementUrl;
    @Arg("entrance")
    public int entrance;

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.setWebViewClient(new ActivityWebViewClient(getActivity(), agreementUrl, true));
        // Loading starts only after both clients are set, so the first title already reaches
        // tvTitle.
        JSHookAop.loadUrl(webView,agreementUrl);
        webView.loadUrl(agreementUrl);
    }

    private void signAgreement() {
        // A detached fragment has no activity for the loading observer or for finish, so the tap
        // is ignored.
        if (getActivity() == null) {
            return;
        }
        // Only success is handled here; failures use LoadingObserver's default behavior.
        new BltRequest.RequestStarter(this)
                .post("Landlord/signBargainProtocol")
                .setEntrance(entrance).build().execute(new LoadingObserver<String>(getActivity()) {
            @Override
            public void onResultOk(String response) {
                AppUtils.showToastMessage("协议签署完成！");
                SignBargainAgreementDialog.this.dismiss();
                // The activity is fetched again because the fragment may have detached while the
                // request was running. When the dialog was opened from BargainApplyActivity, this
                // closes that screen.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Use this instead of the constructor, so that url and entrance survive fragment re-creation
     * in the arguments Bundle.
     */
    public static SignBargainAgreementDialog newInstance(String url, int entrance) {
        SignBargainAgreementDialog dialog = new SignBargainAgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("entrance", entrance);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sign_bargain_agreement, container, false);
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Skipped when the dialog has no window. Otherwise the width becomes the full display
        // width in pixels, for example 1080 on a 1080-pixel-wide screen, and the height wraps the
        // content.
        if (getDialog().getWindow() != null) {
            int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initWebView, which dereferences webView and tvTitle.
        ButterKnife.bind(this, view);
        h_2.j(this, getArguments());
        initWebView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void handleClick(View v){
        // Compared by identity with the bound views, so a tap on any other view does nothing.
        if(v==bltTvSign){
            signAgreement();
        }else if(v==ivClose){
            dismiss();
        }
    }

    public void show(FragmentManager fm) {
        // Exceptions from show, such as the IllegalStateException FragmentManager raises once
        // state is saved, are printed instead of reaching the caller, and the dialog stays
        // unshown.
        try {
            show(fm, TAG);
        } catch (Exception e) {
            e.printStackTrace();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
