/*
 * Mutable holder of a name, a count and an enabled flag, all public.
 */
package cn.callalin.android.qichetoutiao.lib.model;

public class StatusInfo {

    public String name;
    public int count;
    public boolean enabled;
}
