// Stand-in for RxPermissions, which no registry serves: com.c.a.b is a shortened name of RxPermissions that the
// app's code calls (c = request).
package com.c.a;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class b extends RxPermissions {
    public b(FragmentActivity activity) {
        super(activity);
    }

    public Observable<Boolean> c(String... permissions) {
        return request(permissions);
    }
}
