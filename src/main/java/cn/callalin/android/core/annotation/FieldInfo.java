package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same elements and defaults as FieldMeta but a separate type, so a reflective lookup for one will
 * not find the other.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface FieldInfo {
	int level() default 0;
	String label() default "";
}
