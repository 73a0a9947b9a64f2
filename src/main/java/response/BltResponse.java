package response;

/**
 * The server's reply envelope {"code": int, "msg": string, "result": T}; GsonUtil's
 * ApiResponseDeserializer builds it. Code 0 means success.
 */
public class BltResponse<T> {

    private final Integer code;
    private final String msg;
    private final T data;

    public BltResponse(Integer code, String msg) {
        this(code, msg, null);
    }

    public BltResponse(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public String message() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
