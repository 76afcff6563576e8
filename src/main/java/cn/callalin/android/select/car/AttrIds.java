/*
 * Declares no members; it is an empty, final holder class.
 */
package cn.callalin.android.select.car;

public final class AttrIds {}
