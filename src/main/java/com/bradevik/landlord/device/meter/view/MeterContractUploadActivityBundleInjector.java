package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MeterContractUploadActivityBundleInjector implements ParcelInjector<MeterContractUploadActivity> {
    public MeterContractUploadActivityBundleInjector() {
    }

    @Override
    public void toBundle(MeterContractUploadActivity activity, Bundle bundle) {
        h_2.f(MeterContractUploadActivity.class).toBundle(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("to_transfer_co_id", activity.toTransferCoId);
    }

    @Override
    public void toEntity(MeterContractUploadActivity activity, Bundle bundle) {
        h_2.f(MeterContractUploadActivity.class).toEntity(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        Type type = e_2.a("toTransferCoId", MeterContractUploadActivity.class);
        factory.h(null);
        Object value = factory.b("to_transfer_co_id", type);
        // When the key is absent, the field keeps its current value, which may be null when it is
        // passed to uploadContractImg.
        if(value != null) {
            activity.toTransferCoId = (String) j_2.b(value);
        }

    }
}
