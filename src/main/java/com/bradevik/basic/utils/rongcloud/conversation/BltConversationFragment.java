/*
 * Empty subclass of the SDK conversation fragment that adds no behavior of its own.
 */
package com.bradevik.basic.utils.rongcloud.conversation;

import io.rong.imkit.conversation.ConversationFragment;

public class BltConversationFragment extends ConversationFragment {

}
