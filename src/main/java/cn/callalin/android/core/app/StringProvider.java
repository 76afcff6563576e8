package cn.callalin.android.core.app;

/**
 * Supplies a single string, the user's city code. CoreContext holds one instance, set through
 * setCityCodeProvider.
 */
public interface StringProvider {
    String getValue();
}
