package event;

/**
 * The result of an Alipay payment; status "1" means paid.
 */
public class PayResultEvent {

    private final String status;

    public PayResultEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getResultCode() {
        return status;
    }
}
