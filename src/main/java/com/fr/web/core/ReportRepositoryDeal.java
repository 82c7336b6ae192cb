/*
 * Repository tied to one report session: it keeps the session given at construction and returns
 * it, and AbstractActor casts it back to ReportSessionIDInfor to reach the book's toolbars.
 */
package com.fr.web.core;

import com.fr.stable.web.Repository;

import javax.servlet.http.HttpServletRequest;

/**
 * The repository of a request to a report session.
 */
public class ReportRepositoryDeal implements Repository {
    private final ReportSessionIDInfor sessionIDInfor;

    public ReportRepositoryDeal(HttpServletRequest req, ReportSessionIDInfor sessionIDInfor) {
        this.sessionIDInfor = sessionIDInfor;
    }

    @Override
    public Object getSessionIDInfor() {
        return sessionIDInfor;
    }
}
