/*
 * Runs a CityCodeFetcher through CoreContext.submit and blocks until it returns a city code. A
 * non-empty code goes into LocationHelper's static cityCode and is persisted with saveCityCode. An
 * empty result or any exception is only logged.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.app.CityCodeFetcher;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

final class IpLocateTask implements Runnable {
    IpLocateTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            long start = System.currentTimeMillis();
            // get() blocks the calling thread; errors raised by the fetch surface here and land in
            // the catch.
            String code = (String) CoreContext.submit(new CityCodeFetcher()).get();
            LocationHelper.log(LocationHelper.formatTimeMessage("IP定位", start));
            Logger.debug("janedoe", "IP定位耗时:" + (System.currentTimeMillis() - start) + "ms,结果：" + code);
            if (StringUtils.isNotEmpty(code)) {
                // Updates the in-memory value first, then persists it.
                LocationHelper.cityCode = code;
                LocationHelper.saveCityCode(code);
                LocationHelper.log("获取IP转CityCode成功");
            } else {
                LocationHelper.log("获取IP转CityCode为空");
            }
        } catch (Exception e) {
            LocationHelper.log("获取IP转CityCode失败");
            e.printStackTrace();
        }
    }
}
