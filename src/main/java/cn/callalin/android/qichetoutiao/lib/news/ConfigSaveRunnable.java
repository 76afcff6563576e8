/*
 * Runnable that uploads one ConfigEntity through ArticleApi.uploadConfig when run. It also holds
 * the BudgetFragment that created it.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class ConfigSaveRunnable implements Runnable {
    final BudgetFragment fragment;
    final ConfigEntity entity;

    ConfigSaveRunnable(BudgetFragment fragment, ConfigEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void run() {
        ArticleApi.uploadConfig(entity);
    }
}
