/*
 * Adds the app's setup to the base lifecycle hooks, each after the base class's own step: feedback
 * during module setup, then services during configuration.
 */
package cn.callalin.android.qichetoutiao;

import cn.callalin.android.core.app.BaseApplication;
import cn.callalin.android.qichetoutiao.lib.AppBootstrap;

public class MyApplication extends BaseApplication {

    @Override
    protected void initModules() {
        super.initModules();
        AppBootstrap.initFeedback();
    }

    @Override
    protected void onConfigure() {
        super.onConfigure();
        AppBootstrap.initServices(this);
    }

    @Override
    public String getValue() {
        return "";
    }

}
