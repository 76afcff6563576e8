/*
 * Runs on the executor and shares the arrays and lock that one LocationHelper.locate call creates
 * with the starter and its listener.
 */
package cn.callalin.android.core.location;

import com.baidu.location.LocationClient;

/**
 * The starter's own waiter: waits until LocateListener stores a result and notifies lock, or until
 * the timeout, then stops the client so it reports no more.
 */
final class StopLocateTask implements Runnable {
    final LocationClient[] clients;
    final LocationInfo[] results;
    final Object lock;
    final long timeoutMillis;

    StopLocateTask(LocationClient[] clients, LocationInfo[] results, Object lock, long timeoutMillis) {
        this.clients = clients;
        this.results = results;
        this.lock = lock;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        synchronized (this.lock) {
            try {
                // Checking for a result under the lock first covers a result that arrived before
                // this task ran, whose notify would otherwise be missed.
                if (this.results[0] == null) {
                    this.lock.wait(this.timeoutMillis);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Still null when the starter has not yet created the client, in which case nothing is
        // stopped.
        if (this.clients[0] != null) {
            this.clients[0].stop();
        }
    }
}
