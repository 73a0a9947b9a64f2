// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: its bundled copy of
// RxPermissions, the same as the RxPermissions stand-in.
package com.guoxiaoxing.phoenix.picker.rx.permission;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
