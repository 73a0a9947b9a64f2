package com.bradevik.landlord.app.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.bradevik.basic.ui.mvp.BltBasePresenter;
import com.bradevik.componentservice.entity.CbFeesConfigReq;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.DelayDetailEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.entity.FeeDetail;
import com.bradevik.landlord.entity.IdCardEntity;
import com.bradevik.landlord.entity.IdentifyBusinessInfo;
import com.bradevik.landlord.entity.NewContractEntity;
import com.bradevik.landlord.entity.PayDateEntity;
import com.bradevik.landlord.entity.UserInfoEntity;

import host.BaseView2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Groups the view and presenter contracts of the lease screens; each abstract view receives its
 * presenter through the BaseView2 constructor.
 */
public class LeaseContract {

    /**
     * Renew screen view. Every method is abstract, so each concrete renew view must implement all
     * of them.
     */
    public abstract static class RenewView extends BaseView2<RenewPresenter> {

        public RenewView(Activity activity, RenewPresenter presenter) {
            super(activity, presenter);
        }

        public abstract void showContractDetail(ContractDetailEntity contractDetail);

        public abstract void showDelayDetail(DelayDetailEntity delayDetail);

        public abstract void showRenewCancelled();

        public abstract void showRefuseSuccess();

        public abstract void showRenewStatus(int status);

        /**
         * The fragmentManager argument is not used: the dialog is shown through the view's own
         * getSupportFragmentManager().
         */
        public abstract void showSignDialog(FragmentManager fragmentManager, String eContractUrl, String downloadUrl, String contractDetailViewId);

        public abstract void showRefuseDialog(FragmentManager fragmentManager);
    }

    public interface RenewPresenter extends BltBasePresenter {

        void downloadEContract(String eContractUrl);

        void httpCancelRenew();

        void httpRefuseRenew();

        void loadData();

        /**
         * There are two overloads, one with no reason and one carrying the refusal reason text.
         */
        void refuseSignContract();

        void refuseSignContract(String reason);

        /**
         * Only the normal signing call takes a contract detail view id; signDelayContract gets the
         * other three only.
         */
        void signContract(boolean confirmed, String eContractUrl, String downloadUrl, String contractDetailViewId);

        void signDelayContract(boolean signImageFlag, String eContractUrl, String unusedUrl);
    }

    /**
     * Photo upload presenter. submit takes both the added and the removed photos, so one call
     * applies both.
     */
    public interface UploadContractPhotoPresenter extends BltBasePresenter {

        /**
         * 提交
         */
        void submit(ArrayList<PhotoEntity> newPhotos, ArrayList<PhotoEntity> delPhotos);

        /**
         * 标记已修改
         */
        void setHasEdit() ;
    }

    /**
     * Gets the photo list to display from its presenter.
     */
    public abstract static class UploadContractPhotoView extends BaseView2<UploadContractPhotoPresenter> {

        public UploadContractPhotoView(Activity activity, UploadContractPhotoPresenter presenter) {
            super(activity, presenter);
        }

        /**
         * 显示合同照片
         */
        public abstract void showContractPhotos(ArrayList<PhotoEntity> photos);

    }


    /**
     * The ID photo presenter picks the front and back images separately and then submits both.
     */
    public interface UploadIdPhotoPresenter extends BltBasePresenter {

        /**
         * 选择身份证正面
         */
        void selectedIdFrontPhoto();

        /**
         * 选择身份证反面
         */
        void selectedIdBackPhoto();

        /**
         * 提交
         */
        void submit();
    }

    /**
     * The view only displays the two photo paths it is given.
     */
    public abstract static class UploadIdPhotoView extends BaseView2<UploadIdPhotoPresenter> {

        public UploadIdPhotoView(Activity activity, UploadIdPhotoPresenter presenter) {
            super(activity, presenter);
        }

        /**
         * 显示身份证照片
         */
        public abstract void showIdPhotos(String idFrontPhoto, String idBackPhoto);


    }

