/*
 * Persisted config record: the config text is what uploadConfig posts as its JSON body. uploadTime
 * is set by ConfigUploadCallback after the server accepts that post.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import cn.callalin.android.core.db.BaseEntity;

public class ConfigEntity extends BaseEntity {
    private String configGroup;

    private String config;

    private long updateTime;

    /**
     * Stays 0 on a new instance until a successful upload sets it to the current time in
     * milliseconds.
     */
    private long uploadTime;

    public String getConfig() {
        return config;
    }

    public String getConfigGroup() {
        return configGroup;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setConfigGroup(String configGroup) {
        this.configGroup = configGroup;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

}
