/*
 * Empty final class that declares no members.
 */
package cn.callalin.android.push;

public final class PushConstants {
}
