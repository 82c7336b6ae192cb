/*
 * Joins path parts with one slash at each boundary; Env uses it to build its resources folder
 * path.
 */
package com.fr.stable;

public class StableUtils {

    /**
     * The parts joined into one path by "/", with one separator between two parts.
     */
    public static String pathJoin(String... paths) {
        StringBuilder sb = new StringBuilder();
        for (String path : paths) {
            if (sb.length() > 0) {
                boolean endsWithSeparator = sb.charAt(sb.length() - 1) == '/';
                boolean startsWithSeparator = path.startsWith("/");
                // If both sides have a slash, the part's first one is dropped, so "a/" and "/b"
                // give "a/b". If neither side has one, a slash is added, so "a" and "b" give
                // "a/b".
                if (endsWithSeparator && startsWithSeparator) {
                    path = path.substring(1);
                } else if (!endsWithSeparator && !startsWithSeparator) {
                    sb.append('/');
                }
            }
            sb.append(path);
        }
        return sb.toString();
    }
}
