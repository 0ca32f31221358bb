/*
 * Logs the helpdesk client in, then opens the chat with the service number from kefu_im_number and
 * closes itself. A device that is already logged in goes straight to the chat. Otherwise it
 * registers a visitor account named from the stored DEVICE_ID, and login follows whether
 * registration succeeds or fails.
 */
package com.telrotro.wixhapp.activity.notice.chatrow;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

/**
 * Logs the visitor in to the helpdesk (registering this device's visitor first) and opens the chat
 * with the service number.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ChatClient.getInstance().isLoggedInBefore()) {
            toChat();
            return;
        }
        // The same string serves as both the account name and the password.
        final String visitor = "visitor_" + XPreferencesUtils.get("DEVICE_ID", "");
        ChatClient.getInstance().register(visitor, visitor, new Callback() {
            @Override
            public void onSuccess() {
                login(visitor);
            }

            @Override
            public void onError(int code, String error) {
                // The visitor of this device may be registered already.
                login(visitor);
            }
        });
    }

    private void login(String visitor) {
        ChatClient.getInstance().login(visitor, visitor, new Callback() {
            @Override
            public void onSuccess() {
                // The callbacks may run off the main thread, so starting the chat and showing the
                // toast are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toChat();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                        // A failed login shows the server's error text and then closes the screen.
                        finish();
                    }
                });
            }
        });
    }

    private void toChat() {
        ActivitySkipUtil.toChatActivity(this, getString(R.string.kefu_im_number));
        // Finishing keeps this screen out of the back stack, so pressing back in the chat does not
        // return here.
        finish();
    }
}
