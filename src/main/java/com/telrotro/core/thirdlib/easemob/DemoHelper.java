/*
 * Sets up the helpdesk chat client and wires its UI hooks: sender nickname and avatar rendering,
 * notification text, and the activity opened from a notification. It also installs one message
 * listener. That listener forwards ticket-status and comment events to ListenerManager and turns
 * score requests into invite-comment messages. init must succeed before pushActivity, popActivity
 * or getNotifier are called, because _uiProvider is only assigned inside the success branch of
 * init.
 */
package com.telrotro.core.thirdlib.easemob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.util.Log;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.notice.ChatActivity;

import java.util.List;

import org.json.JSONObject;

public class DemoHelper {
    private static final String TAG = "DemoHelper";
    /**
     * Created eagerly when the class loads; getInstance just returns this field.
     */
    public static DemoHelper instance = new DemoHelper();

    private Context appContext;
    /**
     * Assigned by registerEventListener and then handed to the chat manager.
     */
    protected ChatManager.MessageListener messageListener = null;

    /**
     * Stays null until ChatClient init succeeds, so every method that dereferences it depends on a
     * successful init call.
     */
    private UIProvider _uiProvider;
    private ChatClient.ConnectionListener connectionListener;
    /**
     * Read by getLaunchIntent; while true, tapping a notification yields a null intent.
     */
    public boolean isVideoCalling;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        return instance;
    }

    /**
     * The context is kept for later use, and the options object is configured before it is passed
     * to ChatClient.init. On failure nothing else is registered: no profile provider, no notifier
     * hooks and no message listener.
     */
    public void init(Context context) {
        appContext = context;

        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");

        // Each call returns the same options, so the chain turns on agent typing state, visitor
        // wait count and message prediction in one statement.
        options.showAgentInputState().showVisitorWaitCount().showMessagePredict();
        options.setConsoleLog(false);

        boolean success = ChatClient.getInstance().init(context, options);
        if (success) {
            _uiProvider = UIProvider.getInstance();
            _uiProvider.init(context);
            // The providers go in before the listeners, so notification hooks exist by the time
            // the first message is handled.
            setEaseUIProvider(context);
            setGlobalListeners();
        }
    }

    private void setEaseUIProvider(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                // For received messages, the text starts as the sender id and is replaced by the
                // agent nickname when one is present. For sent messages, only the avatar is reset
                // and the text view is left as it was.
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (textView != null) {
                        textView.setText(message.from());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            textView.setText(agentInfo.getNickname());
                        }
                    }
                    if (imageView != null) {
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String url = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.startsWith("http")) {
                                    url = "http:" + url;
                                }
                                // Shows the default avatar while loading, caches all variants on
                                // disk, and crops the image to a circle.
                                RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.hd_default_avatar).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
                                Glide.with(context).load(url).apply(requestOptions).into(imageView);
                            } else {
                                imageView.setImageResource(R.drawable.hd_default_avatar);
                            }
                        } else {
                            imageView.setImageResource(R.drawable.hd_default_avatar);
                        }
                    }
                } else {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.hd_default_avatar);
                    }
                }
            }
        });

        _uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {

            @Override
            public String getTitle(Message message) {
                return null;
            }

            @Override
            public int getSmallIcon(Message message) {
                // return default
                return 0;
            }

            @Override
            public String getDisplayedText(Message message) {
                // be used on notification bar, different text according the message type.
                String digest = CommonUtils.getMessageDigest(message, context);
                // Only text messages are rewritten. Any bracketed token with two or three inner
                // characters is swapped for the expression string, so "hi [abc]" becomes "hi "
                // followed by that resource text.
                if (message.getType() == Message.Type.TXT) {
                    digest = digest.replaceAll("\\[.{2,3}\\]", context.getString(R.string.noti_text_expression));
                }
                // The notification line is the sender id, a colon, and the digest.
                return message.from() + ": " + digest;

            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                return null;

            }

            @Override
            public Intent getLaunchIntent(Message message) {
                // you can set what activity you want display when user click the notification
                Intent intent = null;
                if (!isVideoCalling) {
                    // 默认点击以后要跳转到的页面
                    Conversation conversation = ChatClient.getInstance().chatManager().getConversation(message.from());
                    String nickname = conversation.officialAccount() != null ? conversation.officialAccount().getName() : null;
                    intent = new IntentBuilder(context).setTargetClass(ChatActivity.class).setServiceIMNumber(conversation.conversationId()).setTitleName(nickname).setShowUserNick(true).build();
                }
                return intent;

            }
        });
    }

    private void setGlobalListeners() {
        // Installs the message listener only after init has succeeded, since setGlobalListeners is
        // called only from the success branch of init.
        registerEventListener();

        IntentFilter callFilter = new IntentFilter(ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());
    }

    protected void registerEventListener() {
        // Every call creates a new listener object and adds it to the chat manager.
        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    com.hyphenate.helpdesk.util.Log.d(TAG, "onMessageReceived id : " + message.messageId());
                    // Notification messages are forwarded only when their event name is one of the
                    // two ticket events; other notifications are dropped silently.
                    if (MessageHelper.isNotificationMessage(message)) {
                        String eventName = getEventNameByNotification(message);
                        if (!TextUtils.isEmpty(eventName)) {
                            if (eventName.equals("TicketStatusChangedEvent") || eventName.equals("CommentCreatedEvent")) {
                                JSONObject info = null;
                                try {
                                    // A missing weichat, event or ticket object is logged, and
                                    // listeners then receive a null payload.
                                    info = message.getJSONObjectAttribute("weichat").getJSONObject("event").getJSONObject("ticket");
                                } catch (Exception e) {
                                    Log.d(TAG, "no ticket in " + eventName + ": " + e.getMessage());
                                }
                                // Registered listeners receive the event name and the ticket
                                // object, which is null when extraction failed.
                                ListenerManager.getInstance().sendBroadCast(eventName, info);
                            }

                        }
                    } else {
                        // The flag is cleared after the invite-comment message is created, so the
                        // same Message object does not trigger a second invite.
                        if (message.isNeedToScore()) {
                            MessageHelper.createInviteCommentMsg(message, ""); // 如果有邀评需求，根据站点配置创建对应的消息
                            message.setIsNeedToScore(false);
                        }
                    }
                }
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                for (Message message : messages) {
                    com.hyphenate.helpdesk.util.Log.d(TAG, "收到透传消息");
                    //获取消息body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.body();
                    String action = cmdMsgBody.action();//获取自定义action
                    Log.d(TAG, String.format("透传消息: action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Walks the nested path weichat, then event, then eventName. It returns null when any level is
     * absent, and also when a JSON error occurs, after printing that error's stack trace.
     */
    public String getEventNameByNotification(Message message) {
        try {
            JSONObject weichat = message.getJSONObjectAttribute("weichat");
            if (weichat != null) {
                if (weichat.has("event")) {
                    JSONObject event = weichat.getJSONObject("event");
                    if (event != null) {
                        if (event.has("eventName")) {
                            return event.getString("eventName");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void pushActivity(Activity activity) {
        // Delegates to the UI provider, which must have been set by a successful init.
        _uiProvider.pushActivity(activity);
    }

    public void popActivity(Activity activity) {
        _uiProvider.popActivity(activity);
    }

    public Notifier getNotifier() {
        return _uiProvider.getNotifier();
    }
}
