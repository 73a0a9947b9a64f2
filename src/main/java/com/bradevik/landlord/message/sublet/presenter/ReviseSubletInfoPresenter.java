package com.bradevik.landlord.message.sublet.presenter;

import androidx.annotation.NonNull;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

/**
 * Declares the calls for revising sublet info: load a sublet's detail by id and confirm the
 * application with string parameters.
 */
public interface ReviseSubletInfoPresenter extends BasePresenterInterface {
    void confirmApply(@NonNull Map<String, String> params);
    void loadData(@NonNull String subletId);
}
