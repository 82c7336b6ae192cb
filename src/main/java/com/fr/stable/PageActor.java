/*
 * Serves the paginated-preview mode: it hands the report engine page-specific factories for result
 * books, sheets, executors and cell attributes, and builds that mode's web front end (HTML page,
 * script path, toolbars, panel and mobile config). A cache is chosen in createReportCache from the
 * template's cache-validate time. getResultBookFromCacheIfNeed then either executes a layer-report
 * template directly, with execute logging around it, or reads the result book from that cache.
 * panelConfig and createReportWebAttr4Mobile use the template's ReportWebAttr and fall back to the
 * global one from ConfigManager when the template has none or it lacks a WebPage. Several entry
 * points record feature usage through the plugin FunctionProcessor when one is registered.
 */
package com.fr.stable;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.base.Formula;
import com.fr.base.ResultFormula;
import com.fr.calculate.cell.BoxCEProvider;
import com.fr.general.DeclareRecordType;
import com.fr.general.ExecuteInfo;
import com.fr.general.FRLogManager;
import com.fr.general.FRLogger;
import com.fr.general.Inter;
import com.fr.general.LogConfig;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.log.LogUtils;
import com.fr.main.TemplateWorkBook;
import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.PageRWorkBook;
import com.fr.main.workbook.PageWorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.page.cal.PagePolyWorkSheetExecutor;
import com.fr.page.cal.sheet.PageWorkBookExecutor;
import com.fr.plugin.ExtraClassManager;
import com.fr.report.cell.cellattr.core.attribute.CellElementAttribute;
import com.fr.report.cell.cellattr.core.attribute.OptionalAttribute;
import com.fr.report.cell.cellattr.core.attribute.PageCellElementAttribute;
import com.fr.report.core.ReportUtils;
import com.fr.report.core.block.PolyWorkSheetExecutor;
import com.fr.report.core.cal.BoxFactory;
import com.fr.report.core.cal.SE;
import com.fr.report.core.sheet.SheetExecutor;
import com.fr.report.core.sheet.WorkBookExecutor;
import com.fr.report.poly.PolyWorkSheet;
import com.fr.report.stable.fun.Actor;
import com.fr.report.web.ToolBarManager;
import com.fr.report.web.WebPage;
import com.fr.report.worksheet.AbstractResECWorkSheet;
import com.fr.report.worksheet.PageRWorkSheet;
import com.fr.script.Calculator;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.script.ExTool;
import com.fr.stable.web.Repository;
import com.fr.web.Browser;
import com.fr.web.RepositoryHelper;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.cache.ReportCache;
import com.fr.web.cache.ReportEntry;
import com.fr.web.core.ReportRepositoryDeal;
import com.fr.web.core.ReportSession;
import com.fr.web.core.ReportSessionIDInfor;
import com.fr.web.utils.WebUtils;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 分页预览
 */
public class PageActor extends AbstractActor {
    /**
     * Fallback cache validity used by createReportCache when the template has no ReportWebAttr;
     * nothing in this class assigns it, so that fallback stays 0.
     */
    private static long VALIDTIME = 0;

    public String description() {
        return Inter.getLocText("M-Page_Preview");
    }

    @Override
    public boolean canCalculateOnDemand() {
        return true;
    }

    /**
     * Together with canCalculateOnDemand returning true, this mode declares on-demand calculation
     * and no pre-calculation.
     */
    @Override
    public boolean willPreCalculate() {
        return false;
    }

    @Override
    public boolean canBeUseForSchedule() {
        return true;
    }

    public BoxFactory createBoxFactory() {
        return new BoxFactory();
    }

    /**
     * The SE argument is not read; every call yields a fresh PageRWorkSheet.
     */
    public AbstractResECWorkSheet createResultECWorkSheet(SE se) {
        return new PageRWorkSheet();
    }

    @Override
    public void release(SheetExecutor executor) {
        executor.releaseWithoutTableData(false);
    }

    /**
     * Delegates to the attribute's own lightClone4Page, so how much of the attribute is copied is
     * decided there.
     */
    public OptionalAttribute cloneOptionalAttribute(OptionalAttribute optionalAttribute) {
        return optionalAttribute.lightClone4Page();
    }

    /**
     * Hyperlink and GUI attributes come from static PageCellElementAttribute constants, so every
     * caller receives the same instances.
     */
    public CellElementAttribute createHyperCellAttr() {
        return PageCellElementAttribute.NAMEHYPERLINKGROUP;
    }

    public CellElementAttribute createCellGUIAttr() {
        return PageCellElementAttribute.CELLGUIATTR;
    }

    /**
     * Page preview supplies no widget attribute, so callers receive null here.
     */
    public CellElementAttribute createWidgetAttr() {
        return null;
    }

    @Override
    public boolean isDynamicJavaScript() {
        return false;
    }

