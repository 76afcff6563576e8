/*
 * Handles the reply to an action upload: success clears the stored events through QicheDao, a
 * failure is only logged, and no-network is ignored.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;

final class ActionUploadCallback implements HttpCallback {
    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onFailure(String msg) {
        Logger.debug("NewsLog", msg);
    }

    @Override
    public void onSuccess(String result, int page, int total) {
        QicheDao.getInstance().clearEvents();
    }
}
