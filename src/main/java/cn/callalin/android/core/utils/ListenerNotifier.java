package cn.callalin.android.core.utils;

class ListenerNotifier implements Runnable {
    final AdUtils adUtils;

    ListenerNotifier(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void run() {
        if (adUtils.listener != null && !adUtils.showDialog) {
            adUtils.listener.onDismiss();
        }
    }
}
