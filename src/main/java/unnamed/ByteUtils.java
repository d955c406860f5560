/*
 * Holds two helpers: hashName hex-encodes the SHA-256 digest of a URL and cuts it to a length, and
 * startsWith compares an array's leading bytes as unsigned values.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The logo cache's file names (hex SHA-256 of the URL, cut to a length) and magic-number checks. */
public final class ByteUtils {
    public static String hashName(int length, String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff keeps negative bytes as two hex digits, so the full text is 64
            // characters; length 16 keeps the first 8 bytes, and any length above 64 returns all
            // 64.
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.substring(0, Math.min(length, hex.length()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean startsWith(byte[] bytes, int... prefix) {
        // An array shorter than the prefix never matches and an empty prefix always does; a byte
        // of -1 equals a prefix value of 255.
        if (bytes.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if ((bytes[i] & 0xff) != prefix[i]) return false;
        }
        return true;
    }
}
