// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): the action of a command message; no command arrives here.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private String action;

    public String action() {
        return action;
    }
}