    /**
     * Poly usage is recorded under ReportFunctionProcessor.POLY only when a plugin
     * FunctionProcessor is registered; the executor itself is then built from the sheet and
     * parameter map alone.
     */
    @Override
    public PolyWorkSheetExecutor createPolySequenceExecutor(PolyWorkSheet pws, Map parameterMap, Actor resultPreparedActor) {
        FunctionProcessor p = ExtraClassManager.getInstance().getFunctionProcessor();
        if (p != null) {
            p.recordFunction(ReportFunctionProcessor.POLY);
        }

        return new PagePolyWorkSheetExecutor(pws, parameterMap);
    }

    public ResultWorkBook createResultBook(Map parameterMap) {
        return new PageRWorkBook(parameterMap);
    }

    public WorkBookExecutor createWorkBookExecutor(WorkBook workBook, Map parameterMap) {
        return new PageWorkBookExecutor(workBook, parameterMap);
    }

    public DeclareRecordType getRecordType() {
        return DeclareRecordType.EXECUTE_TYPE_PAGE;
    }
    
    /**
     * Read from the global log configuration on every call, so a change there applies to the next
     * execution.
     */
    public boolean shouldRecord(){
    	return LogConfig.getLogConfig().isRecordExe4page();
    }

    /**
     * Wraps the transferred formula in a ResultFormula whose transfer content is the calculator's
     * exStatement for the cell's ColumnRow, with the first character of the raw content dropped
     * (raw "=A1+B1" is passed as "A1+B1"). Relation creation on exTool is switched off before the
     * new value is stored in the cell.
     */
    @Override
    public void buildRelation(ExTool exTool, Calculator c, Formula transferredValue,
                              Formula rawValue, BoxCEProvider ce) {
        ResultFormula rv = new ResultFormula(transferredValue);
        String s = c.exStatement(ColumnRow.valueOf(ce.getColumn(), ce.getRow()), rawValue.getContent().substring(1));
        exTool.setCreateRelation(false);
        rv.setTransferContent(s);
        ce.setValue(rv);
    }
    
    
    /**
     * The cache lifetime is the template's cache-validate time when it has a ReportWebAttr, for
     * example 300 stays 300; with no ReportWebAttr it is VALIDTIME, which is 0.
     */
    @Override
    public ReportCache createReportCache(TemplateWorkBook tpl, ReportEntry reportEntry, Map parameterMap, boolean isAgent){
        long cacheTime = VALIDTIME;
        ReportWebAttr reportWebAttr = tpl.getReportWebAttr();
        if(reportWebAttr != null ){
            cacheTime = reportWebAttr.getCacheValidateTime();
        }

        return reportEntry.getReportCache(parameterMap, cacheTime, isAgent);
    }

    /**
     * Templates holding a layer report skip the cache and are executed on each call; the execute
     * declaration is opened first and always closed in the finally block, whether execution
     * succeeds or fails.
     */
    @Override
    public ResultWorkBook getResultBookFromCacheIfNeed(TemplateWorkBook tpl, String filePath, ReportCache reportCache, Map parameterMap, int limit){

        if(ReportUtils.hasLayerReport4Template(tpl)){
            String paramString = FRLogger.createParamString(parameterMap);
            FRLogManager.declareExecuteStart(filePath, paramString, DeclareRecordType.EXECUTE_TYPE_PAGE);
            try{
            	PageWorkBook resultBook = (PageWorkBook)tpl.execute(parameterMap, this);
            	// Execution info is built from the same parameter string passed to
            	// declareExecuteStart plus the SQL content gathered while executing.
            	LogUtils.recordExecuteInfoWithCondition(filePath, this, new ExecuteInfo(paramString, FRLogManager.getDeclareSQLContent()));
            	return resultBook;
            }catch (Exception e){
            	// Any exception, including a failed cast of the result, is rethrown as the
            	// exception built by createLogPackedException.
            	throw FRLogManager.createLogPackedException(e);
            }finally{
                FRLogManager.declareExecuteEnd();
            }
        }

        //更新缓存的时间
        this.updateCacheTime(tpl);

        // Other templates are served from the report cache, after updateCacheTime has run for this
        // template.
        return reportCache.getResultWorkBook(tpl);
    }

    /**
     * Page-by-page is the default: only __bypagesize__ equal to "false" in any case, such as
     * "FALSE", turns it off; a missing or other value keeps it on.
     */
    @Override
    public boolean isPageByPage(HttpServletRequest req) {
        if ("false".equalsIgnoreCase(WebUtils.getHTTPRequestParameter(req, "__bypagesize__"))) {
            return false;
        }
        return true;
    }

    public String panelType() {
        return "page";
    }

    public String mainJavaScriptPath() {
    	// Page usage is recorded on every request for the script path when a plugin
    	// FunctionProcessor is registered.
    	FunctionProcessor p = ExtraClassManager.getInstance().getFunctionProcessor();
        if (p != null) {
            p.recordFunction(ReportFunctionProcessor.PAGE);
        }
        return "/com/fr/page/web/js/page.js";
    }

