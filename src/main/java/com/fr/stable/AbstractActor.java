package com.fr.stable;

import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.main.TemplateWorkBook;
import com.fr.main.impl.WorkBook;
import com.fr.report.stable.fun.Actor;
import com.fr.report.web.ToolBarManager;
import com.fr.report.web.WebPage;
import com.fr.stable.web.Repository;
import com.fr.web.RepositoryHelper;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.core.ReportSessionIDInfor;

/**
 * What the actors share.
 */
public abstract class AbstractActor implements Actor {

    public abstract String panelType();

    /**
     * The configuration of the report panel: the actor's panel type as "type".
     */
    @Override
    public JSONObject panelConfig(Repository repository) throws JSONException {
        return new JSONObject().put("type", panelType());
    }

    /**
     * The toolbars of the WebPage of the session's book, or null when it has none.
     */
    protected ToolBarManager[] getDefineToolBars(Repository repository) {
        ReportSessionIDInfor session = (ReportSessionIDInfor) RepositoryHelper.getSessionIDInfor(repository);
        ReportWebAttr reportWebAttr = session.getContextBook().getReportWebAttr();
        if (reportWebAttr == null) {
            return null;
        }
        WebPage webPage = reportWebAttr.getWebPage();
        return webPage == null ? null : webPage.getToolBarManagers();
    }

    /**
     * Stamps the book's last use with the time, at which its cache measures the age of its result.
     */
    protected void updateCacheTime(TemplateWorkBook tpl) {
        ((WorkBook) tpl).setLastUse(System.currentTimeMillis());
    }
}
