package com.fr.report.core.sheet;

/**
 * Executes one sheet. It keeps the table data it reads and what it computes from it.
 */
public class SheetExecutor {
    protected final Object tableData;
    protected Object result;

    public SheetExecutor(Object tableData) {
        this.tableData = tableData;
    }

    /**
     * Lets go of what the sheet computed; its table data stays for the next execution.
     */
    public void releaseWithoutTableData(boolean isFinal) {
        result = null;
    }
}
