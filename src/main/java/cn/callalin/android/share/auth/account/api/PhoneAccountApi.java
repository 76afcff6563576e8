/*
 * Phone-account calls built on AccountApi.request. verifyPhone and register answer with the raw
 * data, while login and updateProfile wrap their AuthCallback in AuthAccountCallback.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.SignUtils;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.model.ProfileInfo;

/**
 * Accounts by phone number on the account host, through AccountApi's requests. register and login
 * take the typed password and send it encoded by SignUtils.sign, as bindPhone and resetPassword
 * are sent it, so that one account answers to one password on every path.
 */
public class PhoneAccountApi {

    /**
     * Error code -10002 when the number is registered already.
     */
    public static void verifyPhone(String phone, AccountCallback callback) {
        // Sends only the number; the callback gets the raw answer.
        AccountApi.request("verifyPhone", callback, "phone", phone);
    }

    public static void register(String phone, String password, AccountCallback callback) {
        // The caller's callback gets the raw register answer; unlike login, nothing is saved here.
        AccountApi.request("register", callback, "phone", phone, "password", SignUtils.sign(password));
    }

    /**
     * On success the account is saved by AuthManager.parseAccount and handed to onSuccess.
     */
    public static void login(String phone, String password, AuthCallback callback) {
        AccountApi.request("login", new AuthAccountCallback(callback, true), "phone", phone, "password", SignUtils.sign(password));
    }

    /**
     * Sends the profile's fields (empty ones leave the server's as they are); onSuccess gets the
     * current account.
     */
    public static void updateProfile(String token, ProfileInfo profile, AuthCallback callback) {
        // A null profile becomes an empty ProfileInfo, so avatar, gender and nickname then go out
        // as empty fields.
        ProfileInfo info = profile != null ? profile : new ProfileInfo();
        // authToken is sent as given; a null token also goes out empty.
        AccountApi.request("updateProfile", new AuthAccountCallback(callback, false), "authToken", token,
                "avatar", info.getAvatar(), "gender", info.getGender(), "nickname", info.getNickname());
    }
}
