// Stand-in for JCore's cn.jpush.android.service.JCommonService (the push service is not rebuilt):
// the SDK's long-lived service; it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
