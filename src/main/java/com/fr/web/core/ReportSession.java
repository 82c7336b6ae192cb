package com.fr.web.core;

import com.fr.main.impl.WorkBook;

/**
 * A session that shows a report template.
 */
public class ReportSession extends ReportSessionIDInfor {

    public ReportSession(WorkBook contextBook) {
        super(contextBook);
    }

    /**
     * The number of reports in the session's book.
     */
    public int getReportCount() {
        return getContextBook().getReportCount();
    }
}
