/*
 * Method marker, kept at run time, that ties the method to one request code of an activity result.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface OnActivityResult {
	// No default, so every use must give requestCode or it will not compile.
	int requestCode();
}
