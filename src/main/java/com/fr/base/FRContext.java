package com.fr.base;

import com.fr.general.FRLogger;
import com.fr.general.GeneralContext;

/**
 * The current env and the logger of the server.
 */
public class FRContext {
    private static final FRLogger LOGGER = new FRLogger();
    private static Env currentEnv;

    public static FRLogger getLogger() {
        return LOGGER;
    }

    public static Env getCurrentEnv() {
        return currentEnv;
    }

    /**
     * Makes env the current one, and tells GeneralContext's listeners of the change.
     */
    public static void setCurrentEnv(Env env) {
        currentEnv = env;
        GeneralContext.setEnvProvider(env);
    }
}
