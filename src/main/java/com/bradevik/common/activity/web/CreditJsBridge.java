/*
 * Lets page JavaScript open the contract-loan screen. Each goCreditPage call posts a task that
 * navigates the router to that route with the entrance value given at construction, and the
 * message argument is never read.
 */
package com.bradevik.common.activity.web;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.SafeHandler;

public class CreditJsBridge {
    private SafeHandler dispatcher = new SafeHandler();
    private int entrance;

    public CreditJsBridge(int entrance) {
        this.entrance = entrance;
    }

    @JavascriptInterface
    public void goCreditPage(final String message) {
        // The navigation goes to dispatcher instead of running directly on the thread that calls
        // the JavaScript interface method.
        dispatcher.postTask(() -> openContractLoan());
    }

    private void openContractLoan() {
        Bundle bundle = new Bundle();
        bundle.putInt("entrance", entrance);
        Router.getInstance().navigateWithBundle("/financeModule/contractLoan", bundle);
    }
}
