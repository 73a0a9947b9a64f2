// Stand-in for XUI's com.xuexiang.xui.XUI (a UI library that no registry serves): keeps the
// application for the library's helpers. The stand-in brings no theme of its own, so an activity
// keeps the theme it has.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class XUI {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static void initTheme(Activity activity) {
    }
}
