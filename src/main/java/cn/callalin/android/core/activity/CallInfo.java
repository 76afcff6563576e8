/*
 * A mutable one-field box, filled with the phone by showCallDialog and handed to the confirm
 * listener.
 */
package cn.callalin.android.core.activity;

/**
 * Holds the number a call dialog dials once the user confirms it.
 */
class CallInfo {
    Object value;
}
