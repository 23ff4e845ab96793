/*
 * A single static method with no state: sign hashes the timestamp's UTF-8 bytes and hex-encodes
 * the 16-byte digest.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the help-desk calls: the lower-case hex MD5 of the timestamp sent with them.
 */
public class SignatureHelper {

    public static String sign(String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(timestamp.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, written as ff, and
                // %02x pads 10 to 0a. Every byte therefore adds exactly two characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
