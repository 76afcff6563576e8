/*
 * Field annotation carrying a mode and a name. A bare @InjectPreferences reads as mode 0 with an
 * empty name.
 */
package cn.callalin.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name labels the preferences file and mode is its file mode. A separate type from InjectView,
 * so a reflective lookup for one will not find the other.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface InjectPreferences {
	int mode() default 0;
	String name() default "";
}
