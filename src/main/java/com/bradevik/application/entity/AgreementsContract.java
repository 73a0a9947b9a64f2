/*
 * Groups the MVP contracts for the agreement list and detail screens. Each abstract view extends
 * BaseView2 typed to its presenter interface and is built from an Activity and that presenter.
 * Each presenter interface extends BltBasePresenter with the actions its screen can trigger.
 */
package com.bradevik.application.entity;

import android.app.Activity;
import android.content.Intent;

import com.bradevik.basic.ui.mvp.BltBasePresenter;
import com.bradevik.basic.widgets.BltRefreshLayoutX;

import host.BaseView2;

import java.util.Date;
import java.util.List;

public class AgreementsContract {

    /**
     * The list view takes the Activity and presenter and hands both to BaseView2.
     */
    public static abstract class AgreementListView extends BaseView2<AgreementListPresenter> {
        public AgreementListView(Activity activity, AgreementListPresenter presenter) {
            super(activity, presenter);
        }

        /**
         * showData and addData both take a list of AgreementEntity; which one to call is up to the
         * presenter.
         */
        public abstract void showData(List<AgreementEntity> result);

        public abstract void addData(List<AgreementEntity> result);

        public abstract BltRefreshLayoutX provideBltRefreshLayout();

        public abstract void notifyAgreementSigned(String agreementId);

        /**
         * The list view has to accept activity results forwarded to it, because the abstract
         * method must be implemented.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The detail view exposes only display hooks: whether the sign button shows, the title, and
     * loading a URL inside a given Activity.
     */
    public static abstract class AgreementDetailViw extends BaseView2<AgreementDetailPresenter> {

        public AgreementDetailViw(Activity activity, AgreementDetailPresenter presenter) {
            super(activity, presenter);
        }


        public abstract void setShowSignButton(boolean show);

        public abstract void setTitleText(String title);

        public abstract void loadUrl(Activity activity, String url);
    }

    /**
     * Each list action here takes either no input or one filter value: a status, a sort direction,
     * or a start and end date.
     */
    public interface AgreementListPresenter extends BltBasePresenter {

        void loadNextPageData();

        void refreshData();

        void loadDataByAgreementStatus(int agreementStatus);

        void loadFirstPageData();

        void loadDataByOrder(boolean isAsc);

        void loadDataByDateRange(Date start, Date end);
    }

    /**
     * The detail presenter's only action is signAgreement, which takes no arguments.
     */
    public interface AgreementDetailPresenter extends BltBasePresenter {

        void signAgreement();
    }
}
