/*
 * Opens the chat screen when a JMessage notification is tapped. The constructor registers the
 * instance with JMessageClient, which delivers NotificationClickEvent to onEvent. onEvent reads
 * the tapped message's target, looks up its single or group conversation, clears that
 * conversation's unread count, and starts ChatActivity with extras naming the conversation.
 */
package com.galvazo.ywkjee.entity;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.galvazo.ywkjee.activity.ChatActivity;

public class NotificationClickEventReceiver {
    private Context mContext;
    public NotificationClickEventReceiver(Context context) {
        this.mContext = context;
        // Registration happens in the constructor, so creating the object is enough to start
        // receiving clicks.
        JMessageClient.registerEventReceiver(this);
    }
    public void onEvent(NotificationClickEvent event) {
        if(null == event){
            return;
        }
        Message msg = event.getMessage();
        if(null == msg){
            return;
        }
        String targetId = msg.getTargetID();
        String appKey = msg.getFromAppKey();
        ConversationType type = msg.getTargetType();
        Intent notificationIntent = new Intent(mContext, ChatActivity.class);
        Conversation conv;
        // Any target type other than single is handled as a group, so targetId must then parse as
        // a long or parseLong throws NumberFormatException.
        if (type == ConversationType.single) {
            conv = JMessageClient.getSingleConversation(targetId, appKey);
            notificationIntent.putExtra("targetId", targetId);
            notificationIntent.putExtra("targetAppKey", appKey);
        }else {
            conv = JMessageClient.getGroupConversation(Long.parseLong(targetId));
            notificationIntent.putExtra("groupId", Long.parseLong(targetId));

        }
        notificationIntent.putExtra("conv_title", conv.getTitle());
        conv.resetUnreadCount();
        notificationIntent.putExtra("fromGroup", false);
        // NEW_TASK is needed to start an activity from a non-Activity context; CLEAR_TOP removes
        // activities above an existing ChatActivity in its task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(notificationIntent);
    }
}
