package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the customer-service chat SDK (not served): the in-memory message list of one conversation. */
public class Conversation {

    private final String id;
    /**
     * Memory only, emptied on logout; the SDK stores messages in a local database.
     */
    private final List<Message> messages = new ArrayList<>();

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (Message m : messages) {
            if (m.isUnread()) {
                n++;
            }
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (Message m : messages) {
            m.setUnread(false);
        }
    }

    synchronized void addMessage(Message message) {
        messages.add(message);
    }
}
