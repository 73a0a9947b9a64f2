/*
 * Marker view contract for the conversation screen that adds nothing to BaseView.
 */
package com.bradevik.basic.utils.rongcloud.conversation.view;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface ConversationView extends BaseView {
}
