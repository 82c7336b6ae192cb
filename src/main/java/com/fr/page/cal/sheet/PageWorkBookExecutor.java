/*
 * Page-preview book executor whose execute ignores the book and parameters given at construction
 * and returns a new, empty PageWorkBook on every call.
 */
package com.fr.page.cal.sheet;

import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.PageWorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.report.core.sheet.WorkBookExecutor;

import java.util.Map;

/**
 * Executes a book for page preview.
 */
public class PageWorkBookExecutor implements WorkBookExecutor {

    public PageWorkBookExecutor(WorkBook workBook, Map parameterMap) {
    }

    @Override
    public ResultWorkBook execute() {
        return new PageWorkBook();
    }
}
