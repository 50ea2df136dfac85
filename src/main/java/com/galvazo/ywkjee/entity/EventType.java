/*
 * Names four event kinds: conversation create and delete, draft, addFriend.
 */
package com.galvazo.ywkjee.entity;

public enum  EventType {
    createConversation, //创建会话
    deleteConversation, //删除会话
    draft,              //草稿
    addFriend,
}
