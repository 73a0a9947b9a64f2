/*
 * Extends the IM kit's conversation fragment so that it filters out one customer-service warning
 * and lets the hosting activity start a customer-service session when it chooses.
 */
package com.bradevik.landlord.rongcloud.conversation;

import android.os.Bundle;
import android.view.View;

import com.bradevik.landlord.R;

import io.rong.imkit.fragment.ConversationFragment;

public class BltConversationFragment extends ConversationFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCustomServiceWarning(String msg, boolean isBlack, boolean isBlocked) {
        // Only a message equal to the rc_init_failed string is dropped; every other warning goes
        // on to the base handling.
        if (!getString(R.string.rc_init_failed).equals(msg)){
            super.onCustomServiceWarning(msg, isBlack, isBlocked);
        }
    }

    /**
     * 开始客服聊天
     */
    public void startCustomService() {
        // Uses the fragment's current target id, so it assumes the conversation target is already
        // set.
        onStartCustomService(getTargetId());
    }
}
