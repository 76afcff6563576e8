/*
 * Watches for content changes on behalf of the main activity. On each change it hands a new
 * ContentChangeTask to CoreContext.execute, so building and uploading the event data runs through
 * that executor.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.database.ContentObserver;
import android.os.Handler;

import cn.callalin.android.core.app.CoreContext;

class ContentChangeObserver extends ContentObserver {
    final MainActivity activity;

    public ContentChangeObserver(MainActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        CoreContext.execute(new ContentChangeTask(this));
    }
}
