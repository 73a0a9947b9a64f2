/*
 * Callback through which the router fragments hand a matching result back.
 */
package com.bradevik.basic.router;

import android.content.Intent;

interface OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
