/*
 * Declares the interfaces for the meter-message list screen. V extends BaseView typed on P, which
 * ties a view to this contract's P. P's loadData, page accessors and switchTag drive loading. Its
 * getloadDataObserver supplies a ResponseObserver whose payload, a CommonMessageEntity of
 * MessageMeter, is the type V.upDataUI accepts.
 */
package com.bradevik.landlord.message.contracts;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageMeter;
import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.message.view.BaseView;

import observer.ResponseObserver;
import response.BltResponse;

public interface AmmeterContract {

    interface M extends BaseModel {

        /**
         * Page and page size are passed as Strings, and requestAll and isChangeCompany are
         * separate boolean switches next to the int entrance.
         */
        void getloadAllData(String page, String pageSize, String isAll, boolean requestAll, int entrance, boolean isChangeCompany);
    }

    interface V extends BaseView<P> {


        /**
         * 更新ui
         *
         * @param result
         */
        void upDataUI(CommonMessageEntity<MessageMeter> result);


        /**
         * 处理上拉加载更多调到最后一页时的处理
         *
         * @param msg
         */
        void loadMoreError(String msg);


        /***
         * 跳抄表页面
         * @param url
         */


        void toDetail(String url);

        /**
         * 获取当前Titlebar
         */
        BltToolbar getToolbar();
    }


    interface P extends BBasePresenter {

        /**
         * 加载数据
         */
        void loadData(int currentPage);

        /**
         * 切换页面
         *
         * @param tag
         */
        void switchTag(int tag);

        /**
         * 设置入口
         *
         * @param entrance
         */
        void setEntrance(int entrance);

        /**
         * Paired with setCurrentPage below; the page is an int here, while getloadAllData in M
         * takes it as a String.
         */
        int getCurrentPage();

        /**
         * 设置当前页码
         *
         * @param currentPage
         */
        void setCurrentPage(int currentPage);


        /**
         * 获取网络请求对象
         */
        ResponseObserver<BltResponse<CommonMessageEntity<MessageMeter>>, CommonMessageEntity<MessageMeter>> getloadDataObserver();


    }

}
