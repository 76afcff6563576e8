/*
 * Runnable that resends, on the executor's thread, the pending report URLs captured when
 * flushRecords queued it.
 */
package cn.callalin.android.core.call;

import java.util.List;

class RetryTask implements Runnable {
    final CallManager manager;
    final List pending;

    RetryTask(CallManager manager, List pending) {
        this.manager = manager;
        this.pending = pending;
    }

    @Override
    public void run() {
        this.manager.resendRecords(this.pending);
    }
}
