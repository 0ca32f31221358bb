// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): a local in-memory chat client; accounts, login and conversations live in memory.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();
    private final CallManager callManager = new CallManager();
    private final Map<String, String> accounts = new HashMap<>();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /**
     * Both arguments are ignored and true is returned, whereas the real SDK sets itself up from
     * the app key and tenant in the options.
     */
    public boolean init(Context context, Options options) {
        return true;
    }

    /**
     * Accounts live only in this map for the life of the process, whereas the real SDK registers
     * them on the service's server.
     */
    public synchronized void register(String user, String password, Callback callback) {
        if (accounts.containsKey(user)) {
            callback.onError(203, "user already exists");
            return;
        }
        accounts.put(user, password);
        callback.onSuccess();
    }

    /** Logs in an account made by register. */
    public synchronized void login(String user, String password, Callback callback) {
        if (!accounts.containsKey(user)) {
            callback.onError(204, "user not found");
        } else if (!accounts.get(user).equals(password)) {
            callback.onError(202, "wrong password");
        } else {
            currentUser = user;
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    String currentUser() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public CallManager callManager() {
        return callManager;
    }

    public static class Options {
        public void setAppkey(String appkey) {
        }

        public void setTenantId(String tenantId) {
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public Options showMessagePredict() {
            return this;
        }

        public void setConsoleLog(boolean consoleLog) {
        }
    }

    public interface ConnectionListener {
    }

    /** No calls happen here; only the broadcast action name is given. */
    public static class CallManager {
        public String getIncomingCallBroadcastAction() {
            return "com.hyphenate.chat.INCOMING_CALL";
        }
    }
}
