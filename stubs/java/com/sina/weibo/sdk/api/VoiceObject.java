// Stand-in for Sina Weibo SDK's com.sina.weibo.sdk.api.VoiceObject.
package com.sina.weibo.sdk.api;

public class VoiceObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
