// Stand-in for the Umeng share library (com.umeng.socialize), written for this project:
// the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    EMAIL,
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
