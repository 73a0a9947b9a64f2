/*
 * Interprets an integer promotion status: statuses 2 to 5 map to a message explaining why
 * promotion is blocked. Two checks group the statuses as pending (0 or 1) or active (1 or 2).
 */
package promotion.tips;

import androidx.annotation.Nullable;

public class PromotionTips {

    /**
     * 返回无法推广的提示，无对应提示时返回 null
     */
    @Nullable
    public static String promotionBlockMessage(int promotionStatus) {
        // Statuses 0, 1 and any unlisted value return null.
        if (promotionStatus == 3) {
            return "该房暂未开放购买推广服务";
        }
        if (promotionStatus == 2) {
            return "该房已参与其他优惠活动";
        }
        if (promotionStatus == 4) {
            return "您的出房分排名过低，无法进行推广";
        }
        if (promotionStatus == 5) {
            return "该房源没有主图，设置后才能推广";
        }
        return null;
    }

    public static boolean isPromotionPending(int promotionStatus) {
        return promotionStatus == 0 || promotionStatus == 1;
    }

    /**
     * Status 2 counts as active even though it also has a block message.
     */
    public static boolean isPromotionActive(int promotionStatus) {
        return promotionStatus == 1 || promotionStatus == 2;
    }
}
