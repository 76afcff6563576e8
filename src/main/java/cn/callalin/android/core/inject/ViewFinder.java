/*
 * Lets the injector look up views by id from any host.
 */
package cn.callalin.android.core.inject;

import android.view.View;

public interface ViewFinder {
    View findViewById(int id);
}
