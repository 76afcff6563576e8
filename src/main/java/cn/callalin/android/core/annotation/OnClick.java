/*
 * Method annotation listing view ids and names as arrays, so one method can be tied to several
 * views.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface OnClick {
	// A default of 0 here means the one-element array {0}, not an empty array.
	int[] ids() default 0;
	// names likewise defaults to one empty string, not to an empty array.
	String[] names() default "";
}
