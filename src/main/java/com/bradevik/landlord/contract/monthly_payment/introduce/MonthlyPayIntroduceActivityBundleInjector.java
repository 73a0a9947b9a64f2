/*
 * Copies the entrance value of MonthlyPayIntroduceActivity into a Bundle and back, as a
 * ParcelInjector for that activity. Both methods first run the call obtained from h_2.f for the
 * same class. They then work on the wrapper built from the bundle under the single key "entrance",
 * and that key must stay the same in both methods.
 */
package com.bradevik.landlord.contract.monthly_payment.introduce;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

@SuppressWarnings({"unchecked" ,"ConstantConditions"})
public class MonthlyPayIntroduceActivityBundleInjector implements ParcelInjector<MonthlyPayIntroduceActivity> {

    @Override
    public void toBundle(MonthlyPayIntroduceActivity object, Bundle $bundle) {
        h_2.f(MonthlyPayIntroduceActivity.class).toBundle(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        $parcelBundle.h(null);$parcelBundle.f("entrance", object.getEntrance());
    }

    @Override
    public void toEntity(MonthlyPayIntroduceActivity object, Bundle $bundle) {
        h_2.f(MonthlyPayIntroduceActivity.class).toEntity(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        Type $type;
        $type = e_2.a("entrance", MonthlyPayIntroduceActivity.class);
        $parcelBundle.h(null);
        Object $saved = $parcelBundle.b("entrance",$type);
        // A missing or null entry skips the setter, so the activity keeps its current entrance
        // value.
        if($saved != null) {
            object.setEntrance(j_2.b($saved));
        }
    }
}
