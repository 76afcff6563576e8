/*
 * Each public method names one server method and its form fields, then returns at once. request
 * turns the fields into a form and gives an AccountRequestTask to CoreContext.execute, so the
 * callback is the only result. PhoneAccountApi sends its calls through the same request. The
 * restore calls chain tokens: getCaptcha's sessionId goes to verifyCaptcha, its codeToken goes to
 * sendSmsCode and verifySmsCode, and that smsToken goes to resetPassword.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.app.CoreContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Phone binding and password restore on the account host. Each call posts a form to
 * /api/open/account/&lt;method&gt;.htm on a worker thread and answers through the callback there.
 */
public class AccountApi {
    /**
     * A call's URL is this base, the method name and .htm, e.g. getCaptcha posts to BASE_URL +
     * "getCaptcha.htm".
     */
    static final String BASE_URL = "https://auth.service.example/api/open/account/";

    /**
     * data: bind (the number has an account), account (the number) and appName (where it was bound).
     */
    public static void checkPhoneBind(String phone, AccountCallback callback) {
        request("checkPhoneBind", callback, "phone", phone);
    }

    /**
     * password comes encoded by SignUtils.sign; data is the account, as AuthManager.parseAccount reads it.
     */
    public static void bindPhone(String phone, String openId, String thirdParty, String password, AccountCallback callback) {
        request("bindPhone", callback, "phone", phone, "openId", openId, "thirdParty", thirdParty, "password", password);
    }

    /**
     * data: sessionId, which verifyCaptcha sends back, and imageUrl of the captcha image.
     */
    public static void getCaptcha(AccountCallback callback) {
        // No fields, so an empty form is posted.
        request("getCaptcha", callback);
    }

    /**
     * data: codeToken, which sendSmsCode and verifySmsCode send.
     */
    public static void verifyCaptcha(String sessionId, String captcha, AccountCallback callback) {
        request("verifyCaptcha", callback, "sessionId", sessionId, "captcha", captcha);
    }

    /**
     * Error code -1982 when the captcha's sends are used up.
     */
    public static void sendSmsCode(String codeToken, String phone, AccountCallback callback) {
        request("sendSmsCode", callback, "codeToken", codeToken, "phone", phone);
    }

    /**
     * data: smsToken, which resetPassword sends.
     */
    public static void verifySmsCode(String smsCode, String codeToken, AccountCallback callback) {
        request("verifySmsCode", callback, "smsCode", smsCode, "codeToken", codeToken);
    }

    /**
     * password comes encoded by SignUtils.sign.
     */
    public static void resetPassword(String smsToken, String phone, String password, AccountCallback callback) {
        request("resetPassword", callback, "smsToken", smsToken, "phone", phone, "password", password);
    }

    /**
     * pairs are names and values in turn; a null value is sent empty.
     */
    static void request(String method, AccountCallback callback, String... pairs) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Names sit at even indexes with their values after them; an odd count reads past the end
        // of pairs and throws.
        for (int i = 0; i < pairs.length; i += 2) {
            // e.g. bindPhone with a null openId posts openId as an empty field.
            params.add(new BasicNameValuePair(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]));
        }
        // Only the task is created here; the network call and the parsing happen when CoreContext
        // runs it.
        CoreContext.execute(new AccountRequestTask(BASE_URL + method + ".htm", params, callback));
    }
}
