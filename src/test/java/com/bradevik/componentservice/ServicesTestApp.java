package com.bradevik.componentservice;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.ui.component.ShakeDialogComponent;
import com.bradevik.common.dialog.ShakeDialogFragment;
import com.bradevik.componentservice.util.BaseUrlHelper;

/**
 * The app's start for the services tests while BltApplication is not in the build: what its onCreate does for the
 * screens here (the base URL from the saved setting, the base start, the queued ARouter registration, the shake dialog).
 */
public class ServicesTestApp extends BaseApplication {
    @Override
    public void onCreate() {
        BaseUrlHelper.init(this);
        super.onCreate();
        taskQueue.runAll();
        ShakeDialogComponent.INSTANCE.setDialogProvider(ShakeDialogFragment::new);
    }
}
