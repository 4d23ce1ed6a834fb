/*
 * Constants shared by request code: the server host, port and share link prefixes, plus the string
 * and integer codes sent for praise, search, comment, member-setting and collect operations.
 */
package com.zennerel.app.sdk.protocol;

/**
 * 定义一些关于接口的字段数据
 */
public class ApiMacro {


    /** 远程服务器地址 */
    public static final String SERVER_IP = "www.app-host.example";
    /** 远程服务器端口号 */
    public static final int SERVER_PORT = 80;

    //分享视频地址的头url
    public static final String SHAREDVIDEO = "http://www.app-host.example/Share/video.html?aid=";

    //分享图文地址的头url
    public static final String SHAREDPICTURE = "http://www.app-host.example/Share/picture.html?pid=";

    //分享视频播放地址的头url
    public static final String SHARE_URL = "http://v.polyv.net/uc/video/getMp4?vid=";

    /**支付宝支付回调地址*/
    public static final String PAYRETADRESS="www.app-host.example/Api/alipay/notifyUrl";

    /**  点赞操作 */
    public static final String PRAISE_TYPE_VIDEO = "VIDEO_COMMENT_PRAISE_TYPE";
    public static final String PRAISE_TYPE_PICTURE = "PICTURE_COMMENT_PRAISE_TYPE";
    public static final String PRAISE_TYPE_CLASS_BILL = "VIDEO_COMMENT_PRAISE_TYPE";


    /**  0表示取消点赞，1表示点赞 */
    public static final int PRAISE_NO = 0;
    public static final int PRAISE_YES = 1 ;


    /** 搜索类型 */
    public static final String SEARCH_TYPE_VIDEO                    = "VIDEO_SEARCH_TYPE";
    /**
     * Search type codes are plain strings, so any code that compares against them must use these
     * exact texts.
     */
    public static final String SEARCH_TYPE_PICTURE                  = "PICTURE_SEARCH_TYPE";
    public static final String SEARCH_TYPE_LESSON                   = "LESSON_SEARCH_TYPE";

    /** 评论操作 */
    public static final String COMMENT_TYPE_VIDEO = "VIDEO_COMMENT_PRAISE_TYPE";
    public static final String COMMENT_TYPE_PICTURE = "PICTURE_COMMENT_PRAISE_TYPE";
    /**
     * The class-bill comment type uses a LESSON prefix, matching SEARCH_TYPE_LESSON rather than
     * the CLASS_BILL spelling of its name.
     */
    public static final String COMMENT_TYPE_CLASS_BILL = "LESSON_COMMENT_PRAISE_TYPE";

    /** 提交绑定的类型 */
    public static final String MEMBER_SETTING_TYPE_NICKNAME = "NICKNAME";
    /**
     * Member-setting types are the upper-case names of the profile field that a binding submission
     * changes.
     */
    public static final String MEMBER_SETTING_TYPE_PASSWORD = "PASSWORD";
    public static final String MEMBER_SETTING_TYPE_EMAIL = "EMAIL";
    public static final String MEMBER_SETTING_TYPE_SEX = "SEX";
    public static final String MEMBER_SETTING_TYPE_CUSTOM = "CUSTOM";

    /** 评论按类型 */
    /**按热门评论*/
    public  static final int COMMENT_ID_HOT=1;
    /**按最新评论*/
    public  static final int COMMENT_ID_NEW=2;

    /** 收藏操作 */
    /* 0，代表取消收藏，1，表示收藏 */
    public static final int COLLECT_CANCEL = 0;
    public static final int COLLECT_YES = 1 ;
    /**
     * String codes for collect and cancel, kept next to the integer COLLECT flags above.
     */
    public static final String OPERATION_COLLECT = "COLLECT_CODE";
    public static final String OPERATION_NO_COLLECT = "CANCEL_COLLECT_CODE";

}
