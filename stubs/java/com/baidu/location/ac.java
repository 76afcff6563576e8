// Stand-in for the Baidu location SDK's LocationClient (obfuscated name ac; a device service, not
// served). It reports the location the run sets with setLocation, or a failed result (locType 167)
// when none is set, to its listeners on a thread of its own, as the SDK's service would.
// b(listener) registerLocationListener, a(option) setLocOption, c() start, b() requestLocation,
// d() stop.
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ac {
    private static volatile BDLocation location;

    private final Context context;
    private final List<j> listeners = new CopyOnWriteArrayList<j>();
    private af option;
    private volatile boolean started;

    public ac(Context context) {
        this.context = context;
    }

    /** Sets what every later request reports; null makes requests fail. */
    public static void setLocation(BDLocation result) {
        location = result;
    }

    public void b(j listener) {
        listeners.add(listener);
    }

    public void a(af option) {
        this.option = option;
    }

    public void c() {
        started = true;
    }

    public void d() {
        started = false;
    }

    public void b() {
        if (!started) {
            return;
        }
        final BDLocation result = location != null ? location : new BDLocation(167, 0, 0, null, null);
        new Thread("BDLocation") {
            @Override
            public void run() {
                for (j listener : listeners) {
                    if (started) {
                        listener.a(result);
                    }
                }
            }
        }.start();
    }
}
