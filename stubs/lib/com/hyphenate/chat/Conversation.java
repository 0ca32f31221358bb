// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): the messages exchanged with one service number, in memory.
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Conversation {
    private final String id;
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    /** The conversation's own list, oldest first. */
    public List<Message> getAllMessages() {
        return messages;
    }

    /** No agent account answers here, so this is always null. */
    public OfficialAccount officialAccount() {
        return null;
    }

    public static class OfficialAccount {
        private String name;

        public String getName() {
            return name;
        }
    }
}
