package cn.callalin.android.core.call;

class CallTask implements Runnable {
    final CallManager manager;
    final String phone;
    final String event;

    CallTask(CallManager manager, String phone, String event) {
        this.manager = manager;
        this.phone = phone;
        this.event = event;
    }

    @Override
    public void run() {
        String api = CallManager.buildCallUrl(this.phone, this.event);
        // The record is stored first so that it stays for a later retry if sending fails.
        try {
            this.manager.addFailedRecord(api);
            // Sends every stored record on this thread, the new one included; any exception stops
            // here and is not passed on.
            this.manager.flushRecords(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
