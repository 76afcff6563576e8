/*
 * Handles Baidu location callbacks for the client that LocateStarter creates. On success it builds
 * a LocationInfo and publishes it to LocationHelper and to the starter's results array, then wakes
 * threads waiting on LocationHelper.waitLock and on the starter's lock. Location type 62 marks
 * location as forbidden and offers a dialog that leads to settings. Other failures request the
 * location again up to five times, at least 1.1 seconds apart, and then stop the client.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.ui.DialogUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.BDLocationListener;

class LocateListener implements BDLocationListener {
    final LocationClient client;
    /**
     * Zero at the start, so the first retry never sleeps.
     */
    long lastRetryTime = 0;
    final LocateStarter parent;
    long retryCount = 0;

    LocateListener(LocateStarter parent, LocationClient client) {
        this.parent = parent;
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation locData) {
        Logger.debug("JaneDoe", "onReceiveLocation:" + locData.getLocType());
        if (LocationHelper.isLocateSuccess(locData)) {
            LocationHelper.log("百度定位-定位成功");
            LocationInfo result = LocationHelper.buildLocationInfo(locData);
            LocationHelper.lastLocation = result;
            LocationHelper.applyLocationInfo(result);
            // Stored before the notifications so a woken waiter finds it set.
            this.parent.results[0] = result;
            synchronized (LocationHelper.waitLock) {
                LocationHelper.waitLock.notifyAll();
            }
            synchronized (this.parent.lock) {
                this.parent.lock.notifyAll();
            }
        } else if (locData.getLocType() == 62) {
            LocationHelper.log("百度定位-用户禁止");
            LocationHelper.locationForbidden = true;
            DialogUtils.showDialog("当前应用被禁止使用定位，允许定位会提供更好的服务，是否去开启？", new OpenSettingsListener(this), null);
        } else {
            Logger.debug("JaneDoe", "retry............" + this.retryCount);
            // Counts 0 to 4 allow a retry, so the sixth failed callback stops the client.
            if (this.retryCount < 5) {
                this.retryCount++;
                long now = System.currentTimeMillis();
                // Example: if the previous retry was 400 ms ago, it sleeps 700 ms; if it was 1500
                // ms ago, the result is -400 and it does not sleep. The sleep blocks the callback
                // thread.
                long sleepTime = 1100 - (now - this.lastRetryTime);
                if (sleepTime > 0) {
                    StringUtils.sleep(sleepTime);
                }
                this.lastRetryTime = System.currentTimeMillis();
                this.client.requestLocation();
                return;
            }
            // No waiter is notified on this path.
            this.client.stop();
        }
    }
}
