/*
 * Runnable that uploads one ConfigEntity through ArticleApi.uploadConfig.
 * CategorySelectFragment.saveUserConfig starts it on a new thread after saving the config locally.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class ConfigSyncRunnable implements Runnable {
    final CategorySelectFragment fragment;
    final ConfigEntity entity;

    ConfigSyncRunnable(CategorySelectFragment fragment, ConfigEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void run() {
        ArticleApi.uploadConfig(entity);
    }
}
