package io.rong.imlib.model;

/**
 * STAND-IN for the chat SDK's conversation types.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
