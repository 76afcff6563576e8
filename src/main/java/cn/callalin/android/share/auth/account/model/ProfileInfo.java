/*
 * Plain holder of three strings with getters and setters. Unset fields are null, and
 * AccountApi.request sends a null as an empty field.
 */
package cn.callalin.android.share.auth.account.model;

/**
 * The profile fields the account screen edits. An empty field leaves the stored one as it is.
 */
public class ProfileInfo {
    private String avatar;
    /**
     * A plain string; nothing here limits it to Gender's values.
     */
    private String gender;
    private String nickname;

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
