/*
 * Field marker, kept at run time, whose optional value names an extra key and defaults to the
 * empty string.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface InjectExtra {
	// The element is named value, so it can be written as @InjectExtra("x") without naming the
	// element.
	String value() default "";
}
