/*
 * Holds one push notification as a mutable bean: application id, title, content, type, three
 * display flags and a JSON extras object. Setters store values as given, with no checks.
 */
package cn.callalin.android.push.message;

import org.json.JSONObject;

public class PushMessage {
    private String applicationId;
    private String content;
    private String title;
    private String type;
    /**
     * The sticky, vibrate and ring flags are false until their setters run.
     */
    private boolean sticky;
    private boolean vibrate;
    private boolean ring;
    /**
     * setExtras keeps the caller's JSONObject reference and getExtras returns that same object, so
     * later edits to it show through both.
     */
    private JSONObject extras;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isRing() {
        return ring;
    }

    public JSONObject getExtras() {
        return extras;
    }
}
