/*
 * Pairs a reflected field with one annotation found on it, so the injector keeps that annotation's
 * settings beside the field it later fills.
 */
package cn.callalin.android.core.inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class AnnotatedField {
    private Field field;
    private Annotation annotation;

    public AnnotatedField(Field field, Annotation annotation) {
        this.field = field;
        this.annotation = annotation;
    }

    public Field getField() {
        return this.field;
    }

    public Annotation getAnnotation() {
        return this.annotation;
    }
}
