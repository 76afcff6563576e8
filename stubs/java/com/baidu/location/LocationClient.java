// Stand-in for the Baidu location SDK's LocationClient (a device service, not served). It reports
// the location the run sets with setLocation, or a failed result (locType 167) when none is set, to
// its listeners on a thread of its own, as the SDK's service would.
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation location;

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** Sets what every later request reports; null makes requests fail. */
    public static void setLocation(BDLocation result) {
        location = result;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored: every request reports the same result whatever is set.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (!started) {
            return;
        }
        final BDLocation result = location != null ? location : new BDLocation(167, 0, 0, null, null);
        new Thread("BDLocation") {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    if (started) {
                        listener.onReceiveLocation(result);
                    }
                }
            }
        }.start();
    }
}
