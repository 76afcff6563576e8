/*
 * Answers a city name only from LocationHelper's in-memory last location, with no lookup table. A
 * code other than the located city's, or any call before a location exists, yields null.
 */
package cn.callalin.android.core.data;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.StringUtils;

public class CityHelper {
    /**
     * The name of the city with this code as the last location reported it; null when the code is
     * empty or not the located city's.
     */
    public static String getCityName(String cityCode) {
        LocationInfo info = LocationHelper.getLocation();
        if (info != null && StringUtils.isNotEmpty(cityCode) && cityCode.equals(info.getCityCode())) {
            return info.getCityName();
        }
        return null;
    }
}
