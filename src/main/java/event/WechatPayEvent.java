package event;

/**
 * A successful WeChat payment. It carries the prepay id that WeChat hands back, which the paying
 * screen matches against the order it started.
 */
public class WechatPayEvent {

    private final String prepayId;

    public WechatPayEvent(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPayId() {
        return prepayId;
    }

    public String getOrderId() {
        return prepayId;
    }

    public String getOrderInfo() {
        return prepayId;
    }

    public String getCode() {
        return prepayId;
    }

    public String getResult() {
        return prepayId;
    }
}
