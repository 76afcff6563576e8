/*
 * Interface for objects that supply a View through getView.
 */
package cn.callalin.android.comment.view;

import android.view.View;

public interface ViewProvider {
    public View getView();
}
