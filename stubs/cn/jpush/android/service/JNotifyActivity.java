// Stand-in for JPush's cn.jpush.android.service.JNotifyActivity (the push service is not rebuilt):
// the SDK's notification-opening screen; it closes at once.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
