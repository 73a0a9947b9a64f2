/*
 * Requests the read and write external-storage permissions through RxPermissions. When the read
 * permission comes back not granted, it shows a dialog explaining the risk. Confirming re-requests
 * the permissions if the system still allows a rationale, or otherwise opens the app's details
 * page in system settings. Declining only dismisses the dialog.
 */
package com.bradevik.landlord.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;

public class StoragePermissionHelper {
    /**
     * Index 0 must stay READ_EXTERNAL_STORAGE, because isReadStoragePermission compares result
     * names against it.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static boolean isReadStoragePermission(Permission permission) throws Exception {
        return permission.name.equals(STORAGE_PERMISSIONS[0]);
    }

    private static void onStoragePermissionConfirm(Permission permission, AppCompatActivity activity, AlterDialogFragment dialog, int which) {
        // shouldShowRequestPermissionRationale is false once the user has chosen not to be asked
        // again. A new request would then show no prompt, so the settings page is the remaining
        // way to grant access.
        if (permission.shouldShowRequestPermissionRationale) {
            requestStoragePermissions(activity);
        } else {
            openAppSettings(activity);
        }
        dialog.dismiss();
    }

    private static void onStoragePermissionCancel(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    private static void showPermissionRationale(AppCompatActivity activity, Permission permission) throws Exception {
        if (!permission.granted) {
            new AlterDialogBuilder(activity)
                    .setTitle("提示")
                    .setMessage("若拒绝存储卡使用权限，则可能导致APP缓存数据异常、App无法正常更新等问题，请再次确认是否允许")
                    .setPositiveButton("同意", (dialog, which) -> onStoragePermissionConfirm(permission, activity, dialog, which))
                    .setNegativeButton("拒绝", (dialog, which) -> onStoragePermissionCancel(dialog, which))
                    .show(activity.getSupportFragmentManager());
        }
    }

    @SuppressLint("CheckResult")
    public static void requestStoragePermissions(@NonNull AppCompatActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Results are filtered to the read permission alone, so the write result never opens the
        // dialog.
        rxPermissions.p(STORAGE_PERMISSIONS)
                .filter(StoragePermissionHelper::isReadStoragePermission)
                .subscribe(permission -> showPermissionRationale(activity, permission));
    }

    private static void openAppSettings(AppCompatActivity activity) {
        try {
            Uri uri = Uri.parse("package:com.bradevik.landlord");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
