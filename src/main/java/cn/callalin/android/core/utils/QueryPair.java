package cn.callalin.android.core.utils;

class QueryPair {
    String key = "";
    String value = "";

    @Override
    public String toString() {
        return StringUtils.isNotEmpty(value) ? key + "=" + value : key;
    }
}
