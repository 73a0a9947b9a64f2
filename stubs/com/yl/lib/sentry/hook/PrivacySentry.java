// Stand-in for PrivacySentry's com.yl.lib.sentry.hook.PrivacySentry (the library is not served):
// set up once with the application and its settings (Privacy.h is the single instance, i the set-up
// call, under the shortened names the app calls). The proxies call the platform and log each call;
// nothing is collected into a result.
package com.yl.lib.sentry.hook;

import android.app.Application;

public class PrivacySentry {

    public static class Privacy {
        public static final Privacy h = new Privacy();

        private Application application;
        private b settings;

        public void i(Application application, b settings) {
            this.application = application;
            this.settings = settings;
        }
    }
}
