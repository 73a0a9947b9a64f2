/*
 * Shows a prompt offering to search the app market for a PDF reader when a PDF cannot be viewed,
 * and opens that search if the user confirms.
 */
package com.bradevik.landlord.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.landlord.R;

public class PdfViewerHelper {

    private static void onConfirmClicked(FragmentActivity activity, AlterDialogFragment dialog, int which) {
        openAppMarket(activity);
        dialog.dismiss();
    }

    private static void onCancelClicked(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; any failure, such as no
     * app handling the market URI, is only printed.
     */
    private static void openAppMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://search?q=pdf");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm is bound to the negative-button slot and opens the market before dismissing; cancel,
     * in the positive slot, only dismisses.
     */
    public static void showOpenPdfDialog(FragmentActivity activity) {
        new AlterDialogBuilder(activity)
                .setTitle("提示")
                .setMessage("若您无法查看此pdf文件，可点击确认按钮到应用市场下载pdf阅读器查看哦~")
                .setNegativeButton(R.string.confirm, (dialog, which) -> onConfirmClicked(activity, dialog, which))
                .setPositiveButton(R.string.cancel, ((dialog, which) -> onCancelClicked(dialog, which)))
                .show(activity.getSupportFragmentManager());
    }

}
