package com.fr.stable.fun;

/**
 * A feature of the server, and the recorder a plug-in registers to count the features used.
 */
public interface FunctionProcessor {

    int getId();

    String getLocaleKey();

    void recordFunction(FunctionProcessor processor);
}
