/*
 * Chinese text labels for three counterpart roles: tenant, customer service and signer.
 */
package api.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 相对方标记参数位定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PartyRoleLabels {
    String partyLabelOne = "租客";
    String partyLabelTwo = "客服";
    String partyLabelThree = "签约人";
}
