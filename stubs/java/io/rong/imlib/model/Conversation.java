// Stand-in for RongCloud's io.rong.imlib.model.Conversation.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE
    }
}
