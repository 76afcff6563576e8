/*
 * Application base that sets up the shared core services, only in the main process. onCreate runs
 * initComponents, then the subclass hook onConfigure, then initServices, and finally queues
 * initModules on CoreContext's executor to start stats and resend stored call reports. The WebView
 * user agent captured during setup reaches HttpHelper later through UserAgentProvider.
 */
package cn.callalin.android.core.app;

import android.app.ActivityManager;
import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.callalin.android.core.call.CallManager;
import cn.callalin.android.core.crash.CrashHandler;
import cn.callalin.android.core.crash.CrashReporter;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.manager.StartupManager;
import cn.callalin.android.core.utils.StatsHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

public abstract class BaseApplication extends Application
        implements StringProvider {
    /**
     * Set in initComponents and read by UserAgentProvider each time HttpHelper asks for it.
     */
    String userAgent;

    /**
     * True only if a running process has this process's pid and a name equal to the package name;
     * a null list from ActivityManager counts as not main, so nothing is initialised.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService("activity");
        List processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (Iterator iterator = processInfos.iterator(); iterator.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                if ((info.pid == myPid) && (mainProcessName.equals(info.processName))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initComponents() {
        // CoreContext is set up first, since the later steps here register with it.
        CoreContext.init(this);
        LocationHelper.init(this);
        CoreContext.setCityCodeProvider(this);
        CoreContext.setCoreModule(new CoreModule());
        // A WebView is created only to read the default user agent string, which is stored before
        // its provider is registered.
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        this.userAgent = settings.getUserAgentString();

        HttpHelper.setUserAgentProvider(new UserAgentProvider(this));
        installCrashHandler();
        StringUtils.init(this);
    }

    private void initServices() {
        CoreContext.checkConfig();
        StartupManager.getInstance().init(this);
    }

    private void installCrashHandler() {
        // The previous default handler is handed to CrashHandler instead of being discarded.
        Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, new CrashReporter(this), ueh));
    }

    protected final void onAfterInit() {
    }

    /**
     * Hook for subclasses, run after components are set up and before checkConfig and the startup
     * manager.
     */
    protected void onConfigure() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialise only in the main process, not in secondary processes of the app.
        if (isMainProcess()) {
            initComponents();
            onConfigure();
            initServices();
            // initModules runs through CoreContext.execute instead of blocking onCreate.
            CoreContext.execute(new InitRunnable(this));
        }
    }

    /**
     * Called from InitRunnable; an override that skips super loses stats setup and the retry of
     * pending call reports.
     */
    protected void initModules() {
        StatsHelper.initStats(this);
        CallManager.getInstance().retryPending();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
