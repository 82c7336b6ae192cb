package com.fr.general;

import java.util.Map;
import java.util.logging.Logger;

/**
 * The server's log, written through java.util.logging under the name "com.fr".
 */
public class FRLogger {
    private static final Logger LOG = Logger.getLogger("com.fr");

    public void error(String message) {
        LOG.severe(message);
    }

    public void info(String message) {
        LOG.info(message);
    }

    /**
     * The parameters as "name=value" pairs joined by commas.
     */
    public static String createParamString(Map parameterMap) {
        StringBuilder sb = new StringBuilder();
        if (parameterMap != null) {
            for (Object entry : parameterMap.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(entry);
            }
        }
        return sb.toString();
    }
}
