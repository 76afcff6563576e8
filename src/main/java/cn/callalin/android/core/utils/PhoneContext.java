/*
 * A single mutable public field that any caller may set or read.
 */
package cn.callalin.android.core.utils;

/**
 * Holds the phone number the user typed in a call dialog until the dialog is confirmed.
 */
public class PhoneContext {
    public Object input;
}
