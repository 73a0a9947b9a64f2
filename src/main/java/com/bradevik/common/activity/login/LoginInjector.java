/*
 * Builds a LoginActivity's collaborators and assigns them to its fields: the status bar manager,
 * the login view and the user sync helper.
 */
package com.bradevik.common.activity.login;

import androidx.annotation.NonNull;

import com.bradevik.basic.utils.BltStatusBarManager;

import app.dao.UserDaoProvider;

public class LoginInjector {
    public static void inject(@NonNull LoginActivity loginActivity) {
        loginActivity.statusBarManager = new BltStatusBarManager(loginActivity);
        // The status bar manager is created first because the view's constructor receives it.
        loginActivity.view = new LoginViewImpl(loginActivity, loginActivity, loginActivity.statusBarManager);
        loginActivity.loginCache = new UserSyncHelper(UserDaoProvider.getUserDao(loginActivity));
    }
}
