/*
 * Declares one method, getView, through which an implementer supplies a View.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.view.View;

public interface ViewProvider {
    View getView();
}
