package cn.callalin.android.core.app;

import cn.callalin.android.core.utils.UserAgentSupplier;

/**
 * Supplies HttpHelper with the application's userAgent field, read on each call rather than copied
 * once.
 */
class UserAgentProvider implements UserAgentSupplier {
    final BaseApplication app;

    UserAgentProvider(BaseApplication app) {
        this.app = app;
    }

    @Override
    public String getUserAgent() {
        return this.app.userAgent;
    }
}
