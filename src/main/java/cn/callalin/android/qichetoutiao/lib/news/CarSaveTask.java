package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class CarSaveTask implements Runnable {
    final CarInfoFragment host;
    final ConfigEntity entity;

    CarSaveTask(CarInfoFragment carinfofragment, ConfigEntity configentity) {
        host = carinfofragment;
        entity = configentity;
    }

    @Override
    public void run() {
        // Runs on the thread started by saveUserConfig. host is kept but not read here.
        ArticleApi.uploadConfig(entity);
    }
}
