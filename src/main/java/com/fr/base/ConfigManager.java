/*
 * Process-wide registry holding at most one attribute object per Class key, reached through the
 * single instance built at class load.
 */
package com.fr.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's global attributes, one of each class.
 */
public class ConfigManager {
    private static final ConfigManager PROVIDER = new ConfigManager();

    /**
     * Putting under a class already present replaces its attribute; a class never put yields null.
     */
    private final Map<Class, Object> globalAttributes = new HashMap<Class, Object>();

    public static ConfigManager getProviderInstance() {
        return PROVIDER;
    }

    public Object getGlobalAttribute(Class type) {
        return globalAttributes.get(type);
    }

    public void putGlobalAttribute(Class type, Object attribute) {
        globalAttributes.put(type, attribute);
    }
}
