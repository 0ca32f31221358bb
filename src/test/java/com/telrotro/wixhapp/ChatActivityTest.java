/*
 * Follows one flow from MainActivity's second tab to a sent chat message. login() runs first, the
 * tab click is followed by idle() so the message list can bind, and the second row is clicked.
 * Each started intent is then passed into the next screen, so LoginActivity's outgoing intent is
 * what opens ChatActivity.
 */
package com.telrotro.wixhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.activity.notice.ChatActivity;
import com.telrotro.wixhapp.activity.notice.chatrow.LoginActivity;

import org.junit.Test;

/**
 * The 客服消息 row of the message tab logs the visitor in to the helpdesk and opens the chat,
 * where a typed text is sent and listed.
 */
public class ChatActivityTest extends AppTestSupport {

    @Test
    public void serviceRowOpensTheChatWhereATextIsSent() {
        login();
        MainActivity main = start(MainActivity.class);
        ((LinearLayout) main.findViewById(R.id.ll_tab_bar)).getChildAt(1).performClick();
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the queued
        // main-looper work must run first.
        idle();
        RecyclerView rows = main.findViewById(R.id.rv_message_category);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        assertTrue(text(row.itemView, R.id.msg_title).startsWith("客服消息"));
        row.itemView.performClick();
        Intent next = next(main, LoginActivity.class);
        // The chat partner must be the helpdesk number from resources, which the extra below is
        // checked against.
        String number = main.getString(R.string.kefu_im_number);

        Intent chat = next(start(LoginActivity.class, next), ChatActivity.class);
        assertEquals(number, chat.getStringExtra("HX_USER_NAME"));
        ChatActivity act = start(ChatActivity.class, chat);
        ((EditText) act.findViewById(R.id.et_message)).setText("婚车几点到？");
        click(act, R.id.btn_send);

        ListView list = act.findViewById(R.id.lv_message);
        TextView last = (TextView) list.getChildAt(list.getChildCount() - 1);
        // The check uses endsWith, so the last row only has to end with the typed text and may
        // carry a prefix before it.
        assertTrue(last.getText().toString().endsWith("婚车几点到？"));
    }
}