    /**
     * Toolbars are taken from the repository's defined toolbars first, then from the global
     * WebPage, and finally from a single default toolbar.
     */
    public ToolBarManager[] toolbarManagers(Repository repository) {
        ToolBarManager[] toolBarManagers = getDefineToolBars(repository);

        if(toolBarManagers == null){
            ReportWebAttr reportWebAttr = (ReportWebAttr) ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
            if (reportWebAttr != null) {
                WebPage webPage = reportWebAttr.getWebPage();
                if (webPage != null) {
                    toolBarManagers = webPage.getToolBarManagers();
                }
            }
        }

        // This last fallback means the method never returns null.
        if(toolBarManagers == null){
            toolBarManagers = new ToolBarManager[1];
            toolBarManagers[0] =  ToolBarManager.createDefaultToolBar();
        }

        return toolBarManagers;
    }

    @Override
    public JSONObject panelConfig(Repository repository) throws JSONException {
        JSONObject panelConfigure = new JSONObject();
        try {
            // A JSON error from the parent config is logged and not rethrown; the config then starts empty.
            panelConfigure = super.panelConfig(repository);
        } catch (JSONException e) {
            FRContext.getLogger().error(e.getMessage());
        }
        // Assumes the repository's session info is a ReportSessionIDInfor; any other type fails
        // the cast.
        ReportSessionIDInfor session = (ReportSessionIDInfor) RepositoryHelper.getSessionIDInfor(repository);
        ReportWebAttr reportWebAttr = session.getContextBook().getReportWebAttr();

        // The template's attributes are used only if they include a WebPage; otherwise the global
        // ReportWebAttr replaces them as a whole.
        if (reportWebAttr == null ||
                reportWebAttr.getWebPage() == null) {
            reportWebAttr = (ReportWebAttr)ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
        }

        if (reportWebAttr != null) {
            WebPage webPage = reportWebAttr.getWebPage();
            if (webPage != null) {
                // The autoScale key is set only when enabled; when disabled it is left absent, not
                // set to false.
                if (webPage.isAutoScaleWhenEmbeddedInIframe()) {
                    panelConfigure.put("autoScale", true);
                }
                JSONArray list = webPage.createJSONListener(repository);
                if (list != null) {
                    // A failure to add listeners is logged and the config is returned without
                    // them.
                    try {
                        panelConfigure.put("listeners", list);
                    } catch (JSONException e) {
                        FRContext.getLogger().error(e.getMessage());
                    }
                }
            }
        }

        return panelConfigure;
    }
    
    @Override
    public int getReportCountInRepo(Repository repository) {
    	// Assumes the repository's session info is a ReportSession.
    	ReportSession session = (ReportSession)RepositoryHelper.getSessionIDInfor(repository);
    	return session.getReportCount();
    }

    @Override
    public boolean supportPolyExecute() {
        return true;
    }

    @Override
    public void flushHtml(HttpServletRequest req, HttpServletResponse res,
                          Map<String, Object> parameterMap, ReportSessionIDInfor sessionID) throws IOException {
        // The DOCTYPE placeholder is filled only when needDocType says so; otherwise the parameter
        // map gets no DOCTYPE entry.
        if(needDocType(req)){
            parameterMap.put("DOCTYPE", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
        }

        FunctionProcessor p = ExtraClassManager.getInstance().getFunctionProcessor();
        if (p != null) {
            p.recordFunction(ReportFunctionProcessor.PAGE);
        }

        // Written last, so the template sees the DOCTYPE entry added above.
        WebUtils.writeOutTemplate("/com/fr/web/core/page.html", res, parameterMap);
    }

    /**
     * __quirksie__ set to "true" or "false", in any case, decides directly; any other value or
     * none falls back to the browser, and a DOCTYPE is wanted only when the browser reports that
     * it should not check the HTML type.
     */
    protected boolean needDocType(HttpServletRequest request){
        String sw = WebUtils.getHTTPRequestParameter(request, "__quirksie__");
        if (sw != null) {
            if (sw.equalsIgnoreCase("true")) {
                return true;
            } else if (sw.equalsIgnoreCase("false")) {
                return false;
            }
        }

        return !Browser.resolve(request).shouldCheckHTMLType();
    }


    /**
     * Uses the same template-then-global fallback as panelConfig but returns null when neither has
     * a WebPage, and a JSONException from adding listeners propagates to the caller here instead
     * of being logged.
     */
    @Override
    public JSONObject createReportWebAttr4Mobile(HttpServletRequest req, ReportSessionIDInfor sessionID) throws JSONException {
        ReportWebAttr reportWebAttr = sessionID.getContextBook().getReportWebAttr();
        if (reportWebAttr == null || reportWebAttr.getWebPage() == null) {
            reportWebAttr = (ReportWebAttr) ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
        }
        if (reportWebAttr != null && reportWebAttr.getWebPage() != null) {
            JSONObject mobileAttr = new JSONObject();
            JSONArray list = reportWebAttr.getWebPage().createJSONListener(new ReportRepositoryDeal(req, sessionID));
            if (list != null) {
                mobileAttr.put("listeners", list);
            }
            return mobileAttr;
        }
        return null;
    }

}
