// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: keeps the user-info cache and opens conversations by intent.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public static final String ACTION_CONVERSATION = "io.rong.stub.CONVERSATION";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";
    private static final RongIM instance = new RongIM();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() {
        return instance;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        // Starts a fixed action with extras, whereas IMKit starts its conversation activity
        // through a URI that holds the conversation type and target id.
        Intent intent = new Intent(ACTION_CONVERSATION);
        intent.putExtra(EXTRA_CONVERSATION_TYPE, conversationType.name());
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
