// Stand-in for XUI's simple adapter under the shortened name com.xuexiang.xui.adapter.simple.c that
// the app calls (the library is not served): E is XUISimpleAdapter.create.
package com.xuexiang.xui.adapter.simple;

import android.content.Context;

public class c extends XUISimpleAdapter {

    private c(Context context, String[] items) {
        super(context, items);
    }

    public static c E(Context context, String[] items) {
        return new c(context, items);
    }
}
