/*
 * When an avatar in the list is tapped, loads that URL into the activity's avatarView as a circle
 * and calls the activity's onClick with avatarView. It then records the URL as avatarUrl, which
 * BindAccountClickListener later sends.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAccount activity;

    AccountItemClickListener(ActivityAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the URL string returned by AccountImageAdapter.getItem.
        String url = parent.getItemAtPosition(position).toString();
        ImageLoader.getInstance().displayImage(url, activity.avatarView, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build(), new CircleImageLoadListener(this));
        activity.onClick(activity.avatarView);
        activity.avatarUrl = url;
    }
}
