package com.fr.main.impl;

import com.fr.main.TemplateWorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.report.stable.fun.Actor;
import com.fr.web.attr.ReportWebAttr;

import java.util.Map;

/**
 * A report template as the server holds it.
 */
public class WorkBook implements TemplateWorkBook {
    private ReportWebAttr reportWebAttr;
    private boolean layerReport;
    private int reportCount;
    private long lastUse;

    @Override
    public ReportWebAttr getReportWebAttr() {
        return reportWebAttr;
    }

    public void setReportWebAttr(ReportWebAttr reportWebAttr) {
        this.reportWebAttr = reportWebAttr;
    }

    /**
     * Whether the book holds a layer report, which is computed a page at a time.
     */
    public boolean isLayerReport() {
        return layerReport;
    }

    public void setLayerReport(boolean layerReport) {
        this.layerReport = layerReport;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * The time in ms at which the book was last used.
     */
    public long getLastUse() {
        return lastUse;
    }

    public void setLastUse(long lastUse) {
        this.lastUse = lastUse;
    }

    /**
     * Executes the book the way the actor does it.
     */
    @Override
    public ResultWorkBook execute(Map parameterMap, Actor actor) {
        return actor.createWorkBookExecutor(this, parameterMap).execute();
    }
}