    /**
     * Presenter for the new-contract form. The view forwards every field edit here, and the
     * presenter pushes results back through NewContractView.
     */
    public interface NewContractPresenter extends BltBasePresenter {

        /**
         * 计算租期
         */
        void calculateRentTerm(Date newContractStartTime, Date newContractEndTime, boolean payAtStart);

        /**
         * 判断增加租期是否显示下个支付日
         */
        void calculateIsShowNextPayDate(Date newContractStartTime);

        void loadCreateContractInfo();

        /**
         * 计算租赁时间段
         */
        void calculateAndShowContractEndDate(Date startDate, int months);

        /**
         * The month rent is passed as a float; the derived deposit comes back through showDeposit.
         */
        void calculateDeposit(float monthRent);

        void saveCbReading(String cbReading);

        /**
         * 添加其他费用
         */
        void tryAddOtherFee();

        /**
         * 根据手机号查询用户信息
         *
         * @param phoneNumber
         */
        void httpLoadUserInfoByPhoneNumber(String phoneNumber);

        void tryStartOcr();

        /**
         * 清空用户信息（如果有编辑过）
         */
        void clearUserInfoIfExists();

        void toCbFeesEditPage();

        /**
         * 设置是否需要催补
         *
         * @param needUrge
         */
        void setIsNeedUrge(boolean needUrge);

        /**
         * 设置不需要催补原因
         *
         * @param position
         */
        void setNoNeedUrgeRemarks(int position);


        void setOffsetFee(String content);

        /**
         * Takes the number of months of the new rent term.
         */
        void checkRentWay(int rentMonth);

        /**
         * 设置租金支付日
         *
         * @param payDate 租金支付日
         */
        void setNextPayDate(PayDateEntity payDate);

        /**
         * Gets every fee list, extra rule, other-rules text and deposit option from the view in
         * one call.
         */
        void trySubmit(ArrayList<FeeDetail> fixedFees, ArrayList<FeeDetail> onceFees,
                       List<ExtraRulesResp> extraRulesRespList, String otherExtraRules, ArrayList<DepositDicResp> depositDicResps);

        void tryChooseNextPayDate(Date startDate, Date endDate);

        void setPayAtStartOrEnd(int value);

        /**
         * Takes a boxed Integer, so implementations can receive null.
         */
        void setFixedDate(Integer fixedDate);

        void tryChooseExtraRules();

        void updateExtraRules(List<ExtraRulesResp> valueList);

        /**
         * Getter and setter for the same contract type value.
         */
        int getContractType();

        void setContractType(int contractType);

        void setRentVoucherFee(String voucher);

        /**
         * Boxed Integer, so null can reach implementations.
         */
        void setDayAhead(Integer dayAhead);

        void tryDialogNoNeedUrgeRemarks();

        void setHasEdit();

        void setSelectedRentWay(CreateContractInfoEntity.RentWay rentWay);

        void toContractDetailPage(String contractId, String url);

        /**
         * @param isEnterprise
         */
        void goIdentifyEnterpriceView(boolean isEnterprise);

        void tryDialogChooseTheWayOfCollectRent(String startDate, String endDate);

        void uploadFileQualifications(int requestType);

        void uploadContractPhoto();

        void uploadIdPhoto();
    }

    /**
     * View side of the new-contract form. The presenter drives all visibility, enabled state and
     * data shown here.
     */
    public abstract static class NewContractView extends BaseView2<NewContractPresenter> {
        public NewContractView(Activity activity, NewContractPresenter presenter) {
            super(activity, presenter);
        }

        public abstract void clearNextPayDate();//清空下一个应支付日期

        public abstract void showBottomContainer();//显示底部栏

        public abstract void showNewContract(NewContractEntity newContract);//显示合同

        public abstract void showContractNo(String contractNo);//合同编号

        /**
         * Shows the rent term as whole months and extra days.
         */
        public abstract void showRentTermRange(int months, int days);//租期

        public abstract void showContractDateRange(Date newContractStartDate, Date newContractEndDate);//合同时间

