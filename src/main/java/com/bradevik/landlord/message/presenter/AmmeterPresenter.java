/*
 * Presenter for the meter message list, paging through it ten items at a time. loadData and
 * switchTag ask the model for a page using the current tag, entrance and history settings, and the
 * observer returned by getloadDataObserver sends the result back to the view. The dataLoaded flag
 * decides whether a response drives the full-page loading, error and data views or only the list
 * itself. switchTag resets that flag, so the next response switches the whole page again.
 */
package com.bradevik.landlord.message.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageMeter;
import com.bradevik.landlord.message.contracts.AmmeterContract;

import app.message.model.AmmeterModel;
import observer.ResponseObserver;
import response.BltResponse;

public class AmmeterPresenter extends AbstractPresenter<AmmeterContract.V, AmmeterContract.M> implements AmmeterContract.P {
    public AmmeterPresenter(AmmeterContract.V view) {
        super(view);
    }

    /**
     * Set false until the first successful response. While false, loading, error and data states
     * are shown as whole-page views.
     */
    private boolean dataLoaded = false;

    @Override
    public AmmeterContract.M createModel() {
        return new AmmeterModel(this);
    }

    /**
     * Last page requested; the view can read and overwrite it through getCurrentPage and
     * setCurrentPage.
     */
    private int page = 1;

    @Override
    public void loadData(int currentPage) {
        if (!dataLoaded) {
            view.showLoadingView();
        }
        page = currentPage;
        // Page number and page size are sent as strings. readOnly is assigned only at its
        // declaration, so it is always sent as false.
        model.getloadAllData(currentPage + "", "10", tagType, readOnly, entrance, isHistory);
    }

    public boolean checked = false;

    @Override
    public ResponseObserver<BltResponse<CommonMessageEntity<MessageMeter>>, CommonMessageEntity<MessageMeter>> getloadDataObserver() {
        return new ResponseObserver<BltResponse<CommonMessageEntity<MessageMeter>>, CommonMessageEntity<MessageMeter>>() {

            @Override
            public void onError(String errorCode, String errorMsg, CommonMessageEntity<MessageMeter> errorData) {
                // An error before any data has loaded replaces the page with the error view.
                // loadMoreError is still called in both cases, so the list can end its load-more
                // state.
                if (!dataLoaded) {
                    view.showErrorView();
                }
                view.loadMoreError(errorMsg);

                // The view context is cast to AppCompatActivity, so a view backed by any other
                // context throws ClassCastException here.
                SnackbarHelper.showPrompt((AppCompatActivity) view.getViewContext(), errorMsg + "", Prompt.WARNING);
            }

            @Override
            public void onSuccess(String successCode, String successMsg, CommonMessageEntity<MessageMeter> successData) {
                if (!dataLoaded) {
                    view.showDataView();
                    dataLoaded = true;
                }
                view.upDataUI(successData);
            }
        };
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public void setCurrentPage(int page) {
        this.page = page;
    }

    /**
     * "0" for tag 1 and "1" for tag 2, as set by switchTag.
     */
    private String tagType = "0";
    private boolean readOnly = false;
    private int entrance;
    private boolean isHistory;

    @Override
    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    @Override
    public void switchTag(int tag) {
        // Both tags restart at page 1 with isHistory false and differ only in tagType; for
        // example, switchTag(2) requests page "1" with tag type "1". Any other tag value changes
        // nothing.
        if (tag == 1) {
            isHistory = false;
            page = 1;
            tagType = "0";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, readOnly, entrance, isHistory);
        } else if (tag == 2) {
            isHistory = false;
            page = 1;
            tagType = "1";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, readOnly, entrance, isHistory);
        }
    }

}
