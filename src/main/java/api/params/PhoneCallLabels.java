/*
 * Nineteen Chinese labels, each naming a phone-call action by the screen it starts from, such as
 * lease details, unpaid bills, renewal pages or the message list, and by whom it calls, whether
 * tenant, signer or customer service.
 */
package api.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 拨打电话标记参数位定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PhoneCallLabels {
    String phoneLabelOne = "拨打电话-租约详情联系租客";
    String phoneLabelTwo = "拨打电话-租约详情联系签约人";
    String phoneLabelThree = "拨打电话-租客未付账单详情联系租客";
    String phoneLabelFour = "拨打电话-房东已收账单详情联系租客";
    String phoneLabelFive = "拨打电话-首页联系客服";
    String phoneLabelSix = "拨打电话-个人中心联系客服";
    String phoneLabelSeven = "拨打电话-报修联系租客";
    String phoneLabelEight = "拨打电话-续租租约详情联系租客";
    String phoneLabelNine = "拨打电话-续租申请界面联系租客";
    String phoneLabelTen = "拨打电话-续租编辑界面联系租客";
    String phoneLabelEleven = "拨打电话-会话列表联系客服";
    String phoneLabelTwelve = "拨打电话-评价详情联系客服";
    String phoneLabelThirteen = "拨打电话-已评价列表联系客服";
    String phoneLabelFourteen = "拨打电话-未评价列表联系客服";
    /**
     * Unlike the others, this label names only the screen, the pre-collected rent details, and not
     * who is called.
     */
    String phoneLabelFifteen = "拨打电话-预收租详情";
    String phoneLabelSixteen = "拨打电话-租约信息页-报价信息弹窗-联系客服";
    String phoneLabelSeventeen = "拨打电话-合同变更页联系租客";
    String phoneLabelEighteen = "拨打电话-退房详情联系租客";
    String phoneLabelNineteen = "拨打电话-转租确认联系租客";

}
