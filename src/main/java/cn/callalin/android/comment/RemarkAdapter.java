/*
 * Feeds RemarkActivity.remarks to the remark list as one non-clickable row per remark. It reads
 * the activity's list directly, so calling notifyDataSetChanged after a change is enough to
 * refresh. Rows are recycled: a row is inflated only when Android passes no old view, and its
 * TextView is kept in a ViewHolder tag so reuse skips findViewById.
 */
package cn.callalin.android.comment;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.timeutil.CommentTimeFormatter;

class RemarkAdapter extends BaseAdapter {
    final RemarkActivity activity;

    public RemarkAdapter(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.remarks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, LayoutIds.cmt__view_remark, null);
            holder.contentText = (TextView) convertView.findViewById(ViewIds.view_remark_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RemarkEntity entity = activity.remarks.get(position);
        // Builds one HTML string from the nickname, the remark text and the relative time, with
        // the nickname and the time each in its own font color, and Html.fromHtml turns it into
        // styled text.
        holder.contentText.setText(Html.fromHtml("<font color=#2d8ae6>" + entity.getNickname()
                + "</font>：" + entity.getRemark() + "   <font color=#a09f9f>"
                + CommentTimeFormatter.formatTimeAgo(entity.getUpdateTime())
                + "</font>"));

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position turns off clicks and selection on all rows.
        return false;
    }


}
