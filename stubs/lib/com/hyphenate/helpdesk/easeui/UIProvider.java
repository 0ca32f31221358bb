// Stand-in for the Hyphenate helpdesk UI kit (a chat service, not rebuilt here): hands out the notifier; the profile provider and the open chat activities are taken and not used, as no agent message arrives here.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private final Notifier notifier = new Notifier();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void pushActivity(Activity activity) {
    }

    public void popActivity(Activity activity) {
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }
}
