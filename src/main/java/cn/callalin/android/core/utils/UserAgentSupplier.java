/*
 * Callers fetch the value on each use; each implementation decides what to return.
 */
package cn.callalin.android.core.utils;

/**
 * Gives the user agent that HttpHelper sends with each request.
 */
public interface UserAgentSupplier {
    String getUserAgent();
}
