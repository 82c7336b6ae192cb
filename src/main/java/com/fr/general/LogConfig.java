/*
 * Process-wide flag, read and set through one shared instance, telling whether page-preview
 * executions are logged; it is false until set.
 */
package com.fr.general;

/**
 * Which executions the log records.
 */
public class LogConfig {
    private static final LogConfig LOG_CONFIG = new LogConfig();

    private boolean recordExe4page;

    public static LogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    public boolean isRecordExe4page() {
        return recordExe4page;
    }

    public void setRecordExe4page(boolean recordExe4page) {
        this.recordExe4page = recordExe4page;
    }
}
