/*
 * Holds one bill or instalment record from the loan side of the app as plain fields with getters
 * and setters and no logic. Every field except the three lists is a String, so callers parse
 * numbers and compare codes with equals. The lists nest further data: detail, info of RepayInfo
 * records, and plan. Fields carry no @SerializedName, so their names double as JSON keys under a
 * name-based mapper. Some field declarations sit among the methods, which changes nothing for Java
 * or for such a mapper.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class RepaymentEntity {
    private String remittance_time;//打款日

    private String instalment_index;//预计还款期
    private String instalment_ids;//总期数
    private String repay_time;//正常还款日
    private String repay_remittance_time;//最后还款日
    /**
     * verdue_day and is_verdue are stored separately, and nothing here derives one from the other.
     * A "0" flag does not guarantee a zero day count.
     */
    private String verdue_day;//逾期天数
    private String accrual;//逾期本金
    private String demurrage;//保证金
    /**
     * The flag is the String "1" or "0". Test it with "1".equals(is_verdue), which also treats
     * null as not overdue.
     */
    private String is_verdue;//逾期(1逾期,0否)
    private String tag_name;//标签名称

    /**
     * repay_amount, repay_in_advance_amount and amount are text. Summing them requires parsing,
     * and Integer or BigDecimal parsing throws on null or non-numeric input.
     */
    private String repay_amount;//预计打款
    private String repay_in_advance_amount;//提前预计打款
    private String amount;//预计累计打款
    private String instalment_num;

    /**
     * The product codes are the Strings "1", "2" and "3", compared with equals. Any other value,
     * or null, matches none of them.
     */
    private String loan_product_id;//1普通版 2罚息 3七日租
    private String co_id;
    private String flag;
    private String is_this;
    private List<Deatil>detail;//是房间明细
    /**
     * Each element is a RepayInfo whose name, time, renter and deduction fields are all Strings.
     */
    private List<RepayInfo>info;//是还款信息
    private String ious_type;//1为变更账单


    private String is_instalment;//是否总分期允许分期
    private String check_status;
    private String id;
    private String ci_id;
    private String product_name;//产品名称
    /**
     * Like the other flags, this value is text and may be null.
     */
    private String is_repay_in_advance;//是否提前还清（1 还清， 0 未）
    private String ious_no;//执行账单号
    private String ci_ious_no;//账单号
    /**
     * The status code runs from "0" to "7". A switch on this String must list its cases as string
     * literals, and a null value would throw a NullPointerException in the switch.
     */
    private String credit_status;//是否放款（0-审核中，1审核通过，2-审核不通过，3-放款成功，4-放款失败，5-还款成功 6-还款失败 7-逾期）
    private String credit_amount;//还款额度
    private String credit_update_time;//额度审批日
    private String ious_top_id;//原账单id
    private String reduce_demurrage;//已抵扣保证金
    private String month_accrual;//滞纳金
    private String month_amount;//本月固定还款金额
    private String corpus_amount;//本金


    /**
     * This getter comes before the create_time field it returns; Java allows a method to use a
     * field declared later in the class.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getReduce_demurrage() {
        return reduce_demurrage;
    }

    /**
     * These three fields sit between methods. Where a field is declared has no effect on behaviour
     * or on which key fills it.
     */
    private String create_time;
    private String now_month;
    private String modify_time;

    public String getAccrual() {
        return accrual;
    }

    public String getAmount() {
        return amount;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCi_id() {
        return ci_id;
    }

    public String getCi_ious_no() {
        return ci_ious_no;
    }

    public String getCo_id() {
        return co_id;
    }

    public String getCorpus_amount() {
        return corpus_amount;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public String getCredit_status() {
        return credit_status;
    }

    public String getCredit_update_time() {
        return credit_update_time;
    }

    public String getDemurrage() {
        return demurrage;
    }

    public List<Deatil> getDetail() {
        return detail;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public List<RepayInfo> getInfo() {
        return info;
    }

    public String getInstalment_ids() {
        return instalment_ids;
    }

    public String getInstalment_index() {
        return instalment_index;
    }

    public String getInstalment_num() {
        return instalment_num;
    }

    public String getIous_no() {
        return ious_no;
    }

    public String getIous_top_id() {
        return ious_top_id;
    }

    public String getIous_type() {
        return ious_type;
    }

    public String getIs_instalment() {
        return is_instalment;
    }

    public String getIs_repay_in_advance() {
        return is_repay_in_advance;
    }

    public String getIs_this() {
        return is_this;
    }

    public String getIs_verdue() {
        return is_verdue;
    }

    public String getLoan_product_id() {
        return loan_product_id;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getMonth_accrual() {
        return month_accrual;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public String getNow_month() {
        return now_month;
    }

    /**
     * Returns plan, which is declared further down; it stays null until setPlan or a mapper fills
     * it.
     */
    public List<Plan> getPlan() {
        return plan;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getRemittance_time() {
        return remittance_time;
    }

    public String getRepay_amount() {
        return repay_amount;
    }

    public String getRepay_in_advance_amount() {
        return repay_in_advance_amount;
    }

    public String getRepay_remittance_time() {
        return repay_remittance_time;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getVerdue_day() {
        return verdue_day;
    }

    private List<Plan>plan;//是还款计划

    public void setAccrual(String accrual) {
        this.accrual = accrual;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public void setCi_ious_no(String ci_ious_no) {
        this.ci_ious_no = ci_ious_no;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public void setCorpus_amount(String corpus_amount) {
        this.corpus_amount = corpus_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    public void setCredit_status(String credit_status) {
        this.credit_status = credit_status;
    }

    public void setCredit_update_time(String credit_update_time) {
        this.credit_update_time = credit_update_time;
    }

    public void setDemurrage(String demurrage) {
        this.demurrage = demurrage;
    }

    public void setDetail(List<Deatil> detail) {
        this.detail = detail;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(List<RepayInfo> info) {
        this.info = info;
    }

    public void setInstalment_ids(String instalment_ids) {
        this.instalment_ids = instalment_ids;
    }

    public void setInstalment_index(String instalment_index) {
        this.instalment_index = instalment_index;
    }

    public void setInstalment_num(String instalment_num) {
        this.instalment_num = instalment_num;
    }

    public void setIous_no(String ious_no) {
        this.ious_no = ious_no;
    }

    public void setIous_top_id(String ious_top_id) {
        this.ious_top_id = ious_top_id;
    }

    public void setIous_type(String ious_type) {
        this.ious_type = ious_type;
    }

    public void setIs_instalment(String is_instalment) {
        this.is_instalment = is_instalment;
    }

    public void setIs_repay_in_advance(String is_repay_in_advance) {
        this.is_repay_in_advance = is_repay_in_advance;
    }

    public void setIs_this(String is_this) {
        this.is_this = is_this;
    }

    /**
     * Stores the flag without checking it against verdue_day or against the "1"/"0" values.
     */
    public void setIs_verdue(String is_verdue) {
        this.is_verdue = is_verdue;
    }

    public void setLoan_product_id(String loan_product_id) {
        this.loan_product_id = loan_product_id;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setMonth_accrual(String month_accrual) {
        this.month_accrual = month_accrual;
    }

    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    public void setNow_month(String now_month) {
        this.now_month = now_month;
    }

    /**
     * Stores the given list reference as is. A caller that later changes its list also changes
     * what getPlan returns.
     */
    public void setPlan(List<Plan> plan) {
        this.plan = plan;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setReduce_demurrage(String reduce_demurrage) {
        this.reduce_demurrage = reduce_demurrage;
    }

    public void setRemittance_time(String remittance_time) {
        this.remittance_time = remittance_time;
    }

    public void setRepay_amount(String repay_amount) {
        this.repay_amount = repay_amount;
    }

    public void setRepay_in_advance_amount(String repay_in_advance_amount) {
        this.repay_in_advance_amount = repay_in_advance_amount;
    }

    public void setRepay_remittance_time(String repay_remittance_time) {
        this.repay_remittance_time = repay_remittance_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Takes the day count as text; no parsing or range check happens here.
     */
    public void setVerdue_day(String verdue_day) {
        this.verdue_day = verdue_day;
    }
}
