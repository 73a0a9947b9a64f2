/*
 * Butter Knife binding that looks up the activity's four views by id and assigns them to its
 * public fields. unbind nulls those fields again. The activity's setup code reads these fields, so
 * binding must happen first.
 */
package com.bradevik.common.activity.edit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;

public class CommonEditActivity_ViewBinding implements Unbinder {
  private CommonEditActivity target;

  @UiThread
  public CommonEditActivity_ViewBinding(CommonEditActivity target) {
    // With no source view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditActivity_ViewBinding(CommonEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.sv_container_content, "field 'svContainerContent'", ScrollView.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommonEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.contentEditText = null;
    target.scrollContainer = null;
    target.submitView = null;
  }
}
