/*
 * Uploads one config entity through ArticleApi.uploadConfig. CarInfoFragment runs it on a new
 * thread after saving the same entity locally.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class CarSaveTask implements Runnable {
    final CarInfoFragment host;
    final ConfigEntity entity;

    CarSaveTask(CarInfoFragment fragment, ConfigEntity entity) {
        host = fragment;
        this.entity = entity;
    }

    @Override
    public void run() {
        ArticleApi.uploadConfig(entity);
    }
}
