package com.zennerel.app.common;

/**
 * The hosts are settings: the system property zennerel.host (default this machine, port 8080)
 * names the backend, which also serves the web pages, the image uploads and the chat token.
 */
public class Constants {

    private static final String HOST = System.getProperty("zennerel.host", "http://127.0.0.1:8080");

    public static final String TEST_TOKEN = "mdd-test-token";

    public static String BASE_URL = HOST + "/";

    public static String WEBLINK_HOST = HOST;

    public static String QINIU_BASEURL = HOST + "/qiniu";

    public static String QINIU_UPLOAD_HOST = HOST;

    public static final String ZONE = "mdd";

    public static final String RY_APP_KEY = "mdd-ry-app-key";

    public static final String RY_APP_SECRET = "mdd-ry-app-secret";

    public static String RY_TOKEN_URL = HOST + "/user/getToken.json";

    /**
     * True starts the ground-promotion shell (DtMainActivity) instead of MainActivity.
     */
    public static boolean IS_USE_LOACL_DATA = Boolean.getBoolean("zennerel.local_data");
}
