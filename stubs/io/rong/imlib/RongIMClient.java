// Stand-in for Rong Cloud IM's io.rong.imlib.RongIMClient (the IM service is not rebuilt): the
// callback and status types that RongIM's stand-in answers through.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, NOT_CONNECTED, PARAMETER_ERROR
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT, NETWORK_UNAVAILABLE
        }

        void onChanged(ConnectionStatus status);
    }
}
