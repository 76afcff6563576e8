/*
 * Wraps LocationHelper.locate in a Runnable so it can be scheduled.
 */
package cn.callalin.android.core.location;

final class StartLocateTask implements Runnable {
    StartLocateTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        LocationHelper.locate();
    }
}
