package cn.callalin.android.share.auth.account.activity;

import android.view.View;
import android.widget.AdapterView;

import com.b.a.b.f_2;
import com.b.a.b.g_2;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAccount activity;

    AccountItemClickListener(ActivityAccount account) {
        this.activity = account;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = parent.getItemAtPosition(position).toString();
        // Loads the chosen URL into the avatar view, with CircleImageLoadListener rounding the
        // result.
        g_2.a().a(url, activity.avatarView, new f_2()
                .a(true).b(true).a(), new CircleImageLoadListener(this));
        activity.onClick(activity.avatarView);
        // avatarUrl is set after activity.onClick, so that handler still sees the previous URL.
        activity.avatarUrl = url;
    }
}
