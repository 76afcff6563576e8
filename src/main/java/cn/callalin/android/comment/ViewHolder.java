/*
 * Keeps a row's TextView in the row's tag, so RemarkAdapter.getView skips findViewById when the
 * row is reused.
 */
package cn.callalin.android.comment;

import android.widget.TextView;

class ViewHolder {
    public TextView contentText;
}
