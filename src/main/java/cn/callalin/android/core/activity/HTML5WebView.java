/*
 * Hosts one web page in an activity. onCreate wires the layout, turns on JavaScript and DOM
 * storage, registers WebPanel, gives the web view with its progress bar and tool bar to AdUtils,
 * sets the optional title and loads the URL from the intent. handleCallalinUri turns a call link
 * into a dialog queued on the UI thread, and a confirm link into a two-button dialog whose buttons
 * each carry a follow-up URL. The call dialog is kept in a field so the shared onClick can dismiss
 * it. That same onClick serves refresh, the dialog's cancel and both back buttons.
 */
package cn.callalin.android.core.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.LayoutRes;
import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.core.utils.AdUtils;
import cn.callalin.android.core.utils.StringUtils;

/**
 * The app's own web screen. It loads the extra "baseURL" under the extra "title"; AdUtils joins the
 * web helpers to it (progress, the back / forward / refresh tool bar, callalin: links and the
 * prompt("invoke", ...) bridge), and the page reaches the screen through WebPanel.
 * callalin://call?phone=..&event=.. asks to dial phone; callalin://confirm?message=..&ok=..&cancel=..
 * asks the user, then follows the callalin: URL of the button chosen.
 */
public class HTML5WebView extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * Only the newest call dialog is kept. A second showCallDialog replaces the reference, and
     * cancel then dismisses the newest one only.
     */
    private Dialog callDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.html5_web_view);
        this.webView = (WebView) findViewById(IdRes.webview);
        WebSettings settings = this.webView.getSettings();
        // JavaScript has to be on before the first page loads, or neither the page scripts nor the
        // webPanel bridge would run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The bridge is registered before loadUrl so the first page already sees it.
        this.webView.addJavascriptInterface(new WebPanel(this), "webPanel");
        new AdUtils(this, this.webView, (ProgressBar) findViewById(IdRes.webview_progress),
                findViewById(IdRes.html_tool_bar));
        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves the title text from the layout in place.
        if (StringUtils.isNotEmpty(title)) {
            ((TextView) findViewById(IdRes.top_title)).setText(title);
        }
        findViewById(IdRes.top_back).setOnClickListener(this);
        findViewById(IdRes.html_small_back_btn).setOnClickListener(this);
        findViewById(IdRes.html_refresh_btn).setOnClickListener(this);
        this.webView.loadUrl(getIntent().getStringExtra("baseURL"));
    }

    @Override
    public void onClick(View v) {
        // Any id not matched below, including top_back and html_small_back_btn, finishes the
        // activity. A new view wired to this listener would close the screen unless it gets its
        // own branch.
        if (v.getId() == IdRes.html_refresh_btn) {
            this.webView.reload();
        } else if (v.getId() == IdRes.cancel) {
            // The cancel button is wired to this listener only inside showCallDialog, after
            // callDialog is assigned.
            this.callDialog.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public String getStatName() {
        return "网页";
    }

    public void dismissSmallBackBtn() {
        // GONE also gives up the button's layout space, unlike INVISIBLE.
        findViewById(IdRes.html_small_back_btn).setVisibility(View.GONE);
    }

    /**
     * Handles a callalin: URL of the page or of a dialog button, on any thread; returns the value
     * handed back to a prompt("invoke", ...) caller, none for these.
     */
    public String handleCallalinUri(Uri uri) {
        String action = uri.getHost();
        // A call link with a missing or empty phone does nothing and falls through to return null.
        if ("call".equals(action) && StringUtils.isNotEmpty(uri.getQueryParameter("phone"))) {
            runOnUiThread(new CallDialogTask(this, uri.getQueryParameter("phone"), uri.getQueryParameter("event")));
        } else if ("confirm".equals(action)) {
            // Each button's listener gets its own follow-up URL, so a link without ok or cancel
            // passes null to that listener.
            DialogUtils.showDialog(uri.getQueryParameter("message"),
                    new CallalinUriOkListener(this, uri.getQueryParameter("ok")),
                    new CallalinUriCancelListener(this, uri.getQueryParameter("cancel")));
        }
        // Returns null on every path, so a prompt caller never gets a value back.
        return null;
    }

    void showCallDialog(String phone, String event) {
        // The phone goes into a CallInfo box, which CallConfirmListener receives.
        CallInfo info = new CallInfo();
        info.value = phone;
        this.callDialog = new Dialog(this);
        // A window feature has to be requested before setContentView, or the dialog would throw.
        this.callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.callDialog.setContentView(LayoutRes.call_phone_dialog);
        ((TextView) this.callDialog.findViewById(IdRes.content)).setText(phone);
        // OK gets the phone box, the event and the dialog itself. Cancel routes back to this
        // activity's onClick.
        this.callDialog.findViewById(IdRes.ok).setOnClickListener(new CallConfirmListener(this, info, event, this.callDialog));
        this.callDialog.findViewById(IdRes.cancel).setOnClickListener(this);
        this.callDialog.show();
    }
}
