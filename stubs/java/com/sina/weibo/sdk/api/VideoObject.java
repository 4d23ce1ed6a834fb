// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.api.VideoObject.
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
