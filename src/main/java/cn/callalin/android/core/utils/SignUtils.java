/*
 * Hashes the UTF-8 bytes of the text with MD5 and renders the 16-byte digest as 32 hex characters.
 */
package cn.callalin.android.core.utils;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex: request signatures, image file names and encoded passwords.
 */
public class SignUtils {
    public static String sign(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder();
            for (byte b : md.digest(text.getBytes("UTF-8"))) {
                // OR-ing with 0x100 forces three hex digits, and dropping the first keeps a
                // leading zero: byte 0x0a gives "10a", then "0a".
                builder.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return builder.toString();
        } catch (Exception e) {
            // Wraps the checked exceptions of getInstance and getBytes in an unchecked one, so
            // callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
