// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): the action of a command message.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
