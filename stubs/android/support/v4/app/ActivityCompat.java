// Stand-in for the support library's android.support.v4.app.ActivityCompat, which ARouter 1.5.2's compiled code calls
// when it starts an activity. The app's build rewrote that call to AndroidX (Jetifier); the served support-compat AAR
// cannot join this build (its resources clash with AndroidX's), so these hand over to androidx.core.app.ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
