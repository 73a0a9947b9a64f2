/*
 * Marker presenter contract for the conversation screen that adds nothing to
 * BasePresenterInterface.
 */
package com.bradevik.basic.utils.rongcloud.conversation.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ConversationPresenter extends BasePresenterInterface {
}
