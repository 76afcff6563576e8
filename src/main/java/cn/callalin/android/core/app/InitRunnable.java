package cn.callalin.android.core.app;

/**
 * Runnable that calls the application's initModules on whatever thread executes it.
 */
class InitRunnable implements Runnable {
    final BaseApplication app;

    InitRunnable(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        this.app.initModules();
    }
}
