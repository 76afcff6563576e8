package cn.callalin.android.push.message;

import org.json.JSONObject;

/**
 * Plain holder for one push message. Every field stays null or false until its setter runs.
 * getExtras returns the stored JSONObject itself, so changes made through it show up in this
 * message.
 */
public class PushMessage {
    private String title;
    private String content;
    private String url;
    private String type;
    private boolean read;
    private boolean top;
    private boolean ad;
    /**
     * Extra key/value data that the fixed fields above do not cover.
     */
    private JSONObject extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isAd() {
        return ad;
    }

    public JSONObject getExtras() {
        return extras;
    }
}
