/*
 * Empty activity: onCreate only defers to the RxAppCompatActivity base, so the screen adds no
 * layout or behaviour of its own.
 */
package com.bradevik.landlord.app.placeholder;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class PlaceholderActivity extends RxAppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
