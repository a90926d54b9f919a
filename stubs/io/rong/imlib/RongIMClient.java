package io.rong.imlib;

/**
 * STAND-IN for the chat SDK's client types (the chat service can't be had here): the connect
 * callback and the codes it reports.
 */
public class RongIMClient {

    public enum ErrorCode {
        RC_NET_UNAVAILABLE, RC_CONN_USER_BLOCKED
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallbackEx {

        public abstract void OnDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
