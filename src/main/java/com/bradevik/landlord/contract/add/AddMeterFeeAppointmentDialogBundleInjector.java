/*
 * Saves four properties of AddMeterFeeAppointmentDialog in toBundle (categories, subclasses,
 * original and editPosition) under string keys, and restores them in toEntity. Each method first
 * passes the whole dialog to a toBundle or toEntity call obtained for the dialog's class, then
 * handles the four keys in the same order. On restore, each value is looked up with a Type
 * resolved from the matching field name. Its setter runs only when the result is non-null, so a
 * missing key leaves the dialog's current value.
 */
package com.bradevik.landlord.contract.add;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.componentservice.entity.CbFeesConfigReq;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Code generation for 'AddMeterFeeAppointmentDialog'
 */
public class AddMeterFeeAppointmentDialogBundleInjector implements ParcelInjector<AddMeterFeeAppointmentDialog> {
  @Override
  public void toBundle(AddMeterFeeAppointmentDialog content, Bundle output) {
    h_2.f(AddMeterFeeAppointmentDialog.class).toBundle(content, output);
    c bundle = h_2.a(output).e(true);
    bundle.h(null);
    bundle.f("cb_categories", content.getCategories());
    bundle.h(null);
    bundle.f("cb_subclass", content.getSubClasses());
    bundle.h(null);
    bundle.f("original", content.getOriginal());
    bundle.h(null);
    bundle.f("edit_position", content.getEditPosition());
  }

  @Override
  public void toEntity(AddMeterFeeAppointmentDialog content, Bundle input) {
    h_2.f(AddMeterFeeAppointmentDialog.class).toEntity(content, input);
    c bundle = h_2.a(input).e(true);
    // Key and field name differ here: "cb_categories" pairs with field "categories", and
    // "cb_subclass" with "subClasses".
    Type urisType = e_2.a("categories", AddMeterFeeAppointmentDialog.class);
    bundle.h(null);
    Object uris = bundle.b("cb_categories", urisType);
    if (null != uris) {
       content.setCategories((ArrayList) j_2.b(uris));
    }
    Type typesType = e_2.a("subClasses", AddMeterFeeAppointmentDialog.class);
    bundle.h(null);
    Object types = bundle.b("cb_subclass", typesType);
    if (null != types) {
       content.setSubClasses((ArrayList) j_2.b(types));
    }

    // Unlike the first two, "original" is both the key and the field name.
    Type typesType_original = e_2.a("original", AddMeterFeeAppointmentDialog.class);
    bundle.h(null);
    Object types_original = bundle.b("original", typesType_original);
    if (null != types_original) {
       content.setOriginal((CbFeesConfigReq) j_2.b(types_original));
    }
    Type editPositionType = e_2.a("editPosition", AddMeterFeeAppointmentDialog.class);
    bundle.h(null);
    Object editPosition = bundle.b("edit_position", editPositionType);
    if (null != editPosition) {
      // The restored value is cast to Integer before it reaches the setter.
      content.setEditPosition((Integer) j_2.b(editPosition));
    }
  }
}
