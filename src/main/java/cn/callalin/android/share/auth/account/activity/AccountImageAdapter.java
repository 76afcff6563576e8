/*
 * Feeds the activity's avatarUrls list to an AdapterView. Each row inflates an image item and
 * shows the default head drawable. It then asks the shared ImageLoader to fetch the URL at that
 * position, caching it in memory and on disk. AvatarLoadListener replaces the placeholder with a
 * rounded copy of the bitmap.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.callalin.android.share.Drawables;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.share.LayoutRes;

class AccountImageAdapter extends BaseAdapter {

    final ActivityAccount activity;

    AccountImageAdapter(ActivityAccount activity) {
        this.activity = activity;
    }

    /**
     * Reads straight from the activity's list, so pos must lie between 0 and getCount() - 1.
     */
    public String getAvatarUrlAt(int pos) {
        return activity.avatarUrls.get(pos);
    }

    @Override
    public int getCount() {
        return activity.avatarUrls.size();
    }

    @Override
    public Object getItem(int pos) {
        return getAvatarUrlAt(pos);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(parent.getContext(), LayoutRes.item_image_view, null);
        final ImageView imageView = (ImageView) convertView.findViewById(ViewIds.iv_image);
        // The placeholder stays if the load fails or is cancelled, because AvatarLoadListener does
        // nothing in those cases.
        imageView.setImageResource(Drawables.login_account_def_head);
        // The row's own ImageView goes to the listener, so the rounded result lands in this row.
        ImageLoader.getInstance().displayImage(activity.avatarUrls.get(position), imageView, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build(), new AvatarLoadListener(this, imageView));
        return convertView;
    }
}
