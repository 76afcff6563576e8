/*
 * Keeps one current account for the process and persists it in the "_AuthManager.db" preferences.
 * getInstance builds the singleton on first call and loads the account: stored preferences first,
 * then the older "AccountManager.db" JSON, which is migrated when found. An account found expired
 * at that point is dropped. login either opens the Callalin login screen or starts ShareSDK
 * authorization; its listener later leads to parseAccount, which derives the expiry, saves and
 * returns the account. saveAccount and bindAccountInfo update both the in-memory account and
 * preferences.
 */
package cn.callalin.android.share.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import cn.callalin.android.share.auth.account.api.PhoneAccountApi;
import cn.callalin.android.share.auth.account.model.Gender;
import cn.callalin.android.share.auth.account.model.ProfileInfo;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.json.JSONObject;

public class AuthManager {
    /**
     * Created lazily in getInstance under the class lock, and that lock covers only creation.
     * currentAccount has no lock of its own.
     */
    private static AuthManager instance;
    /**
     * Null when logged out or when the account was expired at load time. getAccount hands out this
     * same object, so changes made through its setters are not persisted until saveAccount runs.
     */
    private AccountInfo currentAccount;

    private AuthManager() {
    }

    public static synchronized AuthManager getInstance() {
        if(instance == null) {
            instance = new AuthManager();
            // Loading happens inside the synchronized method, so concurrent first callers wait
            // until the account is read rather than see an instance with no account loaded yet.
            instance.loadAccount();
        }

        return instance;
    }

    /**
     * Maps an account type to its ShareSDK platform. WeiXin goes to Wechat and WeiXinFriend to
     * WechatMoments. Callalin has no platform and falls to the QZone default, but login never asks
     * for it.
     */
    private Platform getPlatform(Context context, AccountType type) {
        // A null type would throw here, which is why login replaces null before reaching this.
        switch(type) {
            case QZone:
                return ShareSDK.getPlatform(context, QZone.NAME);
            case QQFriend:
                return ShareSDK.getPlatform(context, QQ.NAME);
            case QQWeibo:
                return ShareSDK.getPlatform(context, TencentWeibo.NAME);
            case Sina:
                return ShareSDK.getPlatform(context, SinaWeibo.NAME);
            case WeiXin:
                return ShareSDK.getPlatform(context, Wechat.NAME);
            case WeiXinFriend:
                return ShareSDK.getPlatform(context, WechatMoments.NAME);
            default:
                return ShareSDK.getPlatform(context, QZone.NAME);
        }
    }

    /**
     * Turns null or empty into "" and trims everything else, so preferences never hold null
     * strings. A null token is therefore saved as "" and never as the "null" marker.
     */
    private static String trimOrEmpty(String text) {
        return StringUtils.isEmpty(text) ? "" : text.trim();
    }

    /**
     * Does nothing when no activity is in front. The Callalin login path never reports through an
     * AuthCallback either way.
     */
    private void startLoginActivity() {
        // Uses the foreground activity as the Context, so the Intent needs no new-task flag.
        Activity activity = CoreContext.currentActivity;
        if (activity != null) {
            activity.startActivity(new Intent(activity, ActivitySelectLogin.class));
        }
    }

    private void loadAccount() {
        AccountInfo account = this.readLocalAccount();
        if(account == null) {
            // The legacy store is consulted only when the new one has no account. Once saved,
            // readLocalAccount finds the account on later starts, so the legacy JSON is not read
            // again.
            account = this.readLegacyAccount();
            if(account != null) {
                this.saveAccount(account);
            }
        }

        // An account whose expiry time has passed counts as logged out
        if(account != null && account.getExpiredTime() > 0L && System.currentTimeMillis() > account.getExpiredTime()) {
            // Only a positive expiry is enforced. The -1 default keeps an account with no limit,
            // while an expiry one millisecond in the past clears it here. An expired account stays
            // in preferences, and a migrated one is written out before this check.
            account = null;
        }

        // saveAccount above already set currentAccount, so this final assignment is what applies
        // the expiry result.
        this.currentAccount = account;
    }

