/*
 * Creates, shows and dismisses centred, non-cancelable loading dialogs that use the shared
 * progress style and layout. Both factories return null for a null context. showDialog and
 * dismissDialog do nothing unless their guards pass.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradevik.basic.R;

public class DialogUtils {

  public static void dismissDialog(Dialog mDialog, Activity activity) {
    // Dismisses only a showing dialog whose activity is non-null and not finishing. Any exception
    // from dismiss is swallowed.
    if(mDialog != null && mDialog.isShowing() && activity != null && !activity.isFinishing()){
      try {
        mDialog.dismiss();
      }catch(Exception ex){

      }
    }
  }

  public static Dialog createLoadingDialog(Context context) {
    if (context == null) {
      return null;
    }
    Dialog mDialog = new Dialog(context, R.style.CustomProgressDialog);
    mDialog.setContentView(R.layout.loading_process_dialog_anim);
    // The dialog cannot be cancelled with back or outside taps; the caller must dismiss it.
    mDialog.setCancelable(false);
    if (mDialog.getWindow() != null) {
      WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      // A dimAmount of 0 keeps the screen behind the dialog undimmed.
      layoutParams.dimAmount = 0.0f;
      mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
      mDialog.getWindow().setAttributes(layoutParams);
    }
    return mDialog;
  }


  public static Dialog createLoadingDialogWithText(Context context,String text) {
    if (context == null) {
      return null;
    }
    Dialog mDialog = new Dialog(context, R.style.CustomProgressDialog);
    mDialog.setContentView(R.layout.loading_process_dialog_anim);
    mDialog.setCancelable(false);
    if (mDialog.getWindow() != null) {
      WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.dimAmount = 0.0f;
      mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
      mDialog.getWindow().setAttributes(layoutParams);
      ((TextView)mDialog.findViewById(R.id.text)).setText(text);
    }
    return mDialog;
  }

  public static void showDialog(Dialog dialog, Context context) {
    // Shows nothing when either argument is null; the context is only checked for null.
    if (context != null && dialog != null) {
      dialog.show();
    }
  }

}
