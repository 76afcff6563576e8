/*
 * Uploads one config entity through ArticleApi.uploadConfig. UserRoleFragment starts it on a new
 * thread after saving the same entity locally, so the upload runs off the caller's thread.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApi;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

class UserRoleSaveTask implements Runnable {
    final UserRoleFragment host;
    final ConfigEntity entity;

    UserRoleSaveTask(UserRoleFragment fragment, ConfigEntity entity) {
        host = fragment;
        this.entity = entity;
    }

    @Override
    public void run() {
        ArticleApi.uploadConfig(entity);
    }
}
