/*
 * A lazily created single instance holds two settings that the feedback screen and FeedbackManager
 * read. Values stay for the life of the process until changed.
 */
package cn.callalin.android.feedback;

/**
 * Settings of the feedback screen, one shared instance: the category new feedback is filed under
 * and whether the screen asks for a contact. The caller fills it in before opening the screen.
 */
public class FeedbackConfig {

    private static FeedbackConfig instance;
    private String category;
    /**
     * Defaults to true, so the contact field shows unless it is turned off.
     */
    private boolean showContact = true;

    /**
     * synchronized, so two threads calling at once cannot each create an instance.
     */
    public synchronized static FeedbackConfig getInstance() {
        if (instance == null)
            instance = new FeedbackConfig();
        return instance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }
}
