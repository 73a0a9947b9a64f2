// Stand-in for Rong Cloud IM's io.rong.imkit.widget.adapter.ConversationListAdapter (older kit; the
// IM service is not rebuilt): the conversation list's adapter, one text row a conversation.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The row that stands for every conversation of the type.
     */
    public UIConversation findGatheredItem(Conversation.ConversationType type) {
        for (UIConversation item : items) {
            if (item.getConversationType() == type) {
                return item;
            }
        }
        return null;
    }

    public void remove(UIConversation item) {
        items.remove(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row in this stub is a bare TextView showing the target id, while the library's row
        // shows portrait, title, latest message and unread count.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        UIConversation item = items.get(position);
        view.setText(item.getConversationTargetId());
        return view;
    }
}
