// Stand-in for ShareSDK's QQ platform class (a sign-in service, not served): its name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
