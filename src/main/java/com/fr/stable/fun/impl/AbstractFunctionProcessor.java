package com.fr.stable.fun.impl;

import com.fr.stable.fun.FunctionProcessor;

/**
 * The base of the feature constants. A feature records nothing itself: recording is done by the
 * FunctionProcessor that a plug-in registers with ExtraClassManager.
 */
public abstract class AbstractFunctionProcessor implements FunctionProcessor {

    @Override
    public void recordFunction(FunctionProcessor processor) {
    }
}
