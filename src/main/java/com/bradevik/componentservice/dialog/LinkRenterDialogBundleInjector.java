/*
 * Copies five String values of LinkRenterDialog between the dialog and a Bundle: toBundle reads
 * them through getters and toEntity writes them back through setters. Each method first passes the
 * whole dialog and bundle to the call built from LinkRenterDialog.class, then handles its own
 * keys.
 */
package com.bradevik.componentservice.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

/**
 * Moves the @Arg fields of LinkRenterDialog to and from the bundle under the keys that its factories use.
 */
public class LinkRenterDialogBundleInjector implements ParcelInjector<LinkRenterDialog> {
    @Override
    public void toBundle(LinkRenterDialog input, Bundle output) {
        h_2.f(LinkRenterDialog.class).toBundle(input, output);
        c bundle_ = h_2.a(output).e(true);
        bundle_.h(null);
        // The keys are snake_case except contractId. They must stay identical to those in toEntity
        // and to the keys the dialog's factories put, or the values are never read.
        bundle_.f("renter_user_id", input.getRenterUserId());
        bundle_.f("contractId", input.getContractId());
        bundle_.f("renter_user_name", input.getRenterUserName());
        bundle_.f("call_entrance", input.getCallEntrance());
        bundle_.f("real_phone_number", input.getRealPhoneNumber());
    }

    @Override
    public void toEntity(LinkRenterDialog output, Bundle input) {
        h_2.f(LinkRenterDialog.class).toEntity(output, input);
        c bundle_ = h_2.a(input).e(true);
        bundle_.h(null);
        // Each lookup is given the field name, which differs from the bundle key (renterUserId for
        // renter_user_id). A null result leaves the dialog's current value in place, so a missing
        // key does not blank a field set earlier.
        Object obj_ = bundle_.b("renter_user_id", e_2.a("renterUserId", LinkRenterDialog.class));
        if (obj_ != null) {
            output.setRenterUserId((String) j_2.b(obj_));
        }
        obj_ = bundle_.b("contractId", e_2.a("contractId", LinkRenterDialog.class));
        if (obj_ != null) {
            output.setContractId((String) j_2.b(obj_));
        }
        obj_ = bundle_.b("renter_user_name", e_2.a("renterUserName", LinkRenterDialog.class));
        if (obj_ != null) {
            output.setRenterUserName((String) j_2.b(obj_));
        }
        obj_ = bundle_.b("call_entrance", e_2.a("callEntrance", LinkRenterDialog.class));
        if (obj_ != null) {
            output.setCallEntrance((String) j_2.b(obj_));
        }
        obj_ = bundle_.b("real_phone_number", e_2.a("realPhoneNumber", LinkRenterDialog.class));
        if (obj_ != null) {
            output.setRealPhoneNumber((String) j_2.b(obj_));
        }
    }

}
