/*
 * Finds the user's city code through two web endpoints. getCityCode reads the first endpoint's
 * JSON; if its data already holds a non-empty cityCode, that is returned. Otherwise each listed
 * address page is tried in order, the first one fetched is cut down by its regex, and its URL and
 * content are posted to the analyse endpoint, whose cityCode comes back when it reports success.
 * Failures in the two endpoint calls are rethrown unchecked through sneakyThrow, while a failure
 * on one address page only moves on to the next; call lets the whole lookup run as a Callable.
 */
package cn.callalin.android.core.app;

import cn.callalin.android.core.utils.HttpHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityCodeFetcher implements Callable {
    /**
     * Public and non-final, so both endpoint URLs can be reassigned before a lookup.
     */
    public static String getTargetUrl = "http://geo.example/api/open/ip/get-target.htm";
    public static String analyseTargetUrl = "http://geo.example/api/open/ip/analyse-target.htm";

    /**
     * The JSON comes from the body read by HttpHelper.httpGet; the client's connection manager is
     * shut down in finally whether the request succeeds or throws.
     */
    private JSONObject fetchIpInfo() {
        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpGet request = new HttpGet(getTargetUrl);
        try {
            httpClient.execute(request);

            String content = HttpHelper.httpGet(getTargetUrl);
            return new JSONObject(content);
        } catch (Throwable t) {
            throw CityCodeFetcher.<RuntimeException>sneakyThrow(t);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Each address needs charset, url and regex; a missing field or fetch error is printed and the
     * next address tried. The first page that loads wins even if its regex finds nothing, in which
     * case targetContent is left out of the map. Example: regex "\d+" on "abc123" stores "123",
     * and an empty regex stores the whole page. Null addresses, or all of them failing, give null.
     */
    private Map<String, String> findTargetPage(JSONArray addresses) {
        if (addresses != null)
            for (int i = 0; i < addresses.length(); i++) {
                try {
                    JSONObject oAddress = addresses.getJSONObject(i);
                    String charset = oAddress.getString("charset");
                    String targetUrl = oAddress.getString("url");
                    String regex = oAddress.getString("regex");

                    String targetContent = HttpHelper.fetchWithCharset(targetUrl, null, charset);

                    Map retVal = new HashMap();
                    if (StringUtils.isEmpty(regex)) {
                        retVal.put("targetContent", targetContent);
                    } else {
                        Pattern p = Pattern.compile(regex);
                        Matcher matcher = p.matcher(targetContent);

                        if (matcher.find()) {
                            retVal.put("targetContent", matcher.group(0));
                        }
                    }

                    retVal.put("targetUrl", targetUrl);
                    retVal.put("targetCharset", charset);

                    return retVal;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return null;
    }

    private String requestCityCode(String targetUrl, String targetContent) {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("targetUrl", targetUrl));
        params.add(new BasicNameValuePair("targetContent", targetContent));

        String entity = null;
        try {
            entity = HttpHelper.httpPost(analyseTargetUrl, params);
            JSONObject response = new JSONObject(entity);
            // optBoolean yields false when success is absent, so that case returns null; a success
            // reply without data or cityCode throws JSONException, which is rethrown below.
            if (response.optBoolean("success")) {
                JSONObject result = response.getJSONObject("data");
                return result.getString("cityCode");
            }
            return null;
        } catch (Throwable t) {
            throw CityCodeFetcher.<RuntimeException>sneakyThrow(t);
        }
    }

    public String getCityCode()
            throws JSONException {
        JSONObject response = fetchIpInfo();
        // A reply without data throws JSONException, as does one that has neither a non-empty
        // cityCode nor an addresses array.
        JSONObject data = response.getJSONObject("data");
        String cityCode = null;

        if (StringUtils.isNotEmpty(StringUtils.getJsonString(data, "cityCode"))) {
            cityCode = data.getString("cityCode");
        } else {
            JSONArray addresses = data.getJSONArray("addresses");

            Map targetPage = findTargetPage(addresses);
            // With no usable address page, cityCode stays null.
            if (targetPage != null) {
                String targetUrl = (String) targetPage.get("targetUrl");
                String targetContent = (String) targetPage.get("targetContent");

                cityCode = requestCityCode(targetUrl, targetContent);
            }
        }

        return cityCode;
    }

    @Override
    public Object call() throws JSONException {
        // Returns the String from getCityCode, which may be null.
        return getCityCode();
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
