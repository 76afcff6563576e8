package cn.callalin.android.qichetoutiao.lib.activity;

class InjectImageClickRunnable implements Runnable {
    final NewsDetailsActivity activity;

    InjectImageClickRunnable(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            // Joins every img src with a trailing comma, for example "a.jpg,b.jpg,". Each click
            // passes that list, the image's src (its original data-src when it failed, to fetch it
            // again), and whether its src lacks "error.png". The
            // inner function captures each image so the handlers do not share the loop variable.
            activity.webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "var imgurl=''; " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {imgurl+=objs[i].src+',';" +
                    "(function(obj){" +
                    "var downloaded = obj.src.indexOf('error.png')==-1;" +
                    "var url = downloaded ? obj.src : obj.getAttribute('data-src');" +
                    "    obj.onclick=function() " +
                    "     {          window.OPENIMAGE.openImage(imgurl,url,downloaded);      }  " +
                    "})(objs[i])}" +
                    "})()");
        }
    }
}
