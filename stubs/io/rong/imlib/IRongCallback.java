// Stand-in for Rong Cloud IM's io.rong.imlib.IRongCallback (the IM service is not rebuilt): the
// send callback through which RongIM's stand-in hands a message back.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
