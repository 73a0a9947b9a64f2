/*
 * Writes RewardDialog's mData into a Bundle and reads it back, both under the key "data", the same
 * key that newInstance uses for the argument.
 */
package com.bradevik.landlord.main.fragment.home.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.landlord.entity.RewardResp;

import java.lang.reflect.Type;

public class RewardDialogBundleInjector implements ParcelInjector<RewardDialog> {
    @Override
    public void toBundle(RewardDialog rewardDialog, Bundle bundle) {
        h_2.f(RewardDialog.class).toBundle(rewardDialog, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("data", rewardDialog.mData);
    }

    @Override
    public void toEntity(RewardDialog rewardDialog, Bundle bundle) {
        h_2.f(RewardDialog.class).toEntity(rewardDialog, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type valueType = e_2.a("mData", RewardDialog.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("data", valueType);
        // A null value leaves mData as it was, so a missing entry doesn't clear data that is
        // already set.
        if (value != null) {
            rewardDialog.mData = (RewardResp.RewardListResp) j_2.b(value);
        }
    }
}
