package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the customer-service chat SDK (not served): the conversations of this process. There is no service here: a sent message is added to its
 * conversation and marked sent; no reply arrives.
 */
public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    ChatManager() {
    }

    /** The conversation with this id (a service number), empty when nothing was sent yet. */
    public synchronized Conversation getConversation(String id) {
        Conversation c = conversations.get(id);
        if (c == null) {
            c = new Conversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    public void sendMessage(Message message) {
        getConversation(message.getTo()).addMessage(message);
        message.setStatus(Message.Status.SUCCESS);
        for (MessageListener l : snapshot()) {
            l.onMessageSent();
        }
    }

    public synchronized void addMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<MessageListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    synchronized void clear() {
        conversations.clear();
    }
}
