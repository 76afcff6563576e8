/*
 * Dialog click handler used when location is forbidden. It opens HTML5WebView with
 * CoreContext.locationPageUrl as the baseURL extra, for whichever button was clicked, since which
 * is not checked.
 */
package cn.callalin.android.core.location;

import android.content.DialogInterface;
import android.content.Intent;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.app.CoreContext;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final LocateListener parent;

    OpenSettingsListener(LocateListener parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(CoreContext.getApplication(), HTML5WebView.class);
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("baseURL", CoreContext.locationPageUrl);
        CoreContext.getApplication().startActivity(intent);
    }
}
