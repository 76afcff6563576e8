/*
 * Holds the phone and event taken from a call link and replays them into showCallDialog when the
 * UI thread runs the task.
 */
package cn.callalin.android.core.activity;

/**
 * Shows the call dialog on the UI thread, as a callalin: URL may come from a prompt thread.
 */
class CallDialogTask implements Runnable {
    final HTML5WebView view;
    final String phone;
    /**
     * The event may be null when the link has no event parameter, and it is passed on unchecked.
     */
    final String event;

    CallDialogTask(HTML5WebView view, String phone, String event) {
        this.view = view;
        this.phone = phone;
        this.event = event;
    }

    @Override
    public void run() {
        this.view.showCallDialog(this.phone, this.event);
    }
}
