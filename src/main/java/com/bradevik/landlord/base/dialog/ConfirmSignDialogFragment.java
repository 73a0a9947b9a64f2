/*
 * Shows a dialog that displays a protocol page in a WebView and asks the user to sign or confirm
 * it. newInstance stores type and URL as arguments. onCreate reads them back before onCreateDialog
 * builds the view, so initView and initData can use them. The "advance_pay" type also shows an
 * agreement checkbox that must be ticked before confirm reaches the listener. Clicks reach onClick
 * through the generated binding, and onResume sizes the window.
 */
package com.bradevik.landlord.base.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.SignPageWebViewClient;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;

import java.util.Objects;

public class ConfirmSignDialogFragment extends BaseDialogFragment {

    /**
     * Set in onAttach. It builds the dialog and is cast to Activity for the snackbar.
     */
    private Context context;

    public ConstraintLayout cl_container;
    public BltTextView btvConfirm;
    private OnActionClickListener listener;


    private String type;
    private String protocolUrl;

    /**
     * Any type other than "advance_pay", including null, takes the confirm wording and hides the
     * checkbox and its text.
     */
    private void initData() {
        if ("advance_pay".equals(type)) {
            tvTitle.setText("您有一份协议待签署");
            btvConfirm.setText("去签署");
            cbProtocol.setVisibility(View.VISIBLE);
            tvSignProtocol.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("您有一份协议待确认");
            btvConfirm.setText("去确认");
            cbProtocol.setVisibility(View.GONE);
            tvSignProtocol.setVisibility(View.GONE);
        }
    }

    public TextView tvTitle;
    public WebView webView;
    public CheckBox cbProtocol;
    public TextView tvSignProtocol;


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        // This gives the container white 12dp rounded corners, which show because onResume clears
        // the window background.
        gradientDrawable.setCornerRadius(AppUtils.dp2px(context, 12.0F));
        Objects.requireNonNull(cl_container).setBackground(gradientDrawable);

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        //去掉缩放按钮
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient());
        // Pages with certificate errors are cancelled rather than loaded.
        webView.setWebViewClient(new SignPageWebViewClient(protocolUrl) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // The analytics hook is given the URL first, and then the WebView actually loads it.
        JSHookAop.loadUrl(webView, protocolUrl);
        webView.loadUrl(protocolUrl);
    }

    public static ConfirmSignDialogFragment newInstance(String type, String protocolUrl) {
        ConfirmSignDialogFragment fragment = new ConfirmSignDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("protocol_url", protocolUrl);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Arguments are read here because onCreate runs before onCreateDialog, where type and
     * protocolUrl are used.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            protocolUrl = arguments.getString("protocol_url");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The content view must be set before binding, since the bound views are looked up inside
        // the dialog.
        dialog.setContentView(R.layout.dialog_confirm_sign);
        ButterKnife.bind(this, dialog);
        initView();
        initData();
        return dialog;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blt_tv_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.blt_tv_confirm:
                if ("advance_pay".equals(type)) {
                    // A missing listener also leads to the warning, even when the box is checked.
                    if (listener != null && cbProtocol.isChecked()) {
                        listener.onConfirmClick();
                    } else {
                        // The context must be an Activity or this cast throws.
                        SnackbarHelper.showSnackbar((Activity) context, "请先同意示例垫付协议", Prompt.WARNING);
                    }
                } else {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                }
                break;
        }
        // Every click is reported to analytics after handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a screen 1080px wide gives a dialog 864px wide. The height follows its content.
        if (getDialog().getWindow() != null) {
            //设置dialog宽度为屏幕的80%
            int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (width * 0.8f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            // An empty ColorDrawable replaces the default window background, so only the rounded
            // container is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {

        this.listener = listener;
    }


    @Override
    public void show(FragmentManager manager) {
        try {
            super.show(manager, "ConfirmSignDialogFragment");
        } catch (Exception e) {
        }
    }


    public interface OnActionClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
