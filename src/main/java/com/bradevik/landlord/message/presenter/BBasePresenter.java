package com.bradevik.landlord.message.presenter;

/**
 * Presenter lifecycle hook. AbstractPresenter implements destroy by releasing its view and its
 * model.
 */
public interface BBasePresenter {
    void destroy();
}
