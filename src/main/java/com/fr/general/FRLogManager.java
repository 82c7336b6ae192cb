package com.fr.general;

/**
 * The execution each thread has declared: the template file and the SQL run for it.
 */
public class FRLogManager {
    private static final ThreadLocal<String> DECLARED_FILE = new ThreadLocal<String>();
    private static final ThreadLocal<String> DECLARED_SQL = new ThreadLocal<String>();

    public static void declareExecuteStart(String file, String paramString, DeclareRecordType type) {
        DECLARED_FILE.set(file);
        DECLARED_SQL.remove();
    }

    /**
     * Declares the SQL the current execution runs.
     */
    public static void declareSQL(String sql) {
        DECLARED_SQL.set(sql);
    }

    public static String getDeclareSQLContent() {
        return DECLARED_SQL.get();
    }

    public static void declareExecuteEnd() {
        DECLARED_FILE.remove();
        DECLARED_SQL.remove();
    }

    /**
     * An exception wrapping e that names the file whose execution failed.
     */
    public static RuntimeException createLogPackedException(Exception e) {
        return new RuntimeException("Error executing " + DECLARED_FILE.get() + ": " + e.getMessage(), e);
    }
}
