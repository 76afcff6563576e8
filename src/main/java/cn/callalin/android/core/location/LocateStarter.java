/*
 * Creates a Baidu LocationClient, registers a LocateListener and requests a location. The client
 * goes into clients[0]; the listener fills results[0] and notifies lock. The arrays and the lock
 * are shared with the caller that passed them in.
 */
package cn.callalin.android.core.location;

import android.content.Context;

import cn.callalin.android.core.app.CoreContext;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

final class LocateStarter implements Runnable {
    final LocationClient[] clients;
    final Object lock;
    final LocationInfo[] results;

    LocateStarter(LocationClient[] clients, LocationInfo[] results, Object lock) {
        this.clients = clients;
        this.results = results;
        this.lock = lock;
    }

    @Override
    public void run() {
        Context context = CoreContext.getApplication();
        LocationClient client = new LocationClient(context);
        this.clients[0] = client;
        client.registerLocationListener(new LocateListener(this, client));
        LocationClientOption option = new LocationClientOption();
        // GPS is off; coordinates come back in gcj02, with the full address.
        option.setOpenGps(false);
        option.setProdName("acme");
        option.setAddrType("all");
        option.setCoorType("gcj02");
        client.setLocOption(option);
        client.start();
        client.requestLocation();
    }
}
