/*
 * Holds the workbook a report session shows, set once in the constructor and read through its
 * getter.
 */
package com.fr.web.core;

import com.fr.main.impl.WorkBook;

/**
 * A session that shows a template.
 */
public class ReportSessionIDInfor {
    private final WorkBook contextBook;

    public ReportSessionIDInfor(WorkBook contextBook) {
        this.contextBook = contextBook;
    }

    public WorkBook getContextBook() {
        return contextBook;
    }
}