    /**
     * Only the literal token string "null" (also the default when
     * the key is missing) means no account. An empty stored token still yields an account.
     */
    private AccountInfo readLocalAccount() {
        Context context = CoreContext.getApplication();
        // Same file name and private mode as saveAccount, so the keys read here must match the
        // ones it writes.
        SharedPreferences preferences = context.getSharedPreferences("_AuthManager.db", Context.MODE_PRIVATE);
        String accessToken = preferences.getString("accessToken", "null");
        AccountInfo accountInfo;
        if("null".equals(accessToken)) {
            accountInfo = null;
        } else {
            accountInfo = new AccountInfo();
            accountInfo.setAccessToken(accessToken);
            // Defaults apply per missing key: "示例用户" for nickname, "北京" for city, -1 for both
            // times, false for the sync flag and "" for other strings.
            accountInfo.setNickname(preferences.getString("nickname", "示例用户"));
            // saveAccount writes the type with String.valueOf, i.e. its constant name, which is
            // what fromName matches.
            accountInfo.setAccountType(AccountType.fromName(preferences.getString("accountType", "")));
            accountInfo.setExpiredTime(preferences.getLong("expiredTime", -1L));
            accountInfo.setAvatar(preferences.getString("avatar", ""));
            accountInfo.setBirthday(preferences.getString("birthday", ""));
            accountInfo.setCity(preferences.getString("city", "北京"));
            accountInfo.setCreateTime(preferences.getLong("createTime", -1L));
            accountInfo.setDescription(preferences.getString("description", ""));
            accountInfo.setGender(preferences.getString("gender", ""));
            accountInfo.setHomePage(preferences.getString("homePage", ""));
            accountInfo.setOpenId(preferences.getString("openId", ""));
            accountInfo.setCallalinId(preferences.getString("callalinId", ""));
            accountInfo.setLastSyncError(preferences.getBoolean("lastSyncError", false));
        }

        return accountInfo;
    }

