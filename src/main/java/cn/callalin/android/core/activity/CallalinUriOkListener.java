package cn.callalin.android.core.activity;

import android.content.DialogInterface;
import android.net.Uri;

import cn.callalin.android.core.utils.StringUtils;

class CallalinUriOkListener implements DialogInterface.OnClickListener {
    final HTML5WebView view;
    final String url;

    CallalinUriOkListener(HTML5WebView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only non-empty URLs starting with "callalin" go to the view; when the view handles one,
        // this listener does not dismiss the dialog.
        if ((StringUtils.isNotEmpty(this.url)) && (this.url.startsWith("callalin"))) {
            this.view.handleCallalinUri(Uri.parse(this.url));
        } else {
            dialog.dismiss();
        }
    }
}
