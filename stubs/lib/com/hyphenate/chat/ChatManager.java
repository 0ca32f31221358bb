// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): keeps conversations in memory and tells listeners about sent messages.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The conversation with this id, made empty on first use. */
    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    /** Stores the message in the conversation with its receiver and tells the listeners it is sent. */
    public void sendMessage(Message message) {
        getConversation(message.to()).getAllMessages().add(message);
        for (MessageListener listener : listeners) {
            listener.onMessageSent();
        }
    }

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }
}
