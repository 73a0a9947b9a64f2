// Stand-in for Rong Cloud IM's io.rong.imkit.fragment.ConversationListFragment (older kit; the IM
// service is not rebuilt): the local conversations in a list (id rc_list); a tap opens one, a long
// press goes to onItemLongClick.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements AdapterView.OnItemLongClickListener {

    private ConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        int listId = getResources().getIdentifier("rc_list", "id", inflater.getContext().getPackageName());
        if (listId != 0) {
            listView.setId(listId);
        }
        adapter = new ConversationListAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation item = adapter.getItem(position);
            // This stub opens only private conversations on a tap, and taps on other types do
            // nothing; the library opens whatever conversation the tapped row holds.
            if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
                RongIM.getInstance().startPrivateChat(requireActivity(), item.getConversationTargetId(), null);
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    rows.add(new UIConversation(conversation));
                }
                adapter.setItems(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * Whether conversations of the type are shown gathered into one row; none is.
     */
    public boolean getGatherState(Conversation.ConversationType type) {
        // This stub always answers false, while the library answers from the app's gathering
        // setting for each type.
        return false;
    }
}
