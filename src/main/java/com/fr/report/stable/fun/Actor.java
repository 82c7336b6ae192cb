/*
 * Strategy contract for one way of executing and showing a template, covering computation,
 * caching, logging, panel configuration and HTML output. WorkBook.execute passes itself to
 * createWorkBookExecutor and runs the executor it returns. LogUtils logs an execution only when
 * shouldRecord is true. AbstractActor supplies panelConfig as a JSON object whose "type" is the
 * actor's panel type.
 */
package com.fr.report.stable.fun;

import com.fr.base.Formula;
import com.fr.calculate.cell.BoxCEProvider;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.main.TemplateWorkBook;
import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.report.core.block.PolyWorkSheetExecutor;
import com.fr.report.core.sheet.SheetExecutor;
import com.fr.report.core.sheet.WorkBookExecutor;
import com.fr.report.poly.PolyWorkSheet;
import com.fr.script.Calculator;
import com.fr.stable.script.ExTool;
import com.fr.stable.web.Repository;
import com.fr.web.cache.ReportCache;
import com.fr.web.cache.ReportEntry;
import com.fr.web.core.ReportSessionIDInfor;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The way a template is executed and shown: page preview and the other previews.
 */
public interface Actor {

    boolean canCalculateOnDemand();

    boolean willPreCalculate();

    boolean canBeUseForSchedule();

    void release(SheetExecutor executor);

    boolean isDynamicJavaScript();

    PolyWorkSheetExecutor createPolySequenceExecutor(PolyWorkSheet pws, Map parameterMap, Actor resultPreparedActor);

    /**
     * WorkBook.execute passes itself here, and the result of the returned executor's execute
     * becomes the book's result.
     */
    WorkBookExecutor createWorkBookExecutor(WorkBook workBook, Map parameterMap);

    /**
     * LogUtils.recordExecuteInfoWithCondition checks this before it writes an execution line to
     * the server log.
     */
    boolean shouldRecord();

    void buildRelation(ExTool exTool, Calculator c, Formula transferredValue, Formula rawValue, BoxCEProvider ce);

    ReportCache createReportCache(TemplateWorkBook tpl, ReportEntry reportEntry, Map parameterMap, boolean isAgent);

    ResultWorkBook getResultBookFromCacheIfNeed(TemplateWorkBook tpl, String filePath, ReportCache reportCache, Map parameterMap, int limit);

    boolean isPageByPage(HttpServletRequest req);

    JSONObject panelConfig(Repository repository) throws JSONException;

    int getReportCountInRepo(Repository repository);

    boolean supportPolyExecute();

    void flushHtml(HttpServletRequest req, HttpServletResponse res, Map<String, Object> parameterMap,
                   ReportSessionIDInfor sessionID) throws IOException;

    JSONObject createReportWebAttr4Mobile(HttpServletRequest req, ReportSessionIDInfor sessionID) throws JSONException;
}
