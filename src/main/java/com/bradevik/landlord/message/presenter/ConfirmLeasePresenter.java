/*
 * Presenter for the rent-collection confirmation messages: it pages the list like the other
 * message presenters and lets the landlord confirm whether rent has arrived. acceptPayRent opens a
 * confirmation dialog, and its positive button leads to confirmOperation, which shows a loading
 * dialog and calls the model. The observer from getPayRentMassageObserver closes that dialog and
 * reports the result. List requests carry tagType, payType, entrance and isHistory, all held as
 * presenter state that later calls reuse.
 */
package com.bradevik.landlord.message.presenter;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessagePayRent;
import com.bradevik.landlord.message.contracts.ConfirmLeaseContract;

import java.util.Locale;

import app.message.model.ConfirmLeaseModel;
import observer.ResponseObserver;
import response.BltResponse;

public class ConfirmLeasePresenter extends AbstractPresenter<ConfirmLeaseContract.V, ConfirmLeaseContract.M> implements ConfirmLeaseContract.P {
    public ConfirmLeasePresenter(ConfirmLeaseContract.V view) {
        super(view);
    }

    /**
     * Marks whether the first page has arrived; until then, responses drive the full-page views.
     */
    private boolean dataLoaded = false;

    @Override
    public ConfirmLeaseContract.M createModel() {
        return new ConfirmLeaseModel(this);
    }

    private int page = 1;

    @Override
    public void loadData(int currentPage) {
        if (!dataLoaded) {
            view.showLoadingView();
        }

        page = currentPage;
        AppLogger.logInfo(String.format(Locale.CHINA, "entrance ：%d", entrance));
        // payType comes from setPayType and is 1 if that is never called.
        model.getloadAllData(currentPage + "", "10", tagType, payType, entrance, isHistory);
    }

    public boolean checked = false;

    @Override
    public ResponseObserver<BltResponse<CommonMessageEntity<MessagePayRent>>, CommonMessageEntity<MessagePayRent>> getloadDataObserver() {
        return new ResponseObserver<BltResponse<CommonMessageEntity<MessagePayRent>>, CommonMessageEntity<MessagePayRent>>() {

            @Override
            public void onError(String errorCode, String errorMsg, CommonMessageEntity<MessagePayRent> errorData) {
                if (!dataLoaded) {
                    view.showErrorView();
                    dataLoaded = false;
                }
                view.loadMoreError(errorMsg);
                // Unlike the success path, this casts the view context only to Activity before
                // showing the warning.
                SnackbarHelper.showPrompt((Activity) view.getViewContext(), errorMsg + "", Prompt.WARNING);
            }

            @Override
            public void onSuccess(String successCode, String successMsg, CommonMessageEntity<MessagePayRent> successData) {
                if (!dataLoaded) {
                    view.showDataView();
                    dataLoaded = true;
                }
                view.upDataUI(successData);
            }
        };
    }


    /**
     * Picks the dialog text from flag and confirmType. For example, flag "1" with confirmType 0
     * gives the title "收租确认" and asks to confirm that rent was not received, and flag "2" with
     * confirmType 0 asks to confirm that it was received. Any other combination falls back to the
     * generic prompt "提示" / "确认进行操作吗？".
     */
    @Override
    public void acceptPayRent(String messageId, final String flag, int confirmType, AppCompatActivity context) {
        final String title;
        final String content;

        if ("1".equals(flag)) {
            if (confirmType == 0) {
                title = "收租确认";
                content = "确认未收到租金？";
            } else {
                title = "提示";
                content = "确认进行操作吗？";
            }
        } else if ("2".equals(flag)) {
            if (confirmType == 0) {
                title = "收租确认";
                content = "确认已收到租金？";
            } else {
                title = "提示";
                content = "确认进行操作吗？";
            }
        } else {
            title = "提示";
            content = "确认进行操作吗？";
        }
        // The positive button passes flag through to confirmOperation, so a flag other than "1" or
        // "2" shows the generic dialog but sends no request when confirmed. The dialog is attached
        // through the activity's support fragment manager.
        new AlterDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.confirm, (dialogFragment, which) -> confirmOperation(flag, messageId, dialogFragment, which))
                .setNegativeButton(R.string.cancel, (dialogFragment, which) -> dismissDialog(dialogFragment, which))
                .show(context.getSupportFragmentManager());
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public void setCurrentPage(int page) {
        this.page = page;
    }

    private String tagType = "0";
    /**
     * Defaults to 1 and is changed only through setPayType; the value is sent with every list
     * request.
     */
    private int payType = 1;
    private int entrance;
    private boolean isHistory;

    @Override
    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    @Override
    public void switchTag(int tag) {
        // Tag 1 loads current messages with tag type "0". Tag 2 loads history with tag type "1"
        // and isHistory true. Both restart at page 1 and bring back the full-page loading view.
        if (tag == 1) {
            isHistory = false;
            page = 1;
            tagType = "0";
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, payType, entrance, isHistory);
        } else if (tag == 2) {
            isHistory = true;
            tagType = "1";
            page = 1;
            dataLoaded = false;
            view.showLoadingView();
            model.getloadAllData(page + "", "10", tagType, payType, entrance, isHistory);
        }
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /////////////////////////////////////////////收租确认接口//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public ResponseObserver<BltResponse<String>, String> getPayRentMassageObserver() {
        // Observer for the rent confirmation request. Both outcomes close the loading dialog that
        // confirmOperation opened before calling the model.
        return new ResponseObserver<BltResponse<String>, String>() {


            @Override
            public void onError(String errorCode, String errorMsg, String errorData) {
                view.closeLoadingDialog();
                SnackbarHelper.showPrompt((AppCompatActivity) view.getViewContext(), errorMsg, Prompt.WARNING);
            }


            @Override
            public void onSuccess(String successCode, String successMsg, String successData) {
                view.closeLoadingDialog();
                // The server's data string is handed to the view as the result of the click.
                view.showClickResult(successData);
            }
        };
    }

    /**
     * Sends the same status string to the model as the payment type. The dialog is dismissed
     * whether or not a request was sent.
     */
    private void confirmOperation(String status, String messageId, AlterDialogFragment fragment, int which) {
        //type 1  未到账   2 已到账
        if ("1".equals(status)) {
            view.showLoadingDialog(false);
            model.getPayRentMassage(messageId, "1");
        } else if ("2".equals(status)) {
            view.showLoadingDialog(false);
            model.getPayRentMassage(messageId, "2");
        }

        fragment.dismiss();
    }

    /**
     * Cancel closes the dialog and sends nothing.
     */
    private static void dismissDialog(AlterDialogFragment fragment, int which) {
        fragment.dismiss();
    }
}
