/*
 * On click, gathers the avatar URL, gender and nickname picked in ActivityAccount into a
 * ProfileInfo. It submits them with the account's access token through AuthManager, and
 * BindAccountCallback handles the reply.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthManager;
import cn.callalin.android.share.auth.account.model.ProfileInfo;

class BindAccountClickListener implements View.OnClickListener {

    final ActivityAccount activity;

    final AccountInfo account;

    final Dialog dialog;

    BindAccountClickListener(ActivityAccount activity, AccountInfo account, Dialog dialog) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Values are read at click time, so the latest choices from the avatar and gender
        // listeners are the ones sent.
        ProfileInfo profile = new ProfileInfo();
        profile.setAvatar(activity.avatarUrl);
        profile.setGender(activity.gender);
        profile.setNickname(activity.nickname);
        AuthManager.getInstance().bindAccountInfo(account.getAccessToken(), profile,
                new BindAccountCallback(this));
    }
}
