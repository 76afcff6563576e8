package cn.callalin.android.core.utils;

public interface UrlFilter {
    boolean shouldHandle(String url);
}
