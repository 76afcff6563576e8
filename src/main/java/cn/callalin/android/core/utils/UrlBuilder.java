package cn.callalin.android.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.app.StringProvider;
import cn.callalin.android.core.data.CityHelper;
import cn.callalin.android.core.device.DeviceId;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.location.LocationHelper;

public class UrlBuilder {
    private static Map<String, ValueProvider> registry = new LinkedHashMap<String, ValueProvider>();

    private static String getEncodedPhone() {
        String phone = StringUtils.getPreference("", "pp", "");
        if (StringUtils.isEmpty(phone)) {
            phone = xorEncodePhone(readPhoneNumber());
            if (StringUtils.isNotEmpty(phone)) {
                StringUtils.putPreference("", "pp", phone);
            }
        }
        return phone;
    }

    private static String buildQuery(String requestUrl, HashMap<String, String> params, JSONObject config) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : collectParams(requestUrl).entrySet()) {
            builder.append(entry.getKey())
                .append("=")
                .append(entry.getValue())
                .append("&");
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
            }
        }
        builder.deleteCharAt(builder.length() - 1);
        if (config != null) {
            builder.append("&_config=").append(StringUtils.urlEncode(config.toString(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String buildAppInfo(String requestUrl, JSONObject config) {
        StringBuilder builder = new StringBuilder();
        JSONObject appInfo = new JSONObject(collectParams(requestUrl));
        builder.append("_appinfo=").append(appInfo.toString());
        if (config != null) {
            builder.append("&_config=").append(StringUtils.urlEncode(config.toString(), "UTF-8"));
        }
        return builder.toString();
    }

    private static HashMap<String, String> collectParams(String requestUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        String vendor = DeviceInfo.getVendor();
        String channel = DeviceInfo.getChannel();
        String version = DeviceInfo.getVersion();
        String imei = StringUtils.getImei();
        String sysVersion = DeviceInfo.getSystem();
        String model = DeviceInfo.getDevice();
        String operator = DeviceInfo.getOperator();
        int appNameResId = StringUtils.getResourceId(CoreContext.getApplication(), "string/product");
        int cateNameResId = StringUtils.getResourceId(CoreContext.getApplication(), "string/product_category");
        String appName = CoreContext.getApplication().getResources().getString(appNameResId);
        String cateName = CoreContext.getApplication().getResources().getString(cateNameResId);
        String product = DeviceInfo.getProduct();
        DisplayMetrics dm = DisplayUtils.getDisplayMetrics();
        params.put("_platform", "android");
        params.put("_appName", StringUtils.urlEncode(appName, "UTF-8"));
        params.put("_product", StringUtils.urlEncode(product, "UTF-8"));
        params.put("_vendor", StringUtils.urlEncode(vendor, "UTF-8"));
        params.put("_renyuan", StringUtils.urlEncode(channel, "UTF-8"));
        params.put("_version", StringUtils.urlEncode(version, "UTF-8"));
        params.put("_system", StringUtils.urlEncode(sysVersion, "UTF-8"));
        params.put("_manufacturer", StringUtils.urlEncode(Build.MANUFACTURER, "UTF-8"));
        params.put("_systemVersion", StringUtils.urlEncode(Build.VERSION.RELEASE, "UTF-8"));
        params.put("_device", StringUtils.urlEncode(model, "UTF-8"));
        params.put("_imei", StringUtils.urlEncode(imei, "UTF-8"));
        params.put("_productCategory", StringUtils.urlEncode(cateName, "UTF-8"));
        params.put("_operator", StringUtils.urlEncode(operator, "UTF-8"));
        params.put("_androidId", StringUtils.urlEncode(DeviceId.getAndroidId(), "UTF-8"));
        params.put("_mac", StringUtils.urlEncode(DeviceId.getMacAddress(), "UTF-8"));
        params.put("_appUser", StringUtils.urlEncode(DeviceId.getDeviceId(), "UTF-8"));
        params.put("_pkgName", StringUtils.urlEncode(CoreContext.getPackageName(), "UTF-8"));
        params.put("_screenDpi", StringUtils.urlEncode(String.valueOf(dm.density), "UTF-8"));
        params.put("_screenWidth", StringUtils.urlEncode(String.valueOf(dm.widthPixels), "UTF-8"));
        params.put("_screenHeight", StringUtils.urlEncode(String.valueOf(dm.heightPixels), "UTF-8"));
        params.put("_network", StringUtils.urlEncode(StringUtils.getNetworkType(), "UTF-8"));
        params.put("_launch", StringUtils.urlEncode(String.valueOf(CoreContext.getLaunchCount()), "UTF-8"));
        params.put("", StringUtils.urlEncode(requestUrl, "UTF-8"));
        params.put("_firstTime", StringUtils.urlEncode(CoreContext.getFirstLaunchTime(), "UTF-8"));
        StringProvider cityCodeProvider = CoreContext.getCityCodeProvider();
        if (cityCodeProvider != null) {
            params.put("_userCity", StringUtils.urlEncode(CityHelper.getCityName(cityCodeProvider.getValue()), "UTF-8"));
        }
        params.put("", StringUtils.urlEncode(getEncodedPhone(), "UTF-8"));
        LocationInfo info = LocationHelper.getLocation();
        if (info != null) {
            params.put("_gpsType", "baidu");
            params.put("_cityName", StringUtils.urlEncode(info.getCityName(), "UTF-8"));
            params.put("_cityCode", StringUtils.urlEncode(info.getCityCode(), "UTF-8"));
            params.put("_gpsCity", StringUtils.urlEncode(info.getCityCode(), "UTF-8"));
            params.put("_longitude", StringUtils.urlEncode(String.valueOf(info.getLongitude()), "UTF-8"));
            params.put("_latitude", StringUtils.urlEncode(String.valueOf(info.getLatitude()), "UTF-8"));
        }
        String ipCityResult = LocationHelper.getIpCity();
        if (StringUtils.isNotEmpty(ipCityResult)) {
            params.put("_ipCity", StringUtils.urlEncode(String.valueOf(ipCityResult), "UTF-8"));
        }
        for (Map.Entry<String, ValueProvider> entry : registry.entrySet()) {
            String value = entry.getValue().getValue();
            if (value != null) {
                params.put(entry.getKey(), StringUtils.urlEncode(value, "UTF-8"));
            }
        }
        return params;
    }

    // Appends the parameters either as a query string or as an _appinfo fragment
    public static void appendParams(StringBuilder builder, String requestUrl, HashMap<String, String> params, boolean search, JSONObject config) {
        if (search) {
            if (builder.indexOf("?") == -1) {
                builder.append("?");
            } else if (builder.indexOf("?") != builder.length() - 1) {
                builder.append("&");
            }
            builder.append(buildQuery(requestUrl, params, config));
        } else {
            if (builder.indexOf("#") == -1) {
                builder.append("#");
            } else if (builder.indexOf("#") != builder.length() - 1) {
                builder.append("&");
            }
            builder.append(buildAppInfo(requestUrl, config));
        }
    }

    private static String readPhoneNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) CoreContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String phone = telephonyManager.getLine1Number();
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            try {
                boolean allowed = HttpHelper.isAllowed();
                if (!allowed) {
                    return null;
                }
                String imsi = HttpHelper.read("");
                Pattern pat = Pattern.compile("");
                Matcher match = pat.matcher(imsi);
                if (match.find()) {
                    return "1" + match.group(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            phone = null;
        }
        return phone;
    }

    private static String xorEncodePhone(String phone) {
        String encoded = "";
        if (StringUtils.isEmpty(phone)) {
            return encoded;
        }
        try {
            byte[] source = phone.getBytes("UTF-8");
            byte[] key = "PLACEHOLDER_KEY".getBytes("UTF-8");
            byte[] encodedBytes = new byte[source.length];
            for (int i = 0; i < source.length; i++) {
                encodedBytes[i] = (byte) ((int) source[i] ^ (int) key[i % key.length]);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : encodedBytes) {
                builder.append(String.format("", b));
            }
            encoded = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
