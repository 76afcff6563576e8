/*
 * Reaches the activity through the FontSizeCheckedListener that created it and runs the page's
 * reportHeight script there.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

/**
 * Runs once the new style has been applied: asks the page for its height again, so the WebView
 * is sized to the text at its new size.
 */
class FontSizeReloadRunnable implements Runnable {
    final FontSizeCheckedListener owner;

    FontSizeReloadRunnable(FontSizeCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.evaluateJavascript("reportHeight()");
    }
}
