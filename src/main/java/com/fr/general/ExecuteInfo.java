package com.fr.general;

/**
 * What the log records of one execution: its parameters and the SQL it ran.
 */
public class ExecuteInfo {
    private final String paramString;
    private final String sqlContent;

    public ExecuteInfo(String paramString, String sqlContent) {
        this.paramString = paramString;
        this.sqlContent = sqlContent;
    }

    @Override
    public String toString() {
        return "parameters: " + paramString + "; sql: " + sqlContent;
    }
}
