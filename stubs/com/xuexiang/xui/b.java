// Stand-in for XUI's entry under the shortened name com.xuexiang.xui.b that the app calls (the
// library is not served): i is XUI.init, k is XUI.initTheme.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;

public class b {
    public static void i(Application app) {
        XUI.init(app);
    }

    public static void k(Activity activity) {
        XUI.initTheme(activity);
    }
}
