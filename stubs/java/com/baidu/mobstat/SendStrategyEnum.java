/*
 * Stand-in for Baidu Mobile Stats (an analytics service, not served here): when logs are sent.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
