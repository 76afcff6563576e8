/*
 * Runnable that sends the third-party profile to the login endpoint as form fields and acts on the
 * JSON reply. When success and data.bind are both true, it parses and saves the account through
 * AuthManager.parseAccount, calls onSuccess and broadcasts success. When bind is false, it opens
 * BindPhoneActivity with the openId and type and calls no callback. Otherwise it reports the
 * server message, or any exception's message, through onFailure.
 */
package cn.callalin.android.share.auth;

import android.content.Intent;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlBuilder;
import cn.callalin.android.share.auth.account.activity.BindPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ThirdPartyLoginTask implements Runnable {
    final PlatformAuthListener listener;
    final AccountInfo account;

    ThirdPartyLoginTask(PlatformAuthListener listener, AccountInfo account) {
        this.listener = listener;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            List list = new ArrayList();
            list.add(new BasicNameValuePair("thirdParty", account.getAccountType().value));
            list.add(new BasicNameValuePair("openId", account.getOpenId()));
            list.add(new BasicNameValuePair("nickname", account.getNickname()));
            list.add(new BasicNameValuePair("avatar", account.getAvatar()));
            list.add(new BasicNameValuePair("description", account.getDescription()));
            list.add(new BasicNameValuePair("homePage", account.getHomePage()));
            list.add(new BasicNameValuePair("birthday", account.getBirthday()));
            // Only the exact "m" maps to Male. Any other value, null included, is sent as Female.
            if("m".equals(account.getGender())) {
                list.add(new BasicNameValuePair("gender", "Male"));
            } else {
                list.add(new BasicNameValuePair("gender", "Female"));
            }

            StringBuilder builder = new StringBuilder("https://auth.service.example/api/third/login.htm");
            builder.append("?protocol=2");
            UrlBuilder.appendParams(builder, "4.3", null, true, null);
            JSONObject object = new JSONObject(HttpHelper.httpPost(builder.toString(), list));
            if(object.optBoolean("success")) {
                JSONObject data = object.optJSONObject("data");
                // A success reply without a data object makes data null and throws here, and the
                // catch below turns that into onFailure.
                if(data.optBoolean("bind")) {
                    // Parses the server's data, not the platform-built account, so the saved token
                    // and callalinId come from the server.
                    AccountInfo parsed = listener.authManager.parseAccount(data, listener.accountType);
                    listener.callback.onSuccess(parsed);
                    DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
                } else {
                    // Not bound yet: let the user bind a phone number first
                    Intent intent = new Intent(CoreContext.currentActivity, BindPhoneActivity.class);
                    intent.putExtra("bind_phone_open_id", account.getOpenId());
                    // The receiving side reads these extras by key, so both keys must stay exactly
                    // as spelled. The type travels as a Serializable enum.
                    intent.putExtra("bind_pnone_account_type", account.getAccountType());
                    CoreContext.currentActivity.startActivity(intent);
                }
            } else {
                // Uses the reply's "message", or "出错了" when it is absent.
                listener.callback.onFailure(StringUtils.optString(object, "message", "出错了"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.callback.onFailure(listener.getErrorMessage(e));
        }

    }
}
