package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthManager;
import cn.callalin.android.share.auth.account.model.ProfileInfo;

class BindAccountClickListener implements View.OnClickListener {

    final ActivityAccount activity;

    final AccountInfo result;

    final Dialog dialog;

    BindAccountClickListener(ActivityAccount account, AccountInfo accountInfo, Dialog dialog) {
        this.activity = account;
        this.result = accountInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Avatar, gender and nickname are read from the activity at click time, not at
        // construction.
        ProfileInfo accountRequest = new ProfileInfo();
        accountRequest.setAvatar(activity.avatarUrl);
        accountRequest.setGender(activity.gender);
        accountRequest.setNickname(activity.nickname);
        // Uses the access token of the AccountInfo given at construction. The held dialog is not
        // dismissed here.
        AuthManager.getInstance().bindAccountInfo(result.getAccessToken(), accountRequest,
                new BindAccountCallback(this));
    }
}
