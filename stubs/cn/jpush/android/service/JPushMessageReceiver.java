// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (the push service is not
// rebuilt): the receiver of push events; no push ever arrives.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
