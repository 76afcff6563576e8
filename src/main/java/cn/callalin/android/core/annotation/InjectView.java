/*
 * Field annotation locating a view by numeric id or by name, both readable at run time.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An unset id reads as 0 at run time, the same as an explicit 0, so the two cannot be told
 * apart.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface InjectView {
	int id() default 0;
	// name likewise defaults to the empty string, so an unset name cannot be told from an explicit
	// "".
	String name() default "";
}
