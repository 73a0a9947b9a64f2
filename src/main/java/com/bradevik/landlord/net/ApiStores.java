/*
 * Declares the Retrofit HTTP calls for meter reading and control, message lists, landlord payment
 * detail, tenancy checkout and refunds, plus a raw file download. Each call except the download is
 * form-encoded and returns an RxJava Observable of BltResponse wrapping the typed payload, so
 * nothing is sent until a caller subscribes. Some calls take a free-form field map whose keys
 * become form fields, and the rest name each form field explicitly. Relative paths resolve against
 * the base URL of the Retrofit instance that builds this interface.
 */
package com.bradevik.landlord.net;

import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.CountRefundResultEntity;
import com.bradevik.landlord.entity.MessageArrival;
import com.bradevik.landlord.entity.MessageContract;
import com.bradevik.landlord.entity.MessageMeter;
import com.bradevik.landlord.entity.MessagePayRent;
import com.bradevik.landlord.entity.MeterDetailBean;
import com.bradevik.landlord.entity.MeterElectricEntity;
import com.bradevik.landlord.entity.MeterOutLineEntity;
import com.bradevik.landlord.entity.MeterRechargeEntity;
import com.bradevik.landlord.entity.PayPenaltyEntity;
import com.bradevik.landlord.entity.RefreshAmmeterInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import response.BltResponse;

public interface ApiStores {

    //抄表
    @FormUrlEncoded
    @POST("Meter/refreshAmmeterInfo")
    Observable<BltResponse<RefreshAmmeterInfoEntity>> refreshAmmeterInfo(@Field("house_id") String house_id);

    /**
     * Three methods post to the same Meter/getByMeterOperation path and differ only in the entity
     * the response body is parsed into, so the reply is read as whichever entity the chosen method
     * declares.
     */
    @FormUrlEncoded
    @POST("Meter/getByMeterOperation")
    Observable<BltResponse<MeterRechargeEntity>> getByMeterOperation(
            @FieldMap Map<String, Object> map);

    /**
     * Same endpoint as getByMeterOperation, parsed as MeterOutLineEntity.
     */
    @FormUrlEncoded
    @POST("Meter/getByMeterOperation")
    Observable<BltResponse<MeterOutLineEntity>> getByMeterOutLine(
            @FieldMap Map<String, Object> map);

    /**
     * Same endpoint again, parsed as MeterElectricEntity.
     */
    @FormUrlEncoded
    @POST("Meter/getByMeterOperation")
    Observable<BltResponse<MeterElectricEntity>> getByMeterElectric(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Meter/controlMeter")
    Observable<BltResponse<String>> setControlMeter(
            @FieldMap Map<String, Object> map);

    /**
     * Unlike the map-based meter calls, every field is named and typed here; the two weight values
     * travel as strings while the other three are ints.
     */
    @FormUrlEncoded
    @POST("Meter/setMeterShares")
    Observable<BltResponse<String>> setMeterShares(@Field("house_weight") String house_weight,
                                                   @Field("maker") int maker,
                                                   @Field("share_mode") int share_mode,
                                                   @Field("share_way") int share_way,
                                                   @Field("total_weight") String total_weight);

    @FormUrlEncoded
    @POST("Meter/checkCharge")
    Observable<BltResponse<String>> setCheckCharge(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Meter/savePrice")
    Observable<BltResponse<String>> setSavePrice(
            @FieldMap Map<String, Object> map);
    /**
     * 消息列表在线支付
     */
    @FormUrlEncoded
    @POST("Message/actPayRentMassage")
    Observable<BltResponse<String>> actPayRentMassage(@FieldMap Map<String, Object> map);

    /**
     * The four Message calls share one shape: a field map goes in, and a CommonMessageEntity
     * wrapping that list's message type comes out.
     */
    @FormUrlEncoded
    @POST("Message/contract")
    Observable<BltResponse<CommonMessageEntity<MessageContract>>> messageContract(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Message/arrival")
    Observable<BltResponse<CommonMessageEntity<MessageArrival>>> messageArrival(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Message/meter")
    Observable<BltResponse<CommonMessageEntity<MessageMeter>>> messageMeter(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Message/payRentMassage")
    Observable<BltResponse<CommonMessageEntity<MessagePayRent>>> messagePayRent(
            @FieldMap Map<String, Object> map);

    //查看电表详情
    @FormUrlEncoded
    @POST("Meter/meterDetail")
    Observable<BltResponse<MeterDetailBean>> getMeterDetail(
            @FieldMap Map<String, Object> stringObjectMap);

    //关闭电表分摊模式
    @FormUrlEncoded
    @POST("Meter/closeShareMeterMode")
    Observable<BltResponse<String>> setCloseShareMeterMode(
            @FieldMap Map<String, Object> stringObjectMap);

    @FormUrlEncoded
    @POST("Landlord/getLandPayDetail")
    Observable<BltResponse<PayPenaltyEntity>> getLandPayDetail(@FieldMap Map<String, Object> map);

    /**
     * Posts to Contractcheckout/getRefundDetail and returns a CountRefundResultEntity for the
     * given contract, checkout date and checkout id; is_edit goes as an int form field.
     */
    @FormUrlEncoded
    @POST("Contractcheckout/getRefundDetail")
    Observable<BltResponse<CountRefundResultEntity>> checkoutDirectly(@Field("contract_id") String contract_id, @Field("checkout_date") String checkout_date, @Field("new_checkout_id") String new_checkout_id, @Field("is_edit") int is_edit);

    // 退租 编辑 提交
    @FormUrlEncoded
    @POST("Contractcheckout/doEditRefund")
    Observable<BltResponse<String>> checkoutEditRefund(@Field("contract_id") String contract_id, @Field("checkout_date") String checkout_date, @Field("house_validate_type") int house_validate_type, @Field("new_checkout_id") String new_checkout_id, @Field("is_edit") int is_edit);

    //确认退款
    @FormUrlEncoded
    @POST("Contractcheckout/doCheckoutRefund")
    Observable<BltResponse<String>> doCheckoutRefund(@FieldMap Map<String, Object> map);

    //取消退租
    @FormUrlEncoded
    @POST("Contractcheckout/landCancleCheckOutNew")
    Observable<BltResponse<String>> cancelCheckout(@Field("new_checkout_id") String checkoutId);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
