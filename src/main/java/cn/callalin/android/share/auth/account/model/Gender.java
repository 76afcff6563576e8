/*
 * Two genders, each with a wire string equal to its constant name, read through getValue.
 */
package cn.callalin.android.share.auth.account.model;

/**
 * value is the wire name the server and the account screens use.
 */
public enum Gender {
    Male("Male"),
    Female("Female");

    final String value;

    private Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
