/*
 * Single-method contract producing a result book for WorkBook.execute.
 */
package com.fr.report.core.sheet;

import com.fr.main.workbook.ResultWorkBook;

/**
 * Executes a book.
 */
public interface WorkBookExecutor {

    ResultWorkBook execute();
}
