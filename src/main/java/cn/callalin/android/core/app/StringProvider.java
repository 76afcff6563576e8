package cn.callalin.android.core.app;

/**
 * Supplies a single string. CoreContext holds one instance, set through setNameProvider.
 */
public interface StringProvider {
    String getValue();
}
