/*
 * A delayed check that goes through the callback to its fragment and shows the no-network image if
 * the article adapter holds nothing, hiding it otherwise.
 */
package cn.callalin.android.qichetoutiao.lib.news;

class NoNetCheckTask implements Runnable {
    final ArticleListCallback host;

    NoNetCheckTask(ArticleListCallback callback) {
        host = callback;
    }

    @Override
    public void run() {
        // Shows the no-network image when the list is still empty. onStart posts this half a
        // second after it is called.
        host.host.setNoNetVisible(host.host.adapter.isEmptyList());
    }
}
