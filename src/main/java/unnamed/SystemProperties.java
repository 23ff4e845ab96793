/*
 * Loads build.prop from the Android root directory into a Properties table and answers key lookups
 * from that snapshot. Every getInstance call rereads the file, and a missing or unreadable file
 * surfaces as IOException.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system build properties, read from /system/build.prop.
 */
public class SystemProperties {

    private final Properties properties;

    private SystemProperties() throws IOException {
        properties = new Properties();
        InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            // Closing in finally releases the stream even when load throws.
            in.close();
        }
    }

    public static SystemProperties getInstance() throws IOException {
        return new SystemProperties();
    }

    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    public String get(String key) {
        // Returns null for a key that is not in the file.
        return properties.getProperty(key);
    }
}
