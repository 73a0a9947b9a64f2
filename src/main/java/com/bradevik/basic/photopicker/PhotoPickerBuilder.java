/*
 * Collects photo or video picking options into one PickerConfig through chained calls, then starts
 * the picker. Each setter writes straight into that config and returns the same builder, so the
 * calls may come in any order before start. start calls h on an RxPermissions for one permission,
 * and which permission depends on the mode. When h returns false, start shows a two-button message
 * dialog and the picker is launched from that dialog's click handler. Otherwise
 * PickerLauncher.launch runs at once. The config keeps the activity passed in, and the dialog uses
 * that activity's fragment manager.
 */
package com.bradevik.basic.photopicker;

import android.Manifest;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PhotoPickerBuilder {

    // Built once per builder. Every chained call changes this same instance, and the launcher
    // receives it as it is.
    private PickerConfig config;

    // Private: instances come only from fromFragment or fromActivity, so the config starts with
    // the FragmentActivity used for permissions and for the dialog.
    private PhotoPickerBuilder(@NonNull FragmentActivity activity) {
        config = new PickerConfig();
        config.setContext(activity);
    }

    // Uses the fragment's host activity. A detached fragment has none, so this throws
    // IllegalStateException instead of building a config with no context.
    public static PhotoPickerBuilder fromFragment(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("This fragment is not attach to a Activity.");
        }
        return new PhotoPickerBuilder(activity);
    }

    public static PhotoPickerBuilder fromActivity(@NonNull FragmentActivity activity) {
        return new PhotoPickerBuilder(activity);
    }

    /**
     * 设置为拍照模式
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder camera() {
        // In CAMERA mode, start passes the CAMERA permission to h instead of
        // READ_EXTERNAL_STORAGE.
        this.config.setMode(PickMode.CAMERA);
        return this;
    }

    /**
     * 设置初始选中文件
     *
     * @param selectedFiles 初始选中的文件
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder setSelectedFiles(List<File> selectedFiles) {
        // The list reference is stored as given, with no copy, so later changes made by the caller
        // show through.
        this.config.setSelectedFiles(selectedFiles);
        return this;
    }

    /**
     * 设置一行显示数量
     *
     * @param spanCount 一行显示的数目
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder setSpanCount(int spanCount) {
        // Stored without a bounds check; the config default is 4.
        config.setSpanCount(spanCount);
        return this;
    }

    /**
     * 设置压缩大小
     *
     * @param compressSize 压缩大小
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder setCompressSize(@IntRange(from = 1, to = Integer.MAX_VALUE) int compressSize) {
        // IntRange only lets lint flag callers that pass values below 1; nothing checks the value
        // at run time. The default is 128.
        this.config.setCompressSize(compressSize);
        return this;
    }

    /**
     * 设置authority
     *
     * @param authority 在AndroidManifest中声明的authority
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder setAuthority(String authority) {
        // Replaces the config default, ImageUtils.AUTHORITY.
        this.config.setAuthority(authority);
        return this;
    }

    /**
     * 禁用压缩，默认开启
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder disableCompress() {
        // Compression starts on in PickerConfig, so this is the call that changes the default.
        config.setCompress(false);
        return this;
    }

    /**
     * 禁用gif，默认开启
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder disableGif() {
        // GIFs start enabled in PickerConfig.
        this.config.setShowGif(false);
        return this;
    }

    /**
     * 开启压缩，默认开启
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder enableCompress() {
        // Restores the default, for example after disableCompress was called on the same builder.
        config.setCompress(true);
        return this;
    }

    /**
     * 开启gif，默认开启
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder enableGif() {
        this.config.setShowGif(true);
        return this;
    }

    /**
     * 设置为相册选择模式
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder gallery() {
        // GALLERY is also the config default, and like VIDEO it takes start's storage-permission
        // branch.
        this.config.setMode(PickMode.GALLERY);
        return this;
    }

    /**
     * 开始选择
     *
     * @param pickerListener 结果回调
     */
    public void start(PickerListener<ArrayList<BltFile>> pickerListener) {
        // Stays null when no dialog is needed. A non-null message is what sends start through the
        // dialog.
        String tipMessage = null;
        // Only CAMERA checks the camera permission; GALLERY and VIDEO both take the else branch.
        if (config.getMode() == PickMode.CAMERA) {
            //检查摄像头权限
            RxPermissions rxPermissions = new RxPermissions(config.getContext());
            if (!rxPermissions.h(Manifest.permission.CAMERA)) {
                //弹窗提示
                tipMessage = "”示例应用“需要获取您的“相机”和“存储”权限用于拍照上传";
            }
        } else {
            RxPermissions rxPermissions = new RxPermissions(config.getContext());
            if (!rxPermissions.h(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //弹窗提示
                tipMessage = "”示例应用“需要获取您的“存储”和“相册”权限用于选择图片上传";
            }
        }

        // Example: in CAMERA mode with h returning false, the message is set, so the dialog shows
        // and the launch waits for a button click. With h returning true, the else branch launches
        // at once.
        if (tipMessage != null) {
            BltMessageDialog dialog = new BltMessageDialog();
            dialog.setMessage(tipMessage);
            dialog.setConfirmText("同意");
            dialog.setButtonCount(2);
            // The lambda passes the outer dialog along with the dialog instance that the click
            // reports, so the handler can dismiss the outer one.
            dialog.setOnButtonClickListener(
                    (dialogInner, which) -> onPermissionDialogResult(pickerListener, dialog, dialogInner, which));
            // Shown through the support fragment manager of the activity stored in the config.
            dialog.showInManager(config.getContext().getSupportFragmentManager());
        } else {
            //启动
            PickerLauncher.launch(config, pickerListener);
        }
    }


    // Launches only when which is 0. Any other button just closes the dialog, and this method then
    // never hands the listener to the launcher.
    @SuppressWarnings("unused")
    private void onPermissionDialogResult(PickerListener<ArrayList<BltFile>> pickerListener, BltMessageDialog dialog, BltBaseDialog baseDialog, int which) {
        if (which == 0) {
            PickerLauncher.launch(config, pickerListener);
        }
        // Runs after a launch as well, so the dialog is closed whether or not picking started.
        dialog.dismissSafely();
    }

    /**
     * 设置选择数量
     *
     * @param maxCount 可选择的最大数量
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder setMaxCount(int maxCount) {
        // Stored without a check. The config default, Integer.MAX_VALUE, sets no practical limit.
        this.config.setMaxCount(maxCount);
        return this;
    }

    /**
     * 设置为视频模式
     *
     * @return PhotoPickerBuilder
     */
    public PhotoPickerBuilder video() {
        // VIDEO shares start's storage-permission branch with GALLERY.
        this.config.setMode(PickMode.VIDEO);
        return this;
    }

}
