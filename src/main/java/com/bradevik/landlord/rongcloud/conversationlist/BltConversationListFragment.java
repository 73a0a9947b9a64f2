/*
 * Replaces the IM kit's long-press handling on the conversation list with its own option dialogs.
 * onItemLongClick looks up the pressed item through the list with id rc_list and lets a behavior
 * listener registered on RongContext consume the press first. Otherwise it opens either the
 * per-conversation menu or, when getGatherState is true for the type, a menu that removes every
 * conversation of that type. Menu choices are sent to RongIM, and the gathered removal also edits
 * the adapter directly.
 */
package com.bradevik.landlord.rongcloud.conversationlist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bradevik.landlord.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class BltConversationListFragment extends ConversationListFragment {

    /**
     * 对会话列表Item进行操作的Dialog，设置消息是否置顶、移除会话、标记已读等操作。
     *
     * @param adapter ConversationListAdapter
     * @param uiConversation UIConversation
     */
    private void showConversationOptions(final ConversationListAdapter adapter, final UIConversation uiConversation) {
        // The unread count sets the menu size: 0 gives two entries, pin toggle and remove, while 3
        // unread adds a third entry for marking as read.
        int unReadCount = uiConversation.getUnReadMessageCount();
        String[] items;

        if (unReadCount > 0) {
            items = new String[3];
        } else {
            items = new String[2];
        }

        // The first entry's label follows the current pin state, and choosing it requests the
        // opposite state.
        if (uiConversation.isTop()) {
            items[0] = RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_cancel_top);
        } else {
            items[0] = RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_set_top);
        }

        items[1] = RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_remove);
        if (unReadCount > 0) {
            items[2] = "标记已读";
        }

        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(getActivity(), items);
        dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Indices follow the order of the items array, so index 2 exists only when the
                // mark-as-read entry was added.
                if (which == 0) {
                    RongIM.getInstance().setConversationToTop(uiConversation.getConversationType(),
                            uiConversation.getConversationTargetId(), !uiConversation.isTop(), new RongIMClient.ResultCallback() {
                        //设置会话到置顶或者取消置顶回调
                        @Override
                        public void onSuccess(Object o) {
                            showTopResult((Boolean) o);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }

                        // Picks the toast from uiConversation.isTop() at callback time; the
                        // Boolean argument is not read.
                        public void showTopResult(Boolean bool) {
                            if (uiConversation.isTop()) {
                                Toast.makeText(RongContext.getInstance(), getString(R.string.rc_conversation_list_popup_cancel_top), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RongContext.getInstance(), getString(R.string.rc_conversation_list_dialog_set_top), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (which == 1) {
                    // Removal and mark-as-read pass a null callback, so their outcome is not shown
                    // to the user.
                    RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(),
                            null);
                } else if (which == 2) {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(), uiConversation.getConversationTargetId(),
                            null);
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() != null) {

            // The item comes from the adapter of the rc_list view in the activity, not from the
            // parent argument.
            ListView listView = (ListView) getActivity().findViewById(R.id.rc_list);
            UIConversation uiConversation = (UIConversation) listView.getAdapter().getItem(position);

            // A registered listener that returns true takes over the long press, and no dialog is
            // shown.
            if (RongContext.getInstance().getConversationListBehaviorListener() != null
                    && RongContext.getInstance().getConversationListBehaviorListener().onConversationLongClick(getActivity(),
                    view, uiConversation)) {
                return true;
            }

            if (!getGatherState(uiConversation.getConversationType())) {
                showConversationOptions((ConversationListAdapter) listView.getAdapter(), uiConversation);
            } else {
                showGatheredOptions((ConversationListAdapter) listView.getAdapter(), uiConversation);
            }
        }
        // Returns true on every path, including when the fragment has no activity, so the press is
        // always consumed.
        return true;
    }

    /**
     * 对聚合会话进行操作的Dialog，移除该类型的全部会话。
     *
     * @param adapter ConversationListAdapter
     * @param uiConversation UIConversation
     */
    private void showGatheredOptions(final ConversationListAdapter adapter, final UIConversation uiConversation) {
        // There is only one option, so the click handler below ignores which.
        String[] items = new String[1];
        items[0] = RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_remove);

        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(getActivity(), items);
        dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Fetches the conversations of the gathered type and removes each one by its type
                // and target id.
                RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        removeConversations((List<Conversation>) o);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    public void removeConversations(List<Conversation> conversationList) {
                        // A null or empty list removes nothing.
                        if (conversationList != null && conversationList.size() > 0) {
                            for (Conversation item : conversationList) {
                                RongIM.getInstance().removeConversation(item.getConversationType(),
                                        item.getTargetId(), (RongIMClient.ResultCallback) null);
                            }
                        }
                    }
                }, uiConversation.getConversationType());

                // Does not wait for the fetch callback, so the gathered row leaves the adapter
                // right after the request is issued.
                UIConversation gatherConversation = adapter.findGatheredItem(uiConversation.getConversationType());
                adapter.remove(gatherConversation);
                adapter.notifyDataSetChanged();
            }

        });
        dialog.show();
    }
}
