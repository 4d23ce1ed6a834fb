// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.api.MusicObject.
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
