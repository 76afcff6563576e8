/*
 * Pairs a reflected method with one annotation found on it, so the injector can read that
 * annotation's settings when it calls the method.
 */
package cn.callalin.android.core.inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class MethodInfo {
    private Method method;
    private Annotation annotation;

    public MethodInfo(Method method, Annotation annotation) {
        this.method = method;
        this.annotation = annotation;
    }

    public Method getMethod() {
        return this.method;
    }

    public Annotation getAnnotation() {
        return this.annotation;
    }
}
