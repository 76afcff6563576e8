package cn.callalin.android.core.location;

import android.content.Context;

import cn.callalin.android.core.app.CoreContext;

import com.baidu.location.ac;
import com.baidu.location.af;

final class LocateStarter implements Runnable {
    final ac[] clients;
    final Object lock;
    final LocationInfo[] results;

    LocateStarter(ac[] clients, LocationInfo[] results, Object lock) {
        this.clients = clients;
        this.results = results;
        this.lock = lock;
    }

    @Override
    public void run() {
        Context context = CoreContext.getApplication();
        ac client = new ac(context);
        // Published through the shared array so the code that created this starter can reach the
        // client later.
        this.clients[0] = client;
        // The listener receives this starter so it can fill results[0] and notify lock.
        client.b(new LocateListener(this, client));
        af option = new af();
        option.b(false);
        option.c("acme");
        option.b("all");
        option.a("gcj02");
        client.a(option);
        client.c();
        client.b();
    }
}
