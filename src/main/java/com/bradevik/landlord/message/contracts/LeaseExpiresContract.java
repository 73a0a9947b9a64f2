/*
 * Declares the interfaces for the expiring-lease message list. V extends BaseView typed on P, and
 * V.toLeaseDetail receives a contract id. P's getloadDataObserver yields a ResponseObserver whose
 * CommonMessageEntity of MessageContract payload is the type V.upDataUI takes.
 */
package com.bradevik.landlord.message.contracts;

import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageContract;
import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.message.view.BaseView;

import observer.ResponseObserver;
import response.BltResponse;

public interface LeaseExpiresContract {

    interface M extends BaseModel{

        /**
         * Unlike the meter contract's version, this takes no requestAll argument, and page and
         * page size are Strings.
         */
        void getloadAllData(String page, String pageSize, String isAll, int entrance, boolean isChangeCompany);

    }

    interface V extends BaseView<P> {


        /**
         *跳转到合同详情
         * @param contractId
         */
        void toLeaseDetail(String contractId);


        /**
         * 更新ui
         * @param result
         */
        void upDataUI(CommonMessageEntity<MessageContract> result);


        /**处理上拉加载更多调到最后一页时的处理
         *
         * @param msg
         */
        void loadMoreError(String msg);

    }


    interface P extends BBasePresenter {

        /**
         * The page accessors form an int pair, while getloadAllData receives its page as a String.
         */
        int getCurrentPage();

        /**设置当前页码
         *
         * @param currentPage
         */
        void setCurrentPage(int currentPage);

        /**
         * 加载数据
         * @param currentPage
         */
        void loadData(int currentPage);

        /**
         * 获取网络请求对象
         */
        ResponseObserver<BltResponse<CommonMessageEntity<MessageContract>>, CommonMessageEntity<MessageContract>> getloadDataObserver();

        /**切换页面
         *
         * @param tag
         */
        void switchTag(int tag);

        /**设置入口
         *
         * @param entrance
         */
        void setEntrance(int entrance);
    }

}
