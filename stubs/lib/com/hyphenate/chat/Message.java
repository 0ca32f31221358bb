// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): one chat message (sender, receiver, body).
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Message {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject attributes = new JSONObject();
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private boolean needToScore;

    private Message(Type type, Direct direct, String from, String to, EMMessageBody body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text from the logged-in user to the service number {@code to}. */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, Direct.SEND, ChatClient.getInstance().currentUser(), to, new EMTextMessageBody(content));
    }

    public String messageId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public EMMessageBody body() {
        return body;
    }

    /**
     * Nothing in this stub sets an attribute, so this always throws JSONException; messages from
     * the real service can carry attributes.
     */
    public JSONObject getJSONObjectAttribute(String name) throws JSONException {
        return attributes.getJSONObject(name);
    }

    public boolean isNeedToScore() {
        return needToScore;
    }

    public void setIsNeedToScore(boolean needToScore) {
        this.needToScore = needToScore;
    }

    public enum Type {
        TXT, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }
}
