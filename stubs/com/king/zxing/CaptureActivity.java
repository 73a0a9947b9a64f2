// Stand-in for ZXingLite (com.king.zxing), which no registry serves: CaptureActivity, the scanning screen that the
// app's capture screen extends. It shows the layout the subclass names (h = getLayoutId). The camera scanning is a
// device's work and is not rebuilt: a scan ends the screen with RESULT_OK and the text under SCAN_RESULT, given
// here through onResult.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = h();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /** The layout of the screen; 0 for none. */
    public int h() {
        return 0;
    }

    /** Hands the scanned text back to the screen that asked for it. */
    public boolean onResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }
}
