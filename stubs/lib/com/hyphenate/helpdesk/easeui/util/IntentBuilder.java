// Stand-in for the Hyphenate helpdesk UI kit (a chat service, not rebuilt here): builds the Intent that opens a chat screen (service number under HX_USER_NAME).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private final Intent intent = new Intent();
    private final Context context;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> target) {
        intent.setClass(context, target);
        return this;
    }

    public IntentBuilder setServiceIMNumber(String imNumber) {
        intent.putExtra("HX_USER_NAME", imNumber);
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        intent.putExtra("TITLE_NAME", titleName);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        intent.putExtra("SHOW_USER_NICK", showUserNick);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
