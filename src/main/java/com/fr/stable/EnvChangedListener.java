/*
 * Callback that GeneralContext.setEnvProvider, and so FRContext.setCurrentEnv, runs after each env
 * change.
 */
package com.fr.stable;

public interface EnvChangedListener {

    void envChanged();
}
