// Stand-in for JPush's cn.jpush.android.service.JPushMessageService (the push service is not
// rebuilt): the service that push events go to; no push ever arrives.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
