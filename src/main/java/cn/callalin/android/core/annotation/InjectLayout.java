/*
 * Type annotation naming a layout either by numeric id or by name. Left unset, these read as id 0
 * and an empty name.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps id and name readable by reflection. TYPE also allows interfaces,
 * enums and annotation types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface InjectLayout {
	int id() default 0;
	String name() default "";

}
