package cn.callalin.android.core.activity;

import android.content.DialogInterface;
import android.net.Uri;

import cn.callalin.android.core.utils.StringUtils;

class CallalinUriCancelListener implements DialogInterface.OnClickListener {
    final HTML5WebView view;
    final String url;

    CallalinUriCancelListener(HTML5WebView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same rule as the OK button: a "callalin" URL goes to the view, and anything else,
        // including null, just dismisses the dialog.
        if ((StringUtils.isNotEmpty(this.url)) && (this.url.startsWith("callalin"))) {
            this.view.handleCallalinUri(Uri.parse(this.url));
        } else {
            dialog.dismiss();
        }
    }
}
