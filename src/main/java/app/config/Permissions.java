/*
 * Collects the custom permission name strings used for push message delivery in one nested holder
 * class. Callers reference them as constants instead of repeating the literals.
 */
package app.config;

public final class Permissions {

    /**
     * Every name except PUSH_MESSAGE is applicationId followed by .permission.; PUSH_MESSAGE puts
     * .push before .permission.
     */
    public static final class PushPermissions {

        public static final String RECEIVE_MSG = "com.chat.shuangliao.permission.RECEIVE_MSG";
        public static final String MIPUSH_RECEIVE = "com.chat.shuangliao.permission.MIPUSH_RECEIVE";
        public static final String PUSH_MESSAGE = "com.chat.shuangliao.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.chat.shuangliao.permission.C2D_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.chat.shuangliao.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.chat.shuangliao.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.chat.shuangliao.permission.PUSH_WRITE_PROVIDER";

    }

}
