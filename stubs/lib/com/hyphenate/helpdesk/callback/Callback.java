// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): told how a login or register went.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);
}
