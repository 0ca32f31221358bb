// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): reads service data off messages; local messages carry none.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONException;

public class MessageHelper {
    /** No agent answers in this local client, so there is no agent info. */
    public static AgentInfo getAgentInfo(Message message) {
        return null;
    }

    public static boolean isNotificationMessage(Message message) {
        try {
            return message.getJSONObjectAttribute("weichat").has("event");
        } catch (JSONException e) {
            return false;
        }
    }

    /** No agent here to rate, so no invite is made. */
    public static void createInviteCommentMsg(Message message, String content) {
    }
}