    private AccountInfo readLegacyAccount() {
        // A null or empty stored string skips parsing and returns null.
        String json = StringUtils.getPreference("AccountManager.db", "AccountManagerKey", null);
        if(StringUtils.isNotEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                AccountInfo account = new AccountInfo();
                // The legacy JSON carries no type, so every migrated account becomes QZone.
                account.setAccountType(AccountType.QZone);
                account.setAccessToken(StringUtils.optString(object, "accessToken"));
                account.setAvatar(StringUtils.optString(object, "avatar"));
                account.setNickname(StringUtils.optString(object, "nickname"));
                account.setGender(StringUtils.optString(object, "gender"));
                account.setBirthday(StringUtils.optString(object, "birthday"));
                account.setDescription(StringUtils.optString(object, "description"));
                account.setHomePage(StringUtils.optString(object, "homePage"));
                account.setCity(StringUtils.optString(object, "city", "北京"));
                account.setCreateTime(object.optLong("createTime"));
                // The expiry comes from a separate "token_date" store keyed by the access token
                // itself. It is -1 when absent, which loadAccount treats as no limit.
                account.setExpiredTime(StringUtils.getPreference("token_date", account.getAccessToken(), -1L));
                return account;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Called with the data object of a successful server login. It saves the result as the current
     * account before returning it.
     */
    public AccountInfo parseAccount(JSONObject object, AccountType type) {
        AccountInfo account = new AccountInfo();
        account.setAccountType(type);
        // The Callalin server names its token "authToken"; other types use "accessToken".
        if(type == AccountType.Callalin) {
            account.setAccessToken(object.optString("authToken"));
        } else {
            account.setAccessToken(object.optString("accessToken"));
        }

        account.setCallalinId(object.optString("callalinId"));
        account.setAvatar(object.optString("avatar"));
        account.setNickname(object.optString("nickname"));
        String gender = StringUtils.optString(object, "gender");
        // An absent or empty gender becomes Gender.Female's value, matching ThirdPartyLoginTask,
        // which sends Female unless gender is "m".
        account.setGender(StringUtils.isEmpty(gender) ? Gender.Female.getValue() : gender);
        account.setBirthday(StringUtils.optString(object, "birthday"));
        account.setDescription(StringUtils.optString(object, "description"));
        account.setHomePage(StringUtils.optString(object, "homePage"));
        account.setCity(StringUtils.optString(object, "city"));
        // Expire a week before the server does, but keep at least one day
        int days = object.optInt("expiredDays") - 7;
        // expiredDays 10 leaves 3 days and 8 leaves 1. At 7 or below the result is 0 or less and
        // is raised to 1.
        if(days <= 0) {
            days = 1;
        }

        // The long literal keeps the product from overflowing int. expiredDays 30 gives 23 days,
        // 1,987,200,000 ms, and int arithmetic would overflow from 25 days. A missing expiredDays
        // (0) gives 1 day.
        account.setExpiredTime(System.currentTimeMillis() + days * 86400000L);
        // A fresh server login clears any earlier sync error flag.
        account.setLastSyncError(false);
        // Saving before returning makes the account current and persisted by the time the caller's
        // onSuccess sees it.
        this.saveAccount(account);
        return account;
    }

    /**
     * A null type means Callalin. The Callalin path only opens the login screen and never uses
     * callback. Other types report through PlatformAuthListener once authorize finishes.
     */
    public void login(AccountType type, AuthCallback callback) {
        if(type == null) {
            type = AccountType.Callalin;
        }
        if(type == AccountType.Callalin) {
            startLoginActivity();
        } else {
            // The platform is looked up with the application Context, not an activity.
            Platform platform = getPlatform(CoreContext.getApplication(), type);
            platform.SSOSetting(false);
            // A fresh listener per call carries this manager, the callback (replaced by a no-op
            // when null) and the type, so each authorize reports to its own caller.
            platform.setPlatformActionListener(new PlatformAuthListener(this, callback, type));
            // Returns at once. The outcome arrives later through the listener, not as a return
            // value.
            platform.authorize();
        }
    }

    public void loginDefault(AuthCallback callback) {
        // Always takes the QZone path, so it never opens the Callalin screen.
        this.login(AccountType.QZone, callback);
    }

    /**
     * Replaces the in-memory account first, then writes every field under the keys
     * readLocalAccount reads.
     */
    public void saveAccount(AccountInfo account) {
        this.currentAccount = account;
        SharedPreferences.Editor editor = CoreContext.getApplication().getSharedPreferences("_AuthManager.db", Context.MODE_PRIVATE).edit();
        editor.putString("accountType", String.valueOf(account.getAccountType()));
        editor.putString("accessToken", trimOrEmpty(account.getAccessToken()));
        editor.putLong("expiredTime", account.getExpiredTime());
        editor.putString("nickname", trimOrEmpty(account.getNickname()));
        editor.putString("gender", trimOrEmpty(account.getGender()));
        editor.putString("avatar", trimOrEmpty(account.getAvatar()));
        editor.putString("birthday", trimOrEmpty(account.getBirthday()));
        editor.putString("city", trimOrEmpty(account.getCity()));
        editor.putString("description", trimOrEmpty(account.getDescription()));
        editor.putString("homePage", trimOrEmpty(account.getHomePage()));
        editor.putString("openId", trimOrEmpty(account.getOpenId()));
        editor.putString("callalinId", trimOrEmpty(account.getCallalinId()));
        editor.putLong("createTime", account.getCreateTime());
        editor.putBoolean("lastSyncError", account.isLastSyncError());
        // commit writes synchronously, so the calling thread waits for the file write. Its boolean
        // result is ignored.
        editor.commit();
    }

    /**
     * Merges only non-empty avatar, gender and nickname from profile into the current account and
     * saves it, so empty values keep the old ones. The server update is sent regardless, even with
     * no account or a null profile, and the callback goes only to PhoneAccountApi.updateProfile.
     */
    public void bindAccountInfo(String token, ProfileInfo profile, AuthCallback callback) {
        if(this.currentAccount != null && profile != null) {
            if(StringUtils.isNotEmpty(profile.getAvatar())) {
                this.currentAccount.setAvatar(profile.getAvatar());
            }

            if(StringUtils.isNotEmpty(profile.getGender())) {
                this.currentAccount.setGender(profile.getGender());
            }

            if(StringUtils.isNotEmpty(profile.getNickname())) {
                this.currentAccount.setNickname(profile.getNickname());
            }

            this.saveAccount(this.currentAccount);
        }

        PhoneAccountApi.updateProfile(token, profile, callback);
    }

    /**
     * Expiry is checked only at load time, so during a run the returned account can outlive its
     * expiredTime.
     */
    public AccountInfo getAccount() {
        return this.currentAccount;
    }

}
