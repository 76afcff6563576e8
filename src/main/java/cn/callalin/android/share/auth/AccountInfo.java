/*
 * Plain mutable holder for one signed-in account: platform type, ids, token, expiry and profile
 * fields, with a getter and setter per field and no checks. AuthManager fills it from stored
 * preferences, legacy JSON or a server reply, and writes every field back to preferences.
 * PlatformAuthListener fills it from a ShareSDK platform's user data before the server login.
 */
package cn.callalin.android.share.auth;

public class AccountInfo {
    /**
     * Stored under its constant name. A null type is saved as "null" and read back as QZone.
     */
    private AccountType accountType;
    /**
     * The platform's user id, taken from PlatformDb in PlatformAuthListener and sent to the server
     * as openId. parseAccount never sets it, so a server-parsed account saves "".
     */
    private String openId;
    /**
     * For Callalin accounts this holds the server's "authToken". The stored string "null" is read
     * back as no account.
     */
    private String accessToken;
    /**
     * Absolute epoch milliseconds. loadAccount enforces it only when positive, so the -1 default
     * means no limit.
     */
    private long expiredTime;
    private String nickname;
    /**
     * parseAccount stores Gender.Female's value when the reply has none, and ThirdPartyLoginTask
     * treats only "m" as male.
     */
    private String gender;
    private String avatar;
    private String birthday;
    /**
     * Defaults to "北京" when missing from stored preferences or legacy JSON.
     */
    private String city;
    private String description;
    private String homePage;
    /**
     * Filled only from the server's "callalinId" field in parseAccount.
     */
    private String callalinId;
    /**
     * Read back as -1 when the stored key is missing.
     */
    private long createTime;
    /**
     * parseAccount resets it to false on each server login, and saveAccount persists it.
     */
    private boolean lastSyncError;

    public AccountType getAccountType() {
        return this.accountType;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setLastSyncError(boolean lastSyncError) {
        this.lastSyncError = lastSyncError;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getExpiredTime() {
        return this.expiredTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return this.gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return this.city;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getDescription() {
        return this.description;
    }

    public void setCallalinId(String callalinId) {
        this.callalinId = callalinId;
    }

    public String getHomePage() {
        return this.homePage;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public boolean isLastSyncError() {
        return this.lastSyncError;
    }

    public String getCallalinId() {
        return this.callalinId;
    }
}
