package com.fr.log;

import com.fr.base.FRContext;
import com.fr.general.ExecuteInfo;
import com.fr.report.stable.fun.Actor;

public class LogUtils {

    /**
     * Logs the execution of the file when the actor records its executions.
     */
    public static void recordExecuteInfoWithCondition(String file, Actor actor, ExecuteInfo info) {
        if (actor.shouldRecord()) {
            FRContext.getLogger().info("Executed " + file + ", " + info);
        }
    }
}
