/*
 * Tests PageActor, the actor behind paged preview. It checks the actor's fixed description and
 * flags, the page-specific engine parts it builds, result caching, and how layer reports run and
 * log. It also checks the request switches for paging and the doctype. Toolbars, panel config and
 * mobile listeners are expected to come from the book's ReportWebAttr first, then the global one.
 * Each test gets a fresh actor, a book and a session over a mocked request, plus a log handler
 * that collects messages. @After clears the process-wide state that tests change.
 */
package com.fr.stable;

import com.fr.base.ConfigManager;
import com.fr.base.Formula;
import com.fr.base.ResultFormula;
import com.fr.calculate.cell.BoxCEProvider;
import com.fr.general.FRLogManager;
import com.fr.general.LogConfig;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.PageRWorkBook;
import com.fr.main.workbook.PageWorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.page.cal.PagePolyWorkSheetExecutor;
import com.fr.report.cell.cellattr.core.attribute.OptionalAttribute;
import com.fr.report.cell.cellattr.core.attribute.PageCellElementAttribute;
import com.fr.report.core.cal.SE;
import com.fr.report.poly.PolyWorkSheet;
import com.fr.report.stable.fun.Actor;
import com.fr.report.web.ToolBarManager;
import com.fr.report.web.WebPage;
import com.fr.report.worksheet.PageRWorkSheet;
import com.fr.script.Calculator;
import com.fr.stable.script.ExTool;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.cache.ReportCache;
import com.fr.web.cache.ReportEntry;
import com.fr.web.core.ReportRepositoryDeal;
import com.fr.web.core.ReportSession;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class PageActorTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a new actor, book and
     * session.
     */
    private final PageActor actor = new PageActor();
    private final WorkBook book = new WorkBook();
    /**
     * The session wraps book, so attributes a test sets on book reach the actor through the
     * session.
     */
    private final ReportSession session = new ReportSession(book);
    private final HttpServletRequest req = mock(HttpServletRequest.class);
    private final List<String> logged = new ArrayList<String>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };

    @Before
    public void listenToLog() {
        // Child loggers pass their records up to this logger's handlers, so messages from classes
        // under com.fr land in logged.
        Logger.getLogger("com.fr").addHandler(handler);
    }

    @After
    public void reset() {
        Logger.getLogger("com.fr").removeHandler(handler);
        // The global web attribute and the page-execution log flag are shared. Resetting them lets
        // later tests see the defaults.
        ConfigManager.getProviderInstance().putGlobalAttribute(ReportWebAttr.class, null);
        LogConfig.getLogConfig().setRecordExe4page(false);
    }

    /**
     * Wraps a WebPage in a new ReportWebAttr, to be set on the book or globally.
     */
    private static ReportWebAttr webAttr(WebPage webPage) {
        ReportWebAttr attr = new ReportWebAttr();
        attr.setWebPage(webPage);
        return attr;
    }

    @Test
    public void describesPagePreview() {
        assertEquals("Page Preview", actor.description());
        assertTrue(actor.canCalculateOnDemand() && actor.canBeUseForSchedule() && actor.supportPolyExecute());
        assertFalse(actor.willPreCalculate() || actor.isDynamicJavaScript());
        assertEquals("page", actor.panelType());
        assertEquals("EXECUTE_TYPE_PAGE", actor.getRecordType().name());
        // shouldRecord follows the page-execution flag in LogConfig, which is off by default.
        assertFalse(actor.shouldRecord());
        LogConfig.getLogConfig().setRecordExe4page(true);
        assertTrue(actor.shouldRecord());
    }

    @Test
    public void createsPageEngineParts() {
        assertNotNull(actor.createBoxFactory());
        assertTrue(actor.createResultECWorkSheet(new SE()) instanceof PageRWorkSheet);
        assertTrue(actor.createResultBook(new HashMap()) instanceof PageRWorkBook);
        assertTrue(actor.createWorkBookExecutor(book, new HashMap()).execute() instanceof PageWorkBook);
        assertTrue(actor.createPolySequenceExecutor(new PolyWorkSheet(), new HashMap(), null) instanceof PagePolyWorkSheetExecutor);
        OptionalAttribute attribute = new OptionalAttribute();
        // A clone is a distinct object.
        assertNotSame(attribute, actor.cloneOptionalAttribute(attribute));
        // These two calls return shared constants rather than new attributes; the widget attribute
        // is null.
        assertSame(PageCellElementAttribute.NAMEHYPERLINKGROUP, actor.createHyperCellAttr());
        assertSame(PageCellElementAttribute.CELLGUIATTR, actor.createCellGUIAttr());
        assertNull(actor.createWidgetAttr());
    }

    @Test
    public void buildsTheRelationAtTheCell() {
        // Column 27 and row 4 count from zero. Column 27 is AB (A to Z are 0 to 25, AA is 26) and
        // row 4 is row 5, which gives AB5 below.
        BoxCEProvider cell = new BoxCEProvider(27, 4);
        ExTool exTool = new ExTool();
        // The first formula becomes the cell's content; the second is prefixed with the cell name
        // to form the transfer content.
        actor.buildRelation(exTool, new Calculator(), new Formula("=B1"), new Formula("=SUM(A1)"), cell);
        ResultFormula value = (ResultFormula) cell.getValue();
        assertEquals("=B1", value.getContent());
        assertEquals("AB5=SUM(A1)", value.getTransferContent());
        // The page actor leaves the relation flag unset.
        assertFalse(exTool.isCreateRelation());
    }

    @Test
    public void takesTheCacheValidityFromTheTemplateOrZero() throws Exception {
        // The book has no cache validity, so the cache never expires: a call made after the 5 ms
        // sleep returns the same result.
        ReportCache forever = actor.createReportCache(book, new ReportEntry(), new HashMap(), false);
        ResultWorkBook first = actor.getResultBookFromCacheIfNeed(book, "a.cpt", forever, new HashMap(), 0);
        Thread.sleep(5);
        assertSame(first, actor.getResultBookFromCacheIfNeed(book, "a.cpt", forever, new HashMap(), 0));

        ReportWebAttr attr = new ReportWebAttr();
        // After a 250 ms sleep the result is expected to be rebuilt, so a validity of 200 acts as
        // milliseconds.
        attr.setCacheValidateTime(200);
        book.setReportWebAttr(attr);
        ReportEntry entry = new ReportEntry();
        ReportCache cache = actor.createReportCache(book, entry, new HashMap(), false);
        // createReportCache stores the cache in the entry, and the entry returns that same object.
        assertSame(cache, entry.getReportCache(new HashMap(), 0, false));
        first = actor.getResultBookFromCacheIfNeed(book, "a.cpt", cache, new HashMap(), 0);
        assertSame(first, actor.getResultBookFromCacheIfNeed(book, "a.cpt", cache, new HashMap(), 0));
        Thread.sleep(250);
        assertNotSame(first, actor.getResultBookFromCacheIfNeed(book, "a.cpt", cache, new HashMap(), 0));
    }

    @Test
    public void executesALayerReportOnEachCall() {
        // Declares SQL during execute so the log can be checked for it.
        WorkBook book = new WorkBook() {
            @Override
            public ResultWorkBook execute(Map parameterMap, Actor actor) {
                FRLogManager.declareSQL("SELECT * FROM sales");
                return super.execute(parameterMap, actor);
            }
        };
        book.setLayerReport(true);
        ReportCache cache = actor.createReportCache(book, new ReportEntry(), new HashMap(), false);
        Map parameters = new HashMap();
        parameters.put("year", 2026);
        ResultWorkBook first = actor.getResultBookFromCacheIfNeed(book, "layer.cpt", cache, parameters, 0);
        // A layer report bypasses the cache and runs again on each call.
        assertNotSame(first, actor.getResultBookFromCacheIfNeed(book, "layer.cpt", cache, parameters, 0));
        // Nothing is logged while page-execution recording is off.
        assertTrue(logged.isEmpty());

        LogConfig.getLogConfig().setRecordExe4page(true);
        actor.getResultBookFromCacheIfNeed(book, "layer.cpt", cache, parameters, 0);
        assertEquals(1, logged.size());
        String log = logged.get(0);
        // One message per run holds the template name, the parameters as key=value and the
        // declared SQL. The declared SQL is then cleared.
        assertTrue(log, log.contains("layer.cpt") && log.contains("year=2026") && log.contains("SELECT * FROM sales"));
        assertNull(FRLogManager.getDeclareSQLContent());
    }

    @Test
    public void wrapsALayerReportFailure() {
        WorkBook failing = new WorkBook() {
            @Override
            public ResultWorkBook execute(Map parameterMap, Actor actor) {
                throw new IllegalStateException("no data");
            }
        };
        failing.setLayerReport(true);
        try {
            // Passes a null cache; the failure comes from execute. It is expected wrapped in a
            // RuntimeException that names the template and keeps the original as its cause.
            actor.getResultBookFromCacheIfNeed(failing, "broken.cpt", null, new HashMap(), 0);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("broken.cpt"));
            assertEquals("no data", e.getCause().getMessage());
        }
    }

    @Test
    public void pagesUnlessByPageSizeIsFalse() {
        assertTrue(actor.isPageByPage(req));
        // __bypagesize__ is compared ignoring case. Only "false" turns paging off; no value or any
        // other value keeps it on.
        when(req.getParameter("__bypagesize__")).thenReturn("FaLsE");
        assertFalse(actor.isPageByPage(req));
        when(req.getParameter("__bypagesize__")).thenReturn("no");
        assertTrue(actor.isPageByPage(req));
    }

    @Test
    public void takesToolbarsFromTheBookThenGlobalThenDefault() {
        ReportRepositoryDeal repository = new ReportRepositoryDeal(req, session);
        // With no toolbars on the book or globally, one default manager is returned.
        assertEquals(1, actor.toolbarManagers(repository).length);

        WebPage global = new WebPage();
        ToolBarManager[] globalBars = {new ToolBarManager(), new ToolBarManager()};
        global.setToolBarManagers(globalBars);
        ConfigManager.getProviderInstance().putGlobalAttribute(ReportWebAttr.class, webAttr(global));
        // The global array itself is returned, not a copy.
        assertSame(globalBars, actor.toolbarManagers(repository));

        WebPage own = new WebPage();
        ToolBarManager[] ownBars = {new ToolBarManager()};
        own.setToolBarManagers(ownBars);
        book.setReportWebAttr(webAttr(own));
        // The book's own WebPage wins over the global one.
        assertSame(ownBars, actor.toolbarManagers(repository));
    }

    @Test
    public void configuresThePanelFromTheBookOrGlobalWebPage() {
        ReportRepositoryDeal repository = new ReportRepositoryDeal(req, session);
        // With no web attributes, the config holds only the panel type.
        assertEquals("{\"type\":\"page\"}", actor.panelConfig(repository).toString());

        WebPage global = new WebPage();
        global.setAutoScaleWhenEmbeddedInIframe(true);
        global.addListener("afterload", "alert(1)");
        ConfigManager.getProviderInstance().putGlobalAttribute(ReportWebAttr.class, webAttr(global));
        // A book ReportWebAttr without a WebPage falls back to the global one.
        book.setReportWebAttr(new ReportWebAttr());
        JSONObject config = actor.panelConfig(repository);
        assertTrue(config.getBoolean("autoScale"));
        assertEquals("afterload", config.getJSONArray("listeners").getJSONObject(0).getString("eventName"));
        // When panelType throws a JSONException, the rest of the config is still built and the
        // message is logged.
        PageActor failing = new PageActor() {
            public String panelType() {
                throw new JSONException("no type");
            }
        };
        assertTrue(failing.panelConfig(repository).getBoolean("autoScale"));
        assertTrue(logged.contains("no type"));

        // An empty WebPage on the book still wins, so the global autoScale and listener disappear.
        book.setReportWebAttr(webAttr(new WebPage()));
        assertEquals("{\"type\":\"page\"}", actor.panelConfig(repository).toString());
    }

    @Test
    public void countsTheReportsOfTheSession() {
        book.setReportCount(3);
        // The count comes from the session's book through ReportSession.getReportCount.
        assertEquals(3, actor.getReportCountInRepo(new ReportRepositoryDeal(req, session)));
    }

    /**
     * Renders the page into a StringWriter through a mocked response and returns it.
     */
    private String flush() throws Exception {
        HttpServletResponse res = mock(HttpServletResponse.class);
        StringWriter page = new StringWriter();
        when(res.getWriter()).thenReturn(new PrintWriter(page));
        actor.flushHtml(req, res, new HashMap<String, Object>(), session);
        return page.toString();
    }

    @Test
    public void writesThePageWithADoctypeWhenDue() throws Exception {
        // A request with no User-Agent and no parameter gets a doctype.
        assertTrue(flush().startsWith("<!DOCTYPE html"));
        // A Trident user agent without __quirksie__ drops the doctype, so the page starts with a
        // newline and <html>.
        when(req.getHeader("User-Agent")).thenReturn("Mozilla/5.0 (Windows NT 6.1; Trident/7.0; rv:11.0)");
        assertTrue(flush().startsWith("\n<html>"));
        // __quirksie__ of TRUE, compared ignoring case, restores the doctype for that agent.
        when(req.getParameter("__quirksie__")).thenReturn("TRUE");
        assertTrue(flush().startsWith("<!DOCTYPE html"));
        when(req.getHeader("User-Agent")).thenReturn("Mozilla/5.0 Chrome/120.0");
        // A non-Trident agent with __quirksie__ of False drops the doctype, so the parameter
        // decides whenever it is present.
        when(req.getParameter("__quirksie__")).thenReturn("False");
        assertTrue(flush().startsWith("\n<html>"));
    }

    @Test
    public void givesMobileListenersOnlyWithAWebPage() {
        // With no WebPage on the book or globally, the result is null.
        assertNull(actor.createReportWebAttr4Mobile(req, session));
        WebPage global = new WebPage();
        global.addListener("beforeload", "init()");
        ConfigManager.getProviderInstance().putGlobalAttribute(ReportWebAttr.class, webAttr(global));
        // Each listener is given as a JSON object carrying its action.
        assertEquals("init()", actor.createReportWebAttr4Mobile(req, session)
                .getJSONArray("listeners").getJSONObject(0).getString("action"));
        WebPage webPage = new WebPage();
        book.setReportWebAttr(webAttr(webPage));
        // The book's WebPage, even when empty, replaces the global one and yields an empty object.
        assertEquals("{}", actor.createReportWebAttr4Mobile(req, session).toString());
        webPage.addListener("afterload", "alert(1)");
        assertEquals("alert(1)", actor.createReportWebAttr4Mobile(req, session)
                .getJSONArray("listeners").getJSONObject(0).getString("action"));
    }
}
