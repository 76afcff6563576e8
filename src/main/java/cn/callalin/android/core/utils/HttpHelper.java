/*
 * Every request is built through open, which applies the timeouts and the optional user agent.
 * Responses pass through read, which rejects status 400 and above, buffers the whole body, and
 * closes and disconnects on every path. GET, form POST and JSON POST differ only in method,
 * headers and body, while openStream instead hands the live stream to the caller. The last two
 * methods are separate from HTTP: a phone-state permission check and a reflective system-property
 * read.
 */
package cn.callalin.android.core.utils;

import android.content.pm.PackageManager;

import cn.callalin.android.core.app.CoreContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * HTTP GET and POST with the app's user agent, and the phone state the request parameters read.
 */
public class HttpHelper {
    /**
     * Process-wide and replaceable at any time; with no supplier, or when it returns null, the
     * connection keeps its default user agent.
     */
    private static UserAgentSupplier userAgentSupplier;

    public static void setUserAgentProvider(UserAgentSupplier supplier) {
        userAgentSupplier = supplier;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 seconds to connect and 30 seconds for each read, given in milliseconds.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        String agent = userAgentSupplier != null ? userAgentSupplier.getUserAgent() : null;
        if (agent != null) {
            connection.setRequestProperty("User-Agent", agent);
        }
        return connection;
    }

    private static String read(HttpURLConnection connection, String charset) throws IOException {
        InputStream in = null;
        try {
            int code = connection.getResponseCode();
            // Status 400 and above throws with the code and URL, and the error body is never read.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + connection.getURL());
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DisplayUtils.copy(in, out);
            return out.toString(charset);
        } finally {
            DisplayUtils.closeQuietly(in);
            connection.disconnect();
        }
    }

    private static String post(String url, String contentType, String body, String phoneId) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Request headers must be set before getOutputStream, which starts the request and fixes
        // them.
        connection.setRequestProperty("Content-Type", contentType);
        if (StringUtils.isNotEmpty(phoneId)) {
            connection.setRequestProperty("phoneId", phoneId);
        }
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body.getBytes("UTF-8"));
        } finally {
            DisplayUtils.closeQuietly(out);
        }
        return read(connection, "UTF-8");
    }

    public static String httpGet(String url) throws IOException {
        return read(open(url), "UTF-8");
    }

    /**
     * GETs the page and decodes it with the given charset (UTF-8 when empty); referer is sent when
     * given.
     */
    public static String fetchWithCharset(String url, String referer, String charset) throws IOException {
        HttpURLConnection connection = open(url);
        if (StringUtils.isNotEmpty(referer)) {
            connection.setRequestProperty("Referer", referer);
        }
        // An empty charset means UTF-8; an unknown name fails while decoding with
        // UnsupportedEncodingException, which is an IOException.
        return read(connection, StringUtils.isEmpty(charset) ? "UTF-8" : charset);
    }

    /**
     * POSTs the pairs as a UTF-8 form.
     */
    public static String httpPost(String url, List<? extends NameValuePair> params) throws IOException {
        // Joins each encoded name and value as name=value, separated by '&': pairs (a, 1) and (b,
        // 2) give a=1&b=2. Null params send an empty body.
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (NameValuePair pair : params) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(StringUtils.urlEncode(pair.getName(), "UTF-8")).append('=')
                        .append(StringUtils.urlEncode(pair.getValue(), "UTF-8"));
            }
        }
        return post(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString(), null);
    }

    /**
     * POSTs the content as a JSON body; phoneId, when given, goes in the "phoneId" header.
     */
    public static String httpPost(String url, String content, String phoneId) throws IOException {
        return post(url, "application/json; charset=UTF-8", content, phoneId);
    }

    public static InputStream openStream(String url) throws IOException {
        // The caller owns the returned stream and must close it; unlike read, this never
        // disconnects the connection.
        HttpURLConnection connection = open(url);
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        return connection.getInputStream();
    }

    /**
     * Whether the app may read the phone state.
     */
    public static boolean isAllowed() {
        return CoreContext.getApplication().checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A system property by name; "" when there is none.
     */
    public static String read(String name) throws Exception {
        // Shares its name with the private response reader but takes a property name. It reaches
        // the hidden SystemProperties class by reflection, so a missing class or method throws to
        // the caller.
        Class<?> properties = Class.forName("android.os.SystemProperties");
        Object value = properties.getMethod("get", String.class).invoke(null, name);
        return value != null ? value.toString() : "";
    }
}
