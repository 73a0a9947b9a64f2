// Stand-in for XUI's set-up entry under the shortened name com.xuexiang.xui.b that the app calls
// (the library is not served): i is XUI.init.
package com.xuexiang.xui;

import android.app.Application;

public class b {
    public static void i(Application app) {
        XUI.init(app);
    }
}
