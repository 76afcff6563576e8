/* Called by the article page and by NewsDetailsActivity (HTMLOUT and OPENIMAGE are its bridges). */

/** Reports the content height to the app, which sizes the WebView with it. */
function reportHeight() {
    if (window.HTMLOUT) {
        window.HTMLOUT.getContentHeight(String(document.getElementById('content').offsetHeight));
    }
}

function onPageLoaded() {
    reportHeight();
}

/** Reloads css/default.css after the app has copied another theme over it. */
function reloadStyle() {
    var link = document.getElementById('style');
    link.href = link.href.replace(/\?.*$/, '') + '?t=' + new Date().getTime();
    setTimeout(reportHeight, 200);
}

/** Shows the saved copy of the image whose data-src is url. */
function replaceImage(url, localPath) {
    var images = document.getElementsByTagName('img');
    for (var i = 0; i < images.length; i++) {
        if (images[i].getAttribute('data-src') == url) {
            images[i].src = localPath;
        }
    }
}
