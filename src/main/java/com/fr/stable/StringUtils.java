package com.fr.stable;

public class StringUtils {

    /**
     * True for null, the empty string and a string of whitespace only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
