/*
 * Checks the function-usage constants and the hook that records their use. The first test walks
 * the public fields of ReportFunctionProcessor and ChartFunctionProcessor by reflection. It
 * expects 59 processors with distinct ids and translated locale keys. The second registers a
 * recording processor with ExtraClassManager and runs PageActor's page output and poly executor,
 * then checks what was recorded.
 */
package com.fr.stable;

import com.fr.chart.base.ChartFunctionProcessor;
import com.fr.general.Inter;
import com.fr.plugin.ExtraClassManager;
import com.fr.report.poly.PolyWorkSheet;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.fun.impl.AbstractFunctionProcessor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class FunctionProcessorTest {

    @After
    public void unregister() {
        // The registration is process-wide. Clearing it after each test keeps a recorder from
        // leaking into later tests, even when a test fails.
        ExtraClassManager.getInstance().setFunctionProcessor(null);
    }

    @Test
    public void everyConstantHasItsOwnIdAndAKeyWithText() throws Exception {
        Set<Integer> ids = new HashSet<Integer>();
        int count = 0;
        for (Class<?> holder : new Class<?>[]{ReportFunctionProcessor.class, ChartFunctionProcessor.class}) {
            // get(null) works only on static fields, so every public field here must be a static
            // FunctionProcessor.
            for (Field field : holder.getFields()) {
                FunctionProcessor processor = (FunctionProcessor) field.get(null);
                count++;
                ids.add(processor.getId());
                // getLocText returns the key itself when it has no text, as the last assert shows.
                // A differing result therefore means a translation exists; the field name labels
                // the failure.
                assertNotEquals(field.getName(), processor.getLocaleKey(), Inter.getLocText(processor.getLocaleKey()));
            }
        }
        // The total over both holders; adding a constant means raising it.
        assertEquals(59, count);
        // Equal sizes mean no two constants share an id.
        assertEquals(count, ids.size());
        assertEquals("No-Such_Key", Inter.getLocText("No-Such_Key"));
    }

    @Test
    public void pageActorRecordsThroughTheRegisteredRecorder() throws Exception {
        final List<FunctionProcessor> recorded = new ArrayList<FunctionProcessor>();
        ExtraClassManager.getInstance().setFunctionProcessor(new AbstractFunctionProcessor() {
            public int getId() {
                return -1;
            }

            public String getLocaleKey() {
                return "Recorder";
            }

            @Override
            public void recordFunction(FunctionProcessor processor) {
                recorded.add(processor);
            }
        });
        runPageActor();
        // The records follow the order of the calls in runPageActor: two PAGE, then one POLY.
        assertEquals(java.util.Arrays.asList(ReportFunctionProcessor.PAGE, ReportFunctionProcessor.PAGE,
                ReportFunctionProcessor.POLY), recorded);

        ExtraClassManager.getInstance().setFunctionProcessor(null);
        // With no processor registered, nothing more is recorded.
        runPageActor();
        assertEquals(3, recorded.size());
    }

    private static void runPageActor() throws Exception {
        PageActor actor = new PageActor();
        assertEquals("/com/fr/page/web/js/page.js", actor.mainJavaScriptPath());
        HttpServletResponse res = mock(HttpServletResponse.class);
        StringWriter page = new StringWriter();
        when(res.getWriter()).thenReturn(new PrintWriter(page));
        // Passes a null session; only non-empty output is checked.
        actor.flushHtml(mock(HttpServletRequest.class), res, new HashMap<String, Object>(), null);
        assertNotEquals("", page.toString());
        assertNotNull(actor.createPolySequenceExecutor(new PolyWorkSheet(), new HashMap(), null));
    }
}
