/*
 * Builds POST requests for contract endpoints: one that creates or edits a contract from a
 * NewContractEntity, and two that fetch a contract's details by id. build maps entity fields to
 * request parameters, using contractTypeName and deletePhotoIds for derived values. It then adds
 * optional fields depending on FlagHolder, OCR state, local photo paths and contract type, and
 * finally calls build on the request builder. The class keeps no state, so its methods can be
 * called in any order.
 */
package contract.request;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.entity.IdCardEntity;
import com.bradevik.landlord.entity.NewContractEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.params.FlagHolder;

public class ContractRequestBuilder {

    /**
     * Maps the edit type to the contract_type string: 0 gives "new", 6 gives "front", 7 gives
     * "frontToNormal", and any other value keeps the default "edit".
     */
    private String contractTypeName(NewContractEntity contractEntity) {
        // 编辑类型对应接口的合同类型
        String contractType = "edit";
        if (contractEntity.getEditContractType() == 0) {
            contractType = "new";
        } else if (contractEntity.getEditContractType() == 6) {
            contractType = "front";
        } else if (contractEntity.getEditContractType() == 7) {
            contractType = "frontToNormal";
        }
        return contractType;
    }

    /**
     * Collects the ids of photos queued for deletion whose status is not 0, then serialises them
     * as a JSON array and strips the outer brackets. For example, ids a and b become ["a","b"] and
     * then "a","b", with the quotes kept. Returns null when the deletion list is empty. If no
     * photo passes the status filter, "[]" becomes an empty string.
     */
    private String deletePhotoIds(NewContractEntity contractEntity) {
        if (AppUtils.isCollectionNotEmpty(contractEntity.getDeletePhotos())) {
            List<String> photoIds = new ArrayList<>(contractEntity.getDeletePhotos().size());
            for (PhotoEntity photo : contractEntity.getDeletePhotos()) {
                if (photo.getStatus() != 0) {
                    photoIds.add(photo.getPhotoId());
                }
            }

            String ids = GsonUtil.getGson().toJson(photoIds);
            // The null and length checks keep substring from running on a null result or one
            // shorter than two characters.
            return ids != null && ids.length() > 1 ? ids.substring(1, ids.length() - 1) : ids;
        }
        return null;
    }

