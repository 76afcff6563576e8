/*
 * Click listener that calls one handler method on the injector's target reflectively. It passes
 * the clicked view when passView is set and no arguments otherwise. Any failure of the call is
 * rethrown wrapped in a RuntimeException.
 */
package cn.callalin.android.core.inject;

import android.view.View;

import java.lang.reflect.Method;

class MethodClickListener implements View.OnClickListener {
    final ViewInjector owner;
    final boolean passView;
    final Method method;

    MethodClickListener(ViewInjector owner, boolean passView, Method method) {
        this.owner = owner;
        this.passView = passView;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        try {
            if (this.passView) {
                this.method.invoke(this.owner.target, new Object[]{v});
            } else {
                this.method.invoke(this.owner.target, new Object[0]);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
