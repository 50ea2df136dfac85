/*
 * Shows one conversation and sends text messages into it. onCreate resolves the conversation from
 * the extras: a group by groupId when fromGroup is set, otherwise a single chat by targetId and
 * targetAppKey. It copies the stored messages into list, and both sending and incoming events
 * append to that same list. The screen receives message events between registration at the end of
 * onCreate and unregistration in onDestroy.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.galvazo.ywkjee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: one conversation's messages (mine on the right) and a box to send a text message.
 */
public class ChatActivity extends BaseActivity {

    private EditText editTextChat;
    private BaseAdapter adapter;
    private List<Message> list = new ArrayList<>();
    private Conversation conversation;
    /**
     * targetId and targetAppKey name the single-chat partner. fromGroup switches to a group
     * conversation, and a group screen ignores live events.
     */
    private String targetId;
    private String targetAppKey;
    private boolean fromGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        targetAppKey = intent.getStringExtra("targetAppKey");
        fromGroup = intent.getBooleanExtra("fromGroup", false);
        setBackBtn();
        setTitle(intent.getStringExtra("conv_title"));
        conversation = fromGroup ? JMessageClient.getGroupConversation(intent.getLongExtra("groupId", 0))
                : JMessageClient.getSingleConversation(targetId, targetAppKey);
        // Null when the messaging client finds no such conversation. The screen then starts empty
        // and the send button does nothing.
        if (conversation != null) {
            conversation.resetUnreadCount();
            list.addAll(conversation.getAllMessage());
        }
        editTextChat = (EditText) findViewById(R.id.editText_chat);
        // Resource 0 is never inflated because getView is overridden. The adapter is backed by
        // list, so appending to list and calling notifyDataSetChanged is how new rows appear.
        adapter = new ArrayAdapter<Message>(this, 0, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
                }
                // Recycled rows keep the previous message's gravity and colour, so both are set on
                // every bind: sent messages sit on the right on light orange, and received ones on
                // the left on white.
                boolean send = list.get(position).getDirect() == MessageDirect.send;
                TextView textView = (TextView) convertView.findViewById(R.id.textView_chat_message);
                ((LinearLayout) convertView).setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
                textView.setBackgroundColor(send ? 0xFFFFE0B2 : 0xFFFFFFFF);
                textView.setText(list.get(position).getContent().getText());
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.listView_chat)).setAdapter(adapter);
        findViewById(R.id.button_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editTextChat.getText().toString().trim();
                if (conversation == null || "".equals(text)) {
                    return;
                }
                Message message = conversation.createSendTextMessage(text);
                // A non-zero result code means the send failed. The message has already been added
                // to list and stays shown either way.
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i != 0) {
                            Toast.makeText(ChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                JMessageClient.sendMessage(message);
                list.add(message);
                adapter.notifyDataSetChanged();
                editTextChat.setText("");
            }
        });
        // Registered after list and adapter exist, because the event handler uses both.
        JMessageClient.registerEventReceiver(this);
    }

    //本会话的新消息
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // A group screen drops every event, and a single-chat screen drops messages from other
        // partners.
        if (fromGroup || !message.getTargetID().equals(targetId)) {
            return;
        }
        // Looked up again because it may have been null when the screen opened. Resetting the
        // unread count keeps messages already seen on screen from counting as unread.
        conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        conversation.resetUnreadCount();
        list.add(message);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed screen.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
