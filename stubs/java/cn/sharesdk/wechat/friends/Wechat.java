// Stand-in for ShareSDK's Wechat platform class (a sign-in service, not served): its name only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
