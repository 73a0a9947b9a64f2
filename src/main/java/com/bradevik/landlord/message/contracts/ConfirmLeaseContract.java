package com.bradevik.landlord.message.contracts;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessagePayRent;
import com.bradevik.landlord.message.model.BaseModel;
import com.bradevik.landlord.message.presenter.BBasePresenter;
import com.bradevik.landlord.message.view.BaseView;

import observer.ResponseObserver;
import response.BltResponse;

/**
 * Groups the roles for the rent-collection confirmation list. The model loads pages plus a
 * separate pay-rent message, and the presenter handles paging and confirmation.
 */
public interface ConfirmLeaseContract {

    interface M extends BaseModel{

        /**
         * Unlike the meter contract, this takes an int is_read value next to the String page
         * number.
         */
        void getloadAllData(String page, String pageSize, String isAll, int isRead, int entrance, boolean isChangeCompany);

        /**
         * A request separate from the paged list. Its String result is handled by
         * getPayRentMassageObserver.
         */
        void getPayRentMassage(String messageId, String newFlag);

    }

    interface V extends BaseView<P> {


        /**
         * 更新ui
         * @param result
         */
        void upDataUI(CommonMessageEntity<MessagePayRent> result);


        /**处理上拉加载更多调到最后一页时的处理
         *
         * @param msg
         */
        void loadMoreError(String msg);


        /**
         * 跳合同页面
         * @param contractId
         */
        void clickDetail(String contractId);

        /**确认收租
         *
         * @param messageId
         */
        void clickConfirm(String messageId, int type);

        /**
         * Takes the message type, as clickConfirm does.
         */
        void clickCancel(String messageId, int type);

        /**
         * 展示结果
         * 用于确认收租成功的结果和收租结果
         * @param msg
         */
        void showClickResult(String msg);

    }


    interface P extends BBasePresenter {

        /**
         * 加载数据
         * @param currentPage
         */
        void loadData(int currentPage);

        /**
         * 获取网络请求对象
         */
        ResponseObserver<BltResponse<CommonMessageEntity<MessagePayRent>>, CommonMessageEntity<MessagePayRent>> getloadDataObserver();

        /**
         * The response type is a plain String, so this observer is kept apart from the paged-list
         * observer.
         */
        ResponseObserver<BltResponse<String>, String> getPayRentMassageObserver();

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

        /**
         * 确认收租
         */

        void acceptPayRent(String messageId, String flag, int confirmType,AppCompatActivity activity);

        /**
         * Pairs with setCurrentPage below. loadData still takes the page as an argument.
         */
        int  getCurrentPage();

        /**设置当前页码
         *
         * @param currentPage
         */
        void setCurrentPage(int currentPage);


    }

}
