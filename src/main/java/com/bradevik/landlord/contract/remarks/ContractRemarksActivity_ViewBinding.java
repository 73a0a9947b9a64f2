/*
 * Connects the activity's view fields to the views of its layout and routes clicks on the save
 * view to onViewClicked. The constructor looks up each view by id, and the required lookups fail
 * with an error naming the field when a view is missing or of another type. unbind reverses this
 * by clearing the fields, detaching the click listener and dropping the target, so it may run only
 * once.
 */
package com.bradevik.landlord.contract.remarks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class ContractRemarksActivity_ViewBinding implements Unbinder {
  private ContractRemarksActivity target;

  private View saveView;

  @UiThread
  public ContractRemarksActivity_ViewBinding(ContractRemarksActivity target) {
    // Without a source view, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractRemarksActivity_ViewBinding(final ContractRemarksActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", BltToolbar.class);
    target.guideline001 = Utils.findRequiredViewAsType(source, R.id.guideline001, "field 'guideline001'", Guideline.class);
    target.guideline002 = Utils.findRequiredViewAsType(source, R.id.guideline002, "field 'guideline002'", Guideline.class);
    target.textView001 = Utils.findRequiredViewAsType(source, R.id.textView001, "field 'textView001'", TextView.class);
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.mEtRemark, "field 'mEtRemark'", EditText.class);
    target.photoCountText = Utils.findRequiredViewAsType(source, R.id.tvPhotos, "field 'tvPhotos'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The save view is both a field and the click target, so saveView also keeps it for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", BltTextView.class);
    saveView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // submits the remarks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractRemarksActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.guideline001 = null;
    target.guideline002 = null;
    target.textView001 = null;
    target.remarkEditText = null;
    target.photoCountText = null;
    target.photoRecyclerView = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
