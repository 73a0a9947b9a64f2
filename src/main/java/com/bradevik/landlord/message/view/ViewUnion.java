/*
 * Common screen operations a presenter can call: obtaining a Context, navigating by Intent or
 * activity class with an optional finish of the current screen, switching between loading, error
 * and data states, and showing or closing a loading dialog.
 */
package com.bradevik.landlord.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public interface ViewUnion {
    Context getViewContext();

    void toActivity(Intent intent, boolean isFinish);

    void toActivity(Class<? extends AppCompatActivity> classzz, Bundle bundle, boolean isFinish);

    void showLoadingView();

    void showErrorView();

    void showDataView();

    void showLoadingDialog(boolean cancelable);

    void showLoadingDialog(boolean cancelable, String content);

    void closeLoadingDialog();
}
