/*
 * Shows the text messages of the chat conversation with the user named in the HX_USER_NAME extra,
 * and sends typed text to that user. The message list is not appended to. It is rebuilt from the
 * whole local conversation, once at creation and again after each send.
 */
package com.telrotro.wixhapp.activity.notice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.telrotro.wixhapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service chat: the conversation with the HX_USER_NAME service number, a text box and
 * a send button.
 */
public class ChatActivity extends Activity {

    /**
     * Null if the starting intent lacks the extra; it serves as both the send target and the
     * conversation key.
     */
    private String hxUserName;

    private EditText etMessage;

    private ArrayAdapter<String> messageAdapter;

    /**
     * The adapter's backing list: showMessages refills it in place, so the adapter must keep this
     * same instance.
     */
    private final List<String> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_act);
        hxUserName = getIntent().getStringExtra("HX_USER_NAME");
        ((TextView) findViewById(R.id.tv_title)).setText("客服消息");
        etMessage = findViewById(R.id.et_message);
        messageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messageList);
        ((ListView) findViewById(R.id.lv_message)).setAdapter(messageAdapter);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etMessage.getText().toString().trim();
                // Blank input, including whitespace only, sends nothing and leaves the box
                // unchanged.
                if (content.isEmpty()) {
                    return;
                }
                ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(content, hxUserName));
                etMessage.setText("");
                // Rereads the conversation so that the message just sent appears.
                showMessages();
            }
        });
        showMessages();
    }

    private void showMessages() {
        messageList.clear();
        for (Message message : ChatClient.getInstance().chatManager().getConversation(hxUserName).getAllMessages()) {
            // Only text bodies are listed, each as "sender: text"; images and other message kinds
            // are skipped.
            if (message.body() instanceof EMTextMessageBody) {
                messageList.add(message.from() + ": " + ((EMTextMessageBody) message.body()).getMessage());
            }
        }
        messageAdapter.notifyDataSetChanged();
    }
}