        public abstract void showContractEndDate(Date endDate);//合同结束日期

        public abstract void markPhotosOptional(boolean ignored);//照片标为选填

        /**
         * Shows the electronic or paper contract choice when show is true, checking contractType.
         */
        public abstract void showContractType(boolean show, int contractType);//合同类型

        public abstract void clearRentWay();//清空租金支付方式

        public abstract void showBusinessInfo(IdentifyBusinessInfo business);

        public abstract void removeRoommate(int position);//删除同住人

        public abstract void watchFormEdits();

        public abstract void showIdCard(IdCardEntity cardEntity);

        public abstract void showCbFees(ArrayList<CbFeesConfigReq> list);
        public abstract void showDayAhead(String dayAhead);

        public abstract void checkPayAtStart(boolean payAtStart);//零散天数在开头或结尾支付

        public abstract void showFees(ArrayList<CreateContractInfoEntity.Fee> fees);//显示费用表

        public abstract void showRules(ArrayList<ExtraRulesResp> rules);//显示规则

        public abstract void showNeedUrge(boolean needUrge);

        public abstract void showFixedDate(Integer fixedDate);

        public abstract void showDeposit(float possibleDeposit);

        public abstract void showOtherAgreements(String otherAgreements);

        public abstract void onSubmitSuccess();//提交成功

        /**
         * The two flags are passed separately, so both, either or neither may be true.
         */
        public abstract void setFormMode(boolean isNew,boolean isReserve );

        public abstract void saveMonthRent(String monthRent);//保存月租金

        /**
         * This is not abstract. Its default does nothing, so views that don't override it ignore
         * next-pay-date visibility changes.
         */
        public void setNextPayDateVisible(boolean isVisible){  };//下一个应支付日期是否可见

        public abstract void setContractPhotoUploaded(boolean isUploaded);//合同照片是否已上传

        public abstract void setIdCardUploaded(boolean isUploaded);//身份证是否已上传

        public abstract void setContractPhotoVisible(boolean isVisible);//合同照片上传是否可见

        public abstract void showCbReading(String format);

        public abstract void showUserInfo(UserInfoEntity data);//显示租客信息

        public abstract void showPayDates(List<PayDateEntity> payDateEntities);//显示租金支付日

        public abstract void showRentWays(List<CreateContractInfoEntity.RentWay> rentWays);//显示租金支付方式

        public abstract void showExtraRules(ArrayList<ExtraRulesResp> data, ArrayList<String> rules);//显示规则

        public abstract void showNoUrgeReasonPicker(int reasonIndex);

        public abstract void showDepositOptions(ArrayList<DepositDicResp> depositDicRespList);//显示押金

        public abstract void setEnterpriseMode(boolean isenterpriseMode);//设置对公模式

        /**
         * Takes the request type of an uploaded image together with the uploaded file's name.
         */
        public abstract void showUploadedImage(int requestType,String name);//显示已上传图片

        /**
         * Tells that a contract already exists; closing the message opens that contract.
         */
        public abstract void showContractExistDialog(String contractId,String message ,String eContractUrl);//合同已存在提示

        public abstract void showContractDetail(ContractDetailEntity contractDetail);

        public abstract void refreshView();
    }

    /**
     * The new-contract form as the screen drives it: the NewContractView members and the form's
     * own extra members.
     */
    public abstract static class ContractViewBase extends NewContractView {
        public ContractViewBase(Activity activity, NewContractPresenter presenter) {
            super(activity, presenter);
        }

        public abstract void showDepositInfo(String depositInfo);

        public abstract void watchRenterPhone();

        public abstract void setExtraRulesVisible(boolean visible);

        /**
         * The form has no separate meter-reading, enterprise-mode, ID-back or refresh display:
         * these do nothing.
         */
        @Override
        public void showCbReading(String format) {
        }

        @Override
        public void setEnterpriseMode(boolean isenterpriseMode) {
        }

        @Override
        public void refreshView() {
        }

        public void showIdPhotoBack(boolean show) {
        }
    }
}
