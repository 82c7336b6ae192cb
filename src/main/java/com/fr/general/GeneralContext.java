package com.fr.general;

import com.fr.base.Env;
import com.fr.stable.EnvChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The env the server runs in, and the listeners told when it changes.
 */
public class GeneralContext {
    private static final List<EnvChangedListener> LISTENERS = new ArrayList<EnvChangedListener>();
    private static Env envProvider;

    public static void addEnvChangedListener(EnvChangedListener listener) {
        LISTENERS.add(listener);
    }

    public static Env getEnvProvider() {
        return envProvider;
    }

    /**
     * Sets the env and calls every listener.
     */
    public static void setEnvProvider(Env env) {
        envProvider = env;
        for (EnvChangedListener listener : LISTENERS) {
            listener.envChanged();
        }
    }
}
