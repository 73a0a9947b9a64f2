/*
 * Wraps an AgreementFullDialog with settings collected by a Builder. build() creates the dialog,
 * stores the content as an AgreementParams under the "params" argument key, and passes the
 * collected values to the private constructor, which registers the manager as the dialog's clean
 * listener. The window settings and agree listener are applied later, in onCreateView, because the
 * fragment's inner Dialog only exists once its view has been created.
 */
package com.bradevik.landlord.base.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.landlord.entity.AgreementParams;

public class AgreementDialogManager implements CleanLifecyclerListener {

  private AgreementFullDialog dialog;
  private Boolean cancelOnTouchOutside;
  private DialogInterface.OnKeyListener keyListener;
  private AgreementFullDialog.OnClickAgreeListener agreeListener;


  public static class Builder {

    private AgreementFullDialog dialog;
    /**
     * Defaults to false, so tapping outside the dialog does not cancel it unless a caller changes
     * this.
     */
    private Boolean canceledOnTouchOutside = false;
    private String content;
    private DialogInterface.OnKeyListener keyListener;
    private AgreementFullDialog.OnClickAgreeListener agreeListener;


    public AgreementDialogManager build() {
      // No Builder setter assigns this field, so each build() call creates a fresh dialog.
      if (dialog == null)
        dialog = new AgreementFullDialog();
      Bundle bundle = new Bundle();
      bundle.putSerializable("params", new AgreementParams(content));
      dialog.setArguments(bundle);
      return new AgreementDialogManager(this);
    }

    public Builder setContent(String content) {
      this.content = content;
      return this;
    }


    /**
     * Must be non-null, because the value is unboxed when onCreateView passes it to
     * setCanceledOnTouchOutside.
     */
    public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }


    public Builder setKeyListener(DialogInterface.OnKeyListener keyListener) {
      this.keyListener = keyListener;
      return this;
    }

    public Builder setAgreeListener(AgreementFullDialog.OnClickAgreeListener agreeListener) {
      this.agreeListener = agreeListener;
      return this;
    }

  }

  public void dismiss() {
    if (dialog != null)
      dialog.dismiss();
  }

  public BaseDialogFragment getDialog() {
    return dialog;
  }

  public boolean isDialogVisible() {
    if (dialog != null)
      return dialog.isVisible();
    return false;
  }

  @Override
  public void onCreateView(View view) {
    // Touch and key settings apply only when the fragment already holds a Dialog; the agree
    // listener below is set either way.
    if (dialog.getDialog() != null) {
      dialog.getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
      if (keyListener != null)
        dialog.getDialog().setOnKeyListener(keyListener);
    }
    if (agreeListener != null)
      dialog.setOnClickAgreeListener(agreeListener);
  }

  private AgreementDialogManager(Builder builder) {
    dialog = builder.dialog;
    cancelOnTouchOutside = builder.canceledOnTouchOutside;
    keyListener = builder.keyListener;
    agreeListener = builder.agreeListener;
    // applies the settings once the dialog's view has been created
    dialog.setCleanListener(this);
  }
}
