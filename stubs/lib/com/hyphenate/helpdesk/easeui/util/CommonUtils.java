// Stand-in for the Hyphenate helpdesk UI kit (a chat service, not rebuilt here): the short text shown for a message.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

public class CommonUtils {
    public static String getMessageDigest(Message message, Context context) {
        return message.body() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.body()).getMessage() : "";
    }
}
