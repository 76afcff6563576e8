/*
 * Finishes a config upload: on success it stamps the entity's uploadTime with the current time and
 * writes it back through QicheDao. A failure is logged and no-network is ignored.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

final class ConfigUploadCallback implements HttpCallback {
    final ConfigEntity entity;

    ConfigUploadCallback(ConfigEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onFailure(String msg) {
        Logger.debug("NewsLog", "upload user config error--" + msg);
    }

    @Override
    public void onSuccess(String result, int page, int total) {
        Logger.debug("NewsLog", "upload user config success, the message is--" + result);
        // The same entity passed to uploadConfig is changed, so the caller's object sees the new
        // uploadTime.
        entity.setUploadTime(System.currentTimeMillis());
        QicheDao.getInstance().updateConfig(entity);
    }
}
