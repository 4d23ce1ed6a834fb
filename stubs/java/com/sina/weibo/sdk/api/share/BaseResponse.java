// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.api.share.BaseResponse.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
