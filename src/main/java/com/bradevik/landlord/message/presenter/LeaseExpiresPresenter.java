/*
 * Presenter for the lease-expiry message list, paging ten items at a time through its model.
 * loadData and switchTag send the current page, tagType, entrance and archived flag to the model.
 * The observer from getloadDataObserver sends each response back to the view. While dataLoaded is
 * false, responses switch the whole page between the loading, error and data views; afterwards
 * they only update the list.
 */
package com.bradevik.landlord.message.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageContract;
import com.bradevik.landlord.message.contracts.LeaseExpiresContract;

import app.message.model.LeaseExpiresModel;
import observer.ResponseObserver;
import response.BltResponse;

public class LeaseExpiresPresenter extends AbstractPresenter<LeaseExpiresContract.V, LeaseExpiresContract.M> implements LeaseExpiresContract.P  {
    public LeaseExpiresPresenter(LeaseExpiresContract.V view) {
        super(view);
    }

    /**
     * Cleared by switchTag, so the first response after a tag change drives the full-page views
     * again.
     */
    private boolean dataLoaded = false;

    @Override
    public LeaseExpiresContract.M createModel() {
        return new LeaseExpiresModel(this);
    }

    /**
     * No initializer, so getCurrentPage returns 0 until loadData, switchTag or setCurrentPage sets
     * a page.
     */
    private int page;

    @Override
    public void loadData(int currentPage) {
        if (!dataLoaded) {
            view.showLoadingView();
        }

        page = currentPage;
        // Sends the archived flag where the meter and rent presenters send their own flags; the
        // page number and the size of 10 go as strings.
        model.getloadAllData(currentPage + "", "10", tagType, entrance, archived);
    }

    public boolean checked = false;

    @Override
    public ResponseObserver<BltResponse<CommonMessageEntity<MessageContract>>, CommonMessageEntity<MessageContract>> getloadDataObserver() {
        return new ResponseObserver<BltResponse<CommonMessageEntity<MessageContract>>, CommonMessageEntity<MessageContract>>() {

            @Override
            public void onError(String errorCode, String errorMsg, CommonMessageEntity<MessageContract> errorData) {
                if (!dataLoaded) {
                    // Shows the error view only before the first success. loadMoreError is called
                    // every time, so a failed later page also ends the list's load-more state.
                    view.showErrorView();
                    dataLoaded = false;
                }
                view.loadMoreError(errorMsg);

                // Requires the view context to be an AppCompatActivity.
                SnackbarHelper.showPrompt((AppCompatActivity) view.getViewContext(), errorMsg + "", Prompt.WARNING);
            }

            @Override
            public void onSuccess(String successCode, String successMsg, CommonMessageEntity<MessageContract> successData) {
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
     * "0" pairs with archived false (tag 1) and "1" with archived true (tag 2).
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
        // Each tag restarts at page 1 and shows the loading view before requesting. A tag other
        // than 1 or 2 leaves all state unchanged.
        if (tag == 1) {
            archived = false;
            page = 1;
            tagType = "0";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, entrance, archived);
        } else if (tag == 2) {
            archived = true;
            page = 1;
            tagType = "1";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, entrance, archived);
        }
    }
}
