/*
 * Binds each widget of one roommate row to the matching public field of
 * AddPersionAdapter.ViewHolder, and clears those fields again on unbind. The constructor looks up
 * every view by id inside the row's root view. unbind can run only once, because it drops the
 * target reference before touching the fields.
 */
package com.bradevik.landlord.contract.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class AddPersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private AddPersionAdapter.ViewHolder target;

  @UiThread
  public AddPersionAdapter$ViewHolder_ViewBinding(AddPersionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class, so the layout and the field types must stay in step.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvPersionNum = Utils.findRequiredViewAsType(source, R.id.tv_persion_num, "field 'tvPersionNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_persion_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.bltTvChooseIdType = Utils.findRequiredViewAsType(source, R.id.blt_tv_choose_id_type, "field 'bltTvChooseIdType'", BltTextView.class);
    target.bltTvUploadIdPhoto = Utils.findRequiredViewAsType(source, R.id.blt_tv_upload_id_photo, "field 'bltTvUploadIdPhoto'", BltTextView.class);
    target.bltTvRelationshipMyself = Utils.findRequiredViewAsType(source, R.id.blt_tv_relationship_myself, "field 'bltTvRelationshipMyself'", BltTextView.class);
    target.tvRelationshipMyselfTitle = Utils.findRequiredViewAsType(source, R.id.tv_relationship_myself_title, "field 'tvRelationshipMyselfTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersionAdapter.ViewHolder target = this.target;
    // Reading and clearing the field first makes a second unbind fail at once instead of nulling
    // fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the holder keeps no reference to the row's
    // views.
    target.tvPersionNum = null;
    target.tvDelete = null;
    target.bltTvChooseIdType = null;
    target.etName = null;
    target.etIdNumber = null;
    target.etPhoneNumber = null;
    target.bltTvUploadIdPhoto = null;
    target.bltTvRelationshipMyself = null;
    target.tvRelationshipMyselfTitle = null;
  }
}
