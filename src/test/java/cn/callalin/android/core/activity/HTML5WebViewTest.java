package cn.callalin.android.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.core.app.CoreTestApplication;
import cn.callalin.android.core.location.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class HTML5WebViewTest {

    /**
     * Starts the screen with the extras it reads: baseURL is the page to load and title is the
     * toolbar text.
     */
    private HTML5WebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HTML5WebView.class)
                .putExtra("baseURL", url).putExtra("title", "有奖试驾");
        return Robolectric.buildActivity(HTML5WebView.class, intent).setup().get();
    }

    @Test
    public void pageLoadsAndToolBarNavigates() {
        HTML5WebView screen = open("http://web.app.example/a.html");
        WebView web = screen.findViewById(IdRes.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://web.app.example/a.html", shadow.getLastLoadedUrl());
        assertEquals("有奖试驾", ((TextView) screen.findViewById(IdRes.top_title)).getText().toString());

        // With back history present, the left button calls goBack on the web view; the count of
        // one shows this.
        shadow.setCanGoBack(true);
        screen.findViewById(IdRes.btn_left).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        // While a page is loading, the refresh button's tag is Boolean.TRUE.
        shadow.getWebViewClient().onPageStarted(web, "http://web.app.example/b.html", null);
        assertEquals(Boolean.TRUE, screen.findViewById(IdRes.btn_refresh).getTag());
        // Once the page has finished, clicking refresh reloads it rather than doing anything else.
        shadow.getWebViewClient().onPageFinished(web, "http://web.app.example/b.html");
        screen.findViewById(IdRes.btn_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void callalinLinksAndTheInvokeBridgeReachTheScreen() throws Exception {
        HTML5WebView screen = open("http://web.app.example/a.html");
        WebView web = screen.findViewById(IdRes.webview);
        // A link in the app's own scheme is handled by the screen instead of being loaded. A call
        // link opens a dialog that shows the phone parameter.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "callalin://call?phone=10086&event=web");
        // The dialog is posted to the main looper, so the looper has to run before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10086", ((TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.content)).getText().toString());

        // A prompt whose message is "invoke" carries an app-scheme URL as its default value. Here
        // that URL is a confirm whose URL-encoded message is shown as the dialog text. Its ok
        // parameter is itself an encoded call link, which runs when the positive button is
        // clicked.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "http://web.app.example/a.html", "invoke",
                "callalin://confirm?message=%E5%8E%BB%E9%A2%84%E7%BA%A6&ok=callalin%3A%2F%2Fcall%3Fphone%3D10010", new JsPromptResult(result -> { }));
        // The confirm dialog appears asynchronously, so the test polls for it.
        CoreJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去预约", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ok link has been decoded and run, so the newest dialog is a call dialog for the
        // second number.
        assertEquals("10010", ((TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.content)).getText().toString());
    }

    @Test
    public void forbiddenLocationAsksThenOpensTheLocationPage() throws Exception {
        open("http://web.app.example/a.html");
        // This location differs from the application's preset one in its first argument. The test
        // expects this one to end in an asking dialog.
        LocationClient.setLocation(new BDLocation(62, 0, 0, null, null));
        LocationHelper.locate();
        CoreJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HTML5WebView.class.getName(), page.getComponent().getClassName());
        assertEquals(CoreContext.locationPageUrl, page.getStringExtra("baseURL"));
    }
}
