// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.constant.WBConstants.
package com.sina.weibo.sdk.constant;

public class WBConstants {
    public static class Response {
        public static final String ERRCODE = "_weibo_resp_errcode";
        public static final String ERRMSG = "_weibo_resp_errstr";
    }

    public static class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;
    }
}
