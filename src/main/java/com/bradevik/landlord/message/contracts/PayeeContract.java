package com.bradevik.landlord.message.contracts;

import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageArrival;
import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.message.view.BaseView;

import observer.ResponseObserver;
import response.BltResponse;

public interface PayeeContract {

    interface M extends BaseModel{

        /**
         * A position comes before an int page number. This matches the presenter, which creates
         * its observer per view position.
         */
        void getloadAllData(int position, String appId, String userId, int pageNum, boolean isLoadMore);

    }


    /**
     * Alongside the result, upDataUI also receives a feeFlag.
     */
    interface V   extends BaseView<P>{


        /**
         * 更新ui
         * @param result
         */
        void  upDataUI(CommonMessageEntity<MessageArrival> result, int feeFlag);


        /**处理上拉加载更多调到最后一页时的处理
         *
         * @param msg
         */
        void  loadMoreError(String msg);

    }


    /**
     * Unlike the other presenters, load-more has its own entry point, and list observers are
     * obtained per view position.
     */
    interface P extends BBasePresenter {

        /**上拉加载
         *
         * @param viewPosition
         */
        void loadMoreData(int viewPosition);

        /**加载数据
         *
         */
        void loadData(int currentPage);

        /**切换页面
         *
         * @param view
         */
        void   switchTag(int view);

        /**设置入口
         *
         * @param entrance
         */
        void  setEntrance(int entrance);

        /**
         * 获取网络请求对象
         */
        ResponseObserver<BltResponse<CommonMessageEntity<MessageArrival>>, CommonMessageEntity<MessageArrival>> getloadDataObserver(int viewPosition);



        int getCurrentPage();

        /**设置当前页码
         *
         * @param currentPage
         */
        void   setCurrentPage(int currentPage);

    }

}
