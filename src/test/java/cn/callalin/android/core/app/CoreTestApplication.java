package cn.callalin.android.core.app;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import stubs.server.StandInServer;

/**
 * The app as core sees it, for core's own tests: the stand-in server runs and the device is
 * located in Beijing before BaseApplication starts.
 */
public class CoreTestApplication extends BaseApplication {
    public CoreTestApplication() {
        StandInServer.start();
        LocationClient.setLocation(new BDLocation(61, 39.9, 116.4, "北京", "131"));
    }

    @Override
    public String getValue() {
        // Returns the same value as the preset location's last argument.
        return "131";
    }
}
