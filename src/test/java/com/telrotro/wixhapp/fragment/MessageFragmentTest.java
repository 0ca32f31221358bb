/*
 * Logs in, taps the first message category on the Message tab and starts the MessageAct it fired.
 * It checks that five notices load first, with 系统维护通知 at the top, and that one pull-up brings the
 * list to seven.
 */
package com.telrotro.wixhapp.fragment;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.notice.MessageAct;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Message tab opens the notices, which list the server's notices page by page (its
 * 客服消息 row is taken by ChatActivityTest).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFragmentTest extends AppTestSupport {

    @Test
    public void opensTheNoticesAndPagesThem() {
        login();
        MainActivity main = start(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.rv_message_category);
        // Row 0 of the categories is the one that opens the notices.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();

        MessageAct notices = start(MessageAct.class, next(main, MessageAct.class));
        RecyclerView list = notices.findViewById(R.id.rv_message);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("系统维护通知", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.article_title));
        pullUp(notices.findViewById(R.id.smart_refresh_layout));
        // 5 + 2 = 7: the second page adds two notices.
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
    }
}
