package com.fr.general;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Texts of the locale keys, read from the bundled locale.properties.
 */
public class Inter {
    private static final Properties TEXTS = new Properties();

    static {
        InputStream in = Inter.class.getResourceAsStream("locale.properties");
        try {
            TEXTS.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text of the key, or the key itself when the resource has none.
     */
    public static String getLocText(String key) {
        return TEXTS.getProperty(key, key);
    }
}
