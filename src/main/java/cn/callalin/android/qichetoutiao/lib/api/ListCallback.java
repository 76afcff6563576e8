/*
 * onListUpdated receives cached rows, onListLoaded rows from a network reply.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import java.util.List;

public interface ListCallback extends BaseCallback {

    void onListUpdated(List articles);

    void onListLoaded(List articles);
}
