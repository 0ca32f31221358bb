// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
