/*
 * Waits on LocationHelper.waitLock for up to timeoutMillis; a successful location's notifyAll ends
 * the wait early. It then runs the wrapped task in every case, even after an interrupt, while
 * still holding waitLock.
 */
package cn.callalin.android.core.location;

final class TimedWaitTask implements Runnable {
    final Runnable task;
    final long timeoutMillis;

    TimedWaitTask(long timeoutMillis, Runnable task) {
        this.timeoutMillis = timeoutMillis;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (LocationHelper.waitLock) {
            try {
                // A timeout of 0 means wait with no time limit.
                LocationHelper.waitLock.wait(this.timeoutMillis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.task.run();
            }
        }
    }
}
