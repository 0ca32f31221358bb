// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): the service agent who answers a message; no agent answers here.
package com.hyphenate.helpdesk.model;

public class AgentInfo {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
