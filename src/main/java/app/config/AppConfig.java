/*
 * Holds build-time constants for the build's identity, the debug switch, the list page size and
 * third-party app credentials. Every field is static final, so other code reads the values
 * directly and they cannot change at runtime.
 */
package app.config;

/**
 * App config variables.
 */
public final class AppConfig {

    /** Enable debug mode. */
    public static final boolean debug = false;

    /** Current build type. */
    public static final String buildType = "release";

    /** Current flavor. */
    public static final String flavor = "rabbit";
    /**
     * The application id is the prefix reused by the permission names.
     */
    public static final String applicationId = "com.chat.shuangliao";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.0";
    public static final String extraInfo = "";
    // Page size
    public static final int pageSize = 20;

    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

}
