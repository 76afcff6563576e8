package cn.callalin.android.core.utils;

import java.net.URI;

public class UrlSigner {
    public static String signUrl(String requestUrl, String secret) {
        String signedUrl = null;
        try {
            URI uri = new URI(requestUrl);
            String url = uri.getRawPath();
            if (uri.getRawQuery() != null) {
                url = url + "?" + uri.getRawQuery();
            }
            // Strip any existing sign parameter before computing the new one
            int startIndex = url.indexOf("sign=");
            int endIndex = -1;
            if (startIndex != -1) {
                for (int i = startIndex + 5; i < url.length(); i++) {
                    if (url.charAt(i) == '&') {
                        endIndex = i;
                        break;
                    }
                }
            }
            StringBuilder builder = new StringBuilder(url);
            if (startIndex != -1) {
                if (endIndex != -1) {
                    // Drops the '&' that follows, so the '?' before a leading sign stays.
                    builder.delete(startIndex, endIndex + 1);
                } else {
                    builder.delete(startIndex, url.length());
                    if (builder.charAt(startIndex - 1) == '&' || builder.charAt(startIndex - 1) == '?') {
                        builder.deleteCharAt(startIndex - 1);
                    }
                }
            }
            String urlWithNoSign = builder.toString();
            int prefixIndex = urlWithNoSign.indexOf('?');
            if (prefixIndex != -1) {
                if (prefixIndex < urlWithNoSign.length() - 1) {
                    builder.append("&");
                }
            } else {
                builder.append("?");
            }
            builder.append("sign=").append(SignUtils.sign(urlWithNoSign + secret));
            if (uri.getPort() > 0) {
                builder.insert(0, ":" + uri.getPort());
            }
            if (uri.getHost() != null) {
                builder.insert(0, uri.getHost());
            }
            if (uri.getScheme() != null) {
                builder.insert(0, uri.getScheme() + "://");
            }
            signedUrl = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signedUrl;
    }
}
