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
         * The page number is an int here. The model also passes it to the presenter, which
         * creates its observer per page.
         */
        void getloadAllData(int page, String pageSize, String isAll, int entrance, boolean isChangeCompany);

    }


    /**
     * Alongside the result, upDataUI also receives the page it belongs to.
     */
    interface V   extends BaseView<P>{


        /**
         * 更新ui
         * @param result
         */
        void  upDataUI(CommonMessageEntity<MessageArrival> result, int page);


        /**处理上拉加载更多调到最后一页时的处理
         *
         * @param msg
         */
        void  loadMoreError(String msg);

    }


    /**
     * Unlike the other presenters, load-more has its own entry point, and list observers are
     * obtained per page.
     */
    interface P extends BBasePresenter {

        /**上拉加载
         *
         * @param page
         */
        void loadMoreData(int page);

        /**加载数据
         *
         */
        void loadData(int currentPage);

        /**切换页面
         *
         * @param tag
         */
        void   switchTag(int tag);

        /**设置入口
         *
         * @param entrance
         */
        void  setEntrance(int entrance);

        /**
         * 获取网络请求对象
         */
        ResponseObserver<BltResponse<CommonMessageEntity<MessageArrival>>, CommonMessageEntity<MessageArrival>> getloadDataObserver(int page);



        int getCurrentPage();

        /**设置当前页码
         *
         * @param currentPage
         */
        void   setCurrentPage(int currentPage);

    }

}
