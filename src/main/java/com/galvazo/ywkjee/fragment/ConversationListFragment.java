/*
 * Builds the message tab: an entry to ReceiveResumeActivity and a list of JMessage conversations.
 * The fragment registers with JMessageClient in onCreateView and unregisters in onDestroy; between
 * the two, each onResume and each MessageEvent reloads the list from getConversationList and
 * redraws it. The inline adapter wraps the list field itself, so refresh must change that object
 * in place rather than replace it.
 */
package com.galvazo.ywkjee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ChatActivity;
import com.galvazo.ywkjee.activity.ReceiveResumeActivity;

import java.util.ArrayList;
import java.util.List;

//消息主页面: 收到的简历入口和聊天会话列表
public class ConversationListFragment extends Fragment {

    /**
     * Shared by the adapter and the click handler, so row positions match list indices.
     */
    private List<Conversation> list = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ((TextView) view.findViewById(R.id.textView_Title)).setText("消息");
        view.findViewById(R.id.textView_conversation_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReceiveResumeActivity.class));
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.listView_conversation);
        // Resource 0 is unused, because getView inflates item_conversation itself.
        adapter = new ArrayAdapter<Conversation>(getActivity(), 0, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_conversation, parent, false);
                }
                Conversation conv = list.get(position);
                // The unread badge shows only for counts above zero; a count of 0 hides it.
                int unread = conv.getUnReadMsgCnt();
                TextView textViewUnread = (TextView) convertView.findViewById(R.id.textView_conversation_unread);
                ((TextView) convertView.findViewById(R.id.textView_conversation_title)).setText(conv.getTitle());
                ((TextView) convertView.findViewById(R.id.textView_conversation_message))
                        .setText(conv.getLatestMessage() == null ? "" : conv.getLatestMessage().getContent().getText());
                textViewUnread.setText(String.valueOf(unread));
                textViewUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a one-to-one chat (fromGroup false) with the conversation's target id and
                // app key.
                Conversation conv = list.get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("targetId", conv.getTargetId());
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                intent.putExtra("conv_title", conv.getTitle());
                intent.putExtra("fromGroup", false);
                startActivity(intent);
            }
        });
        // Registration lets JMessage call onEventMainThread on the main thread, where refresh may
        // touch the adapter safely.
        JMessageClient.registerEventReceiver(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so changes made while it was hidden appear in
        // the list.
        refresh();
    }

    //收到新消息时刷新列表
    public void onEventMainThread(MessageEvent event) {
        refresh();
    }

    private void refresh() {
        list.clear();
        list.addAll(JMessageClient.getConversationList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView, so no events reach the fragment after it
        // is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
