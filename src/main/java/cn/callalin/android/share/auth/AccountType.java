/*
 * Lists the account sources. Each carries a fixed string, which ThirdPartyLoginTask sends as the
 * thirdParty form field.
 */
package cn.callalin.android.share.auth;

public enum AccountType {
    Callalin("callalin"),
    WeiXinFriend("weixin-friend"),
    WeiXin("weixin-quan"),
    Sina("sina-weibo"),
    QQWeibo("tenc-weibo"),
    QQFriend("qq-friend"),
    QZone("qq-space");

    /**
     * Package-private, so ThirdPartyLoginTask reads it directly.
     */
    final String value;

    private AccountType(String value) {
        this.value = value;
    }

    /**
     * Matches on the constant name (e.g. "Sina"), not on value ("sina-weibo"). An unknown, empty
     * or null name falls back to QZone.
     */
    public static AccountType fromName(String name) {
        AccountType[] types = values();
        int length = types.length;

        for(int i = 0; i < length; ++i) {
            AccountType type = types[i];
            if(type.name().equals(name)) {
                return type;
            }
        }
        // 默认返回QZone
        return QZone;
    }

    public String getValue() {
        return this.value;
    }

}
