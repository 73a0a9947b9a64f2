/*
 * Contract for a popup page: getContentView inflates and returns the view, init then sets it up,
 * and onActivityResult receives results forwarded from the activity.
 */
package com.bradevik.bill.ui.list.provider;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.annotations.NonNull;

/**
 * 弹框内容
 */
public interface BaseProvider {

    View getContentView(@NonNull ViewGroup parent);

    void init();

    void onActivityResult(int requestCode, final int resultCode, final Intent data);
}
