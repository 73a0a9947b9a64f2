/*
 * Shows a single advertisement image with an optional close icon, and reports taps on either one
 * to the inherited button listener as BUTTON_CLOSE or BUTTON_ADVERTISEMENT. Each setter stores its
 * value and, once onViewCreated has looked up the views, also writes it to them. Values set before
 * the view exists are applied when onViewCreated calls the setters again, so they may be called
 * before or after the dialog is shown. The image loader is taken from the BltDialogSetting
 * singleton when the dialog is constructed.
 */
package com.elvalio.baseui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.common.ImageLoader;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import fieldmeta.FieldAlias;

/**
 * 广告Dialog，一张图片+可选关闭按钮
 */
public class BltAdvertisementDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * 按钮索引：关闭按钮
     */
    public static final int BUTTON_CLOSE = 0;
    /**
     * 按钮索引：广告图
     */
    public static final int BUTTON_ADVERTISEMENT = 1;
    @FieldAlias
    private boolean showClose = false;
    @FieldAlias
    private String advertisementUri;
    private RoundedImageView advertisementView;
    private ImageView closeView;
    /**
     * Read once when the dialog is constructed, so a loader registered on BltDialogSetting later
     * is not seen here; setImageLoader replaces it for this dialog only.
     */
    private ImageLoader imageLoader = BltDialogSetting.getInstance().getImageLoader();

    /**
     * 获取广告图链接
     */
    public String getAdvertisementUri() {
        return advertisementUri;
    }

    /**
     * 是否显示关闭按钮
     */
    public boolean isShowClose() {
        return showClose;
    }

    /**
     * 设置广告图链接
     */
    public void setAdvertisementUri(String advertisementUri) {
        this.advertisementUri = advertisementUri;
        // Before the view exists, or with no loader, only the URI is stored; onViewCreated calls
        // this method again to load it.
        if (advertisementView != null && imageLoader != null) {
            imageLoader.loadImage(advertisementView, advertisementUri);
        }
    }

    /**
     * 设置图片加载器
     */
    public void setImageLoader(ImageLoader imageLoader) {
        // Only affects later calls to setAdvertisementUri; an image already requested is not
        // loaded again.
        this.imageLoader = imageLoader;
    }

    /**
     * 设置是否显示关闭按钮
     */
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        if (closeView != null) {
            closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener, any tap on the image or the close icon just dismisses; with a
        // listener, nothing here dismisses, so the listener has to close the dialog itself.
        if (onButtonClickListener == null) {
            dismissSafely();
        } else {
            if (v == closeView) {
                onButtonClickListener.onClick(this, BUTTON_CLOSE);
            } else if (v == advertisementView) {
                onButtonClickListener.onClick(this, BUTTON_ADVERTISEMENT);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_advertisement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        advertisementView = view.findViewById(R.id.baseui_dialog_iv_advertisement);
        closeView = view.findViewById(R.id.baseui_dialog_iv_close);
        advertisementView.setRadiusBottomLeft(getCornerRadius());
        advertisementView.setRadiusBottomRight(getCornerRadius());
        advertisementView.setRadiusTopLeft(getCornerRadius());
        advertisementView.setRadiusTopRight(getCornerRadius());
        // Replays values set before the view existed, now that advertisementView and closeView are
        // non-null.
        setAdvertisementUri(advertisementUri);
        setShowClose(showClose);
        // The image view carries the rounded corners set above, and the dialog's own background is
        // cleared around it.
        setDialogBackground(new ColorDrawable(Color.TRANSPARENT));
        closeView.setOnClickListener(this);
        advertisementView.setOnClickListener(this);
    }
}
