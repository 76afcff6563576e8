/*
 * Receives the result of a ShareSDK authorize call started by AuthManager.login. On completion it
 * builds an AccountInfo from the platform's stored user data, with QQ avatar URLs taking
 * precedence. It then hands the account to ThirdPartyLoginTask through CoreContext.execute, which
 * reports success or failure later. Cancel and error report to the callback at once, then
 * broadcast an account action. Error also removes the platform's account first.
 */
package cn.callalin.android.share.auth;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

class PlatformAuthListener implements PlatformActionListener {
    /**
     * Package-private so ThirdPartyLoginTask can read the manager, callback and type directly.
     */
    AuthManager authManager;
    AuthCallback callback;
    AccountType accountType;

    public PlatformAuthListener(AuthManager authManager, AuthCallback callback, AccountType accountType) {
        this.authManager = authManager;
        this.callback = callback;
        this.accountType = accountType;
        if(this.callback == null) {
            this.callback = new EmptyAuthCallback(this);
        }

    }

    private AccountInfo buildAccount(AccountType type, Platform platform) {
        PlatformDb db = platform.getDb();
        String userId = db.getUserId();
        AccountInfo account = new AccountInfo();
        account.setOpenId(userId);
        account.setAccountType(type);
        account.setAvatar(db.getUserIcon());
        // An "iconQQ" value, when present, replaces the platform's generic user icon.
        String iconQQ = db.get("iconQQ");
        if(StringUtils.isNotEmpty(iconQQ)) {
            // Ask for the larger QQ avatar instead of the 40px one
            if(iconQQ.endsWith("/40")) {
                // For example ".../40" becomes ".../100": the last three characters "/40" are cut
                // and "/100" is appended.
                iconQQ = iconQQ.substring(0, iconQQ.length() - 3) + "/100";
            }

            account.setAvatar(iconQQ);
        }

        account.setGender(db.getUserGender());
        account.setNickname(db.getUserName());
        account.setBirthday(db.get("birthday"));
        account.setDescription(db.get("description"));
        account.setHomePage(db.get("snsUserUrl"));
        return account;
    }

    String getErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();
        if(StringUtils.isEmpty(message)) {
            message = "出异常了";
        }

        return message;
    }

    private void postAccount(AccountInfo account) {
        CoreContext.execute(new ThirdPartyLoginTask(this, account));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.callback.onCancel();
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        try {
            AccountInfo account = this.buildAccount(this.accountType, platform);
            if(result != null) {
                // A "figureurl_qq_2" entry in the result map overrides both avatars chosen in
                // buildAccount.
                Object figureUrl = result.get("figureurl_qq_2");
                if(figureUrl != null) {
                    account.setAvatar(figureUrl.toString());
                }
            }

            // onComplete does not call the callback on success. The result comes from the task
            // after the server replies.
            this.postAccount(account);
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(this.getErrorMessage(e));
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // The platform's account is removed before failure is reported, and the callback runs
        // before the broadcast.
        platform.removeAccount();
        this.callback.onFailure(this.getErrorMessage(throwable));
        DialogUtils.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
    }
}
