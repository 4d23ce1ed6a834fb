// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.api.WeiboMessage.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
