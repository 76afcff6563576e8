/*
 * Startup task for the splash screen. It saves the default categories, uploads the stored user
 * config if it was never uploaded, then calls ArticleApi.loadConfig.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class SplashInitRunnable implements Runnable {
    final SplashActivity activity;

    SplashInitRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        // The default categories are saved before the config upload and load.
        activity.saveDefaultCategories();

        ConfigEntity config = QicheDao.getInstance().getUserConfig();
        // An upload time of 0 marks a config that was never uploaded; a null config skips the
        // upload, but loadConfig still runs.
        if (config != null && config.getUploadTime() == 0L) {
            ArticleApi.uploadConfig(config);
        }

        ArticleApi.loadConfig();
    }
}
