// Stand-in for ShareSDK's TencentWeibo platform class (a sign-in service, not served): its name only.
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
