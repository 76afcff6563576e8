/*
 * Runnable that first removes stored article pages through ArticleStorage and then clears the
 * articles kept by QicheDao, reporting no result.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.article.ArticleStorage;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;

class ClearCacheRunnable implements Runnable {
    final SettingActivity activity;

    ClearCacheRunnable(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        ArticleStorage.clearPages();
        QicheDao.getInstance().clearArticles();
    }
}
