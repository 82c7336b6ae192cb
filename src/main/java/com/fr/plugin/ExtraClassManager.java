package com.fr.plugin;

import com.fr.stable.fun.FunctionProcessor;

/**
 * Holds what plug-ins register with the server.
 */
public class ExtraClassManager {
    private static final ExtraClassManager INSTANCE = new ExtraClassManager();

    private FunctionProcessor functionProcessor;

    public static ExtraClassManager getInstance() {
        return INSTANCE;
    }

    /**
     * The recorder a plug-in registered, or null.
     */
    public FunctionProcessor getFunctionProcessor() {
        return functionProcessor;
    }

    public void setFunctionProcessor(FunctionProcessor functionProcessor) {
        this.functionProcessor = functionProcessor;
    }
}
