/*
 * Presenter for the payment-arrival message list. loadData and switchTag fetch a page through the
 * model and, before the first success, show the loading view. loadMoreData fetches the next page
 * without touching the full-page views. The observer from getloadDataObserver carries the page it
 * was created for, so the view receives each result together with its page number. The current
 * tagType, entrance and archived flag go with every request.
 */
package com.bradevik.landlord.message.presenter;

import android.app.Activity;

import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageArrival;
import com.bradevik.landlord.message.contracts.PayeeContract;

import app.message.model.PayeeModel;
import observer.ResponseObserver;
import response.BltResponse;

public class PayeePresenter extends AbstractPresenter<PayeeContract.V, PayeeContract.M> implements PayeeContract.P {
    public PayeePresenter(PayeeContract.V view) {
        super(view);
    }

    private boolean dataLoaded = false;

    @Override
    public PayeeContract.M createModel() {
        return new PayeeModel(this);
    }

    /**
     * Starts at 1 and tracks the most recent page requested through loadData, loadMoreData or
     * switchTag.
     */
    private int page = 1;

    @Override
    public void loadData(int currentPage) {
        if (!dataLoaded) {
            view.showLoadingView();
        }
        page = currentPage;
        // Unlike the other message presenters, the page goes to this model as an int; only the
        // size of 10 is a string.
        model.getloadAllData(currentPage, "10", tagType, entrance, archived);
    }

    @Override
    public void loadMoreData(int currentPage) {
        page = currentPage;
        model.getloadAllData(currentPage, "10", tagType, entrance, archived);
    }

    public boolean checked = false;

    @Override
    public ResponseObserver<BltResponse<CommonMessageEntity<MessageArrival>>, CommonMessageEntity<MessageArrival>> getloadDataObserver(int requestPage) {
        // requestPage is captured when the observer is built and returned with the data, so the
        // view can tell the first page from later ones instead of relying on the current page
        // field.
        return new ResponseObserver<BltResponse<CommonMessageEntity<MessageArrival>>, CommonMessageEntity<MessageArrival>>() {

            @Override
            public void onError(String errorCode, String errorMsg, CommonMessageEntity<MessageArrival> errorData) {
                if (!dataLoaded) {
                    // Before any success, an error shows the full-page error view. loadMoreError
                    // runs in every case to stop the list's paging indicator.
                    view.showErrorView();
                }
                view.loadMoreError(errorMsg);

                // The view context must be an Activity for this cast to succeed.
                SnackbarHelper.showPrompt((Activity) view.getViewContext(), errorMsg + "", Prompt.WARNING);
            }

            @Override
            public void onSuccess(String successCode, String successMsg, CommonMessageEntity<MessageArrival> successData) {
                if (!dataLoaded) {
                    view.showDataView();
                    dataLoaded = true;
                }
                view.upDataUI(successData, requestPage);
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
     * Tag 1 uses "0" and tag 2 uses "1".
     */
    private String tagType = "0";
    private int entrance;
    private boolean archived;

    @Override
    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    @Override
    public void switchTag(int tag) {
        // Tag 2 loads archived messages ("1", archived true) and tag 1 loads current ones ("0",
        // archived false). Both restart at page 1 and reset dataLoaded; any other value does
        // nothing.
        if (tag == 2) {
            archived = true;
            page = 1;
            tagType = "1";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page, "10", tagType, entrance, archived);
        } else if (tag == 1) {
            archived = false;
            page = 1;
            tagType = "0";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page, "10", tagType, entrance, archived);
        }
    }

}
