// Stand-in for the Hyphenate helpdesk UI kit (a chat service, not rebuilt here): takes the provider of notification texts; no message arrives here to notify.
package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

public class Notifier {
    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
    }

    public interface NotificationInfoProvider {
        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        String getTitle(Message message);

        int getSmallIcon(Message message);

        Intent getLaunchIntent(Message message);
    }
}