    /**
     * Assembles the create or edit request. isPartDay enables the scattered-day payment way, and
     * ocrSN is sent only for OCR contracts. When FlagHolder is enabled, isFrontContract chooses
     * between the roommate and company fields and the front_money field. idCardEntity may be null,
     * in which case no portrait URL is sent.
     */
    public BltRequest build(Activity activity,
                            NewContractEntity contractEntity,
                            @Nullable IdCardEntity idCardEntity,
                            int from,
                            boolean isPartDay,
                            String ocrSN,
                            boolean isFrontContract) {
        // Stays 0 unless isPartDay is true. It then becomes 1 when the entity's value is 1 and 2
        // for any other value, so 0 or 3 both give 2.
        int fragmentaryDayPaiedWay = 0;
        int today = 0;
        int signContractDay;
        if (isPartDay) {//零散日租规则
            fragmentaryDayPaiedWay = contractEntity.getFragmentaryDayPaiedWay() == 1 ? 1 : 2;
        }
        // day_ahead is sent without its sign: a dayAhead of -3 sends 3, and null sends 0. The sign
        // survives only in day_ahead_type.
        if (contractEntity.getDayAhead() != null) {
            signContractDay = Math.abs(contractEntity.getDayAhead());
        } else {
            signContractDay = 0;
        }

        // day_ahead_type is 1 only for a positive dayAhead and 2 for zero, negative or null. So -3
        // gives day_ahead 3 with type 2, and 5 gives 5 with type 1.
        if (contractEntity.getDayAhead() != null && contractEntity.getDayAhead() > 0) {
            today = 1;
        } else {
            today = 2;
        }

        // Base parameters for every contract. card_type is null when idType is negative, idcard
        // falls back to "0" when empty, and pay_date and period_number are null without a next pay
        // date. rentTerm and rentWay are dereferenced directly, so both must be set before
        // calling. pay_date_type is 1 only when dayAhead is null; fixed_day_ahead carries the
        // fixed date in that case.
        BltRequest.RequestBuilder requestBuilder = new BltRequest.RequestStarter(activity)
                .post("Contract/createContract")
                .setEntrance(from)
                .putString("user_name", contractEntity.getRenterName())
                .putString("user_mobile", contractEntity.getRenterMobile())
                .putObject("card_type", contractEntity.getIdType() > -1 ? contractEntity.getIdType() : null)
                .putString("idcard", !(contractEntity.getId() == null || TextUtils.isEmpty(contractEntity.getId())) ? contractEntity.getId() : "0")
                .putString("start_date", DateFormatHelper.getInstance().formatDate(contractEntity.getRentTermStartDate()))
                .putString("end_date", DateFormatHelper.getInstance().formatDate(contractEntity.getRentTermEndDate()))
                .putString("term", String.valueOf(contractEntity.getRentTerm().getMonths()))
                .putString("way_rent", String.valueOf(contractEntity.getRentWay().getId()))
                .putString("month_rent", contractEntity.getMonthRent())
                .putInt("day_ahead", signContractDay)
                .putInt("scattered_day_way_rent", fragmentaryDayPaiedWay)
                .putString("scattered_days", String.valueOf(contractEntity.getRentTerm().getDays()))
                .putInt("created_from", 6)
                .putString("house_id", contractEntity.getHouseId())
                .putString("contract_id", contractEntity.getContractId())
                .putString("contract_type", contractTypeName(contractEntity))
                .putInt("day_ahead_type", today)
                .putString("pay_date", contractEntity.getNextPayDate() != null
                        ? contractEntity.getNextPayDate().getPayDate()
                        : null)
                .putString("period_number", contractEntity.getNextPayDate() != null
                        ? contractEntity.getNextPayDate().getPeriodNumber()
                        : null)
                .putString("people_num", String.valueOf(contractEntity.getLivingPeople()))
                .putString("is_cuizu", contractEntity.isNeedUrge() ? "1" : "0")
                .putString("gender", String.valueOf(contractEntity.getGender()))
                .putString("is_el_contract", contractEntity.getContractType() == 1 ? "1" : "0")
                .putString("month_fixed_items", GsonUtil.getGson().toJson(contractEntity.getFixedFees()))
                .putString("one_time_fixed_cost", GsonUtil.getGson().toJson(contractEntity.getOnceFees()))
                .putString("offset_fee", contractEntity.getOffsetFee())
                .putString("del_contract_photo_id", deletePhotoIds(contractEntity))
                .putString("other_agreements", AppUtils.isCollectionNotEmpty(contractEntity.getExtraRules()) ? GsonUtil.getGson().toJson(contractEntity.getExtraRules()) : null)
                .putString("descirbe", contractEntity.getOtherExtraRules())
                .putInt("pay_date_type", contractEntity.getDayAhead() == null ? 1 : 0)
                .putObject("fixed_day_ahead", contractEntity.getFixedDate())
                .putString("deposit_info", GsonUtil.getGson().toJson(contractEntity.getDepositDicResps()))
                .putString("is_third_party", contractEntity.isOcr() ? "1" : "0")
                .putString("meter_read_detail", contractEntity.getCbReading())
                .putString("device_read_items", GsonUtil.getGson().toJson(contractEntity.getCbFeesConfigReqs()));

        // This group is added only when the flag is on and the contract is not a front contract;
        // front contracts get front_money below instead.
        if (FlagHolder.isEnabled()) {
            if (!isFrontContract) {
                requestBuilder.putString("roommate", GsonUtil.getGson().toJson(contractEntity.getRoommate()))
                        .putString("on_job_prove_pic", contractEntity.getOnJobProvePic())
                        .putString("immovables_prove_pic", contractEntity.getImmovablesProvePic())
                        .putString("is_company_contract", contractEntity.getIs_company_contract())
                        .putString("self_apartment_coupon_amount", contractEntity.getSelfApartmentCouponAmount());
                // When is_company_contract is "1", the business licence, entrust person and
                // invoice type are sent. Any other value, including null, sends only the company
                // name, credit code and real month rent.
                if ("1".equals(contractEntity.getIs_company_contract())) {
                    requestBuilder.putString("business_license_photo_name", contractEntity.getBusiness_license_photo_name())
                            .putString("business_license_company_name", contractEntity.getBusiness_license_company_name())
                            .putString("business_license_company_address", contractEntity.getBusiness_license_company_address())
                            .putString("business_license_legal_name", contractEntity.getBusiness_license_legal_name())
                            .putString("business_license_uniform_credit_code", contractEntity.getBusiness_license_uniform_credit_code())
                            .putString("entrust_name", contractEntity.getEntrust_name())
                            .putString("entrust_mobile", contractEntity.getEntrust_mobile())
                            .putString("entrust_idcard", contractEntity.getEntrust_idcard())
                            .putString("use_invoice_type", contractEntity.getUseInvoiceType());
                } else {
                    requestBuilder.putString("business_license_company_name", contractEntity.getBusiness_license_company_name())
                            .putString("business_license_uniform_credit_code", contractEntity.getBusiness_license_uniform_credit_code())
                            .putString("real_month_rent", contractEntity.getRealMonthRent());
                }
            }
        }

        // Mirrors the branch above, so front_money and the roommate group are never sent together.
        if (FlagHolder.isEnabled() && isFrontContract) {
            requestBuilder.putString("front_money", contractEntity.getFrontMoney());
        }

        // The no-urge remark value is sent only when urging is off and the value is non-negative,
        // so -1 is left out.
        if (!contractEntity.isNeedUrge() && contractEntity.getNoNeedUrgeRemarks() >= 0) {
            requestBuilder.putString("nocuizu_remark", String.valueOf(contractEntity.getNoNeedUrgeRemarks()));
        }
        // orderNo is sent only for OCR contracts that have a non-empty serial.
        if (contractEntity.isOcr() && !TextUtils.isEmpty(ocrSN)) {
            requestBuilder.putString("orderNo", ocrSN);
        }

        // ID photos are uploaded as files only for non-OCR contracts whose path is local. Values
        // starting with "http" are treated as already-remote and skipped.
        if (!TextUtils.isEmpty(contractEntity.getIdPhotoFront()) && !contractEntity.isOcr() && !contractEntity.getIdPhotoFront().startsWith("http")) {
            requestBuilder.putFile("idcard_front", new File(contractEntity.getIdPhotoFront()));
        }

        // Same rule as the front photo, applied to the back photo.
        if (!TextUtils.isEmpty(contractEntity.getIdPhotoBack()) && !contractEntity.isOcr() && !contractEntity.getIdPhotoBack().startsWith("http")) {
            requestBuilder.putFile("idcard_back", new File(contractEntity.getIdPhotoBack()));
        }
        if (idCardEntity != null && idCardEntity.getUrlPhotoget() != null) {
            requestBuilder.putString("idcard_portrait_url", idCardEntity.getUrlPhotoget());
        }

        // Only for contractType 0, which is the value that sends is_el_contract "0". Photos with
        // status 0 are uploaded, the opposite of the non-zero status used for deletion ids. The
        // compressed path is preferred over the original, and photos with neither path are
        // skipped.
        if (contractEntity.getContractType() == 0 && AppUtils.isCollectionNotEmpty(contractEntity.getContractPhotos())) {
            List<File> files = new ArrayList<>(contractEntity.getContractPhotos().size());
            for (PhotoEntity photoEntity : contractEntity.getContractPhotos()) {
                if (photoEntity.getStatus() == 0) {
                    String path = TextUtils.isEmpty(photoEntity.getCompressPath()) ? photoEntity.getOriginalPath() : photoEntity.getCompressPath();
                    if (!TextUtils.isEmpty(path)) {
                        files.add(new File(path));
                    }
                }
            }
            // The file list is attached only if at least one photo yielded a usable path.
            if (AppUtils.isCollectionNotEmpty(files)) {
                requestBuilder.putFileList("contractphotopath", files);
            }
        }

        return requestBuilder.build();
    }

    /**
     * 构建合同详情请求
     */
    public BltRequest buildDetailRequest(@NonNull Activity activity, @NonNull String contractId, int from) {
        // Sends only the contract id and the entrance value.
        return new BltRequest.RequestStarter(activity)
                .post("Contract/getDetail")
                .setEntrance(from)
                .putString("contract_id", contractId)
                .build();
    }

    /**
     * 构建顺延合同详情请求
     */
    public BltRequest buildPostponeDetailRequest(@NonNull Activity activity, @NonNull String contractId, int from) {
        // Same parameters as the detail request, posted to the postpone-detail path; unlike the
        // other paths, this one begins with a slash.
        return new BltRequest.RequestStarter(activity)
                .post("/Selfapartmentcontract/getPostponeDetail")
                .setEntrance(from)
                .putString("contract_id", contractId)
                .build();
    }


}
