/*
 * Contract for a template: its web attributes, and execution with parameters through an actor.
 */
package com.fr.main;

import com.fr.main.workbook.ResultWorkBook;
import com.fr.report.stable.fun.Actor;
import com.fr.web.attr.ReportWebAttr;

import java.util.Map;

/**
 * A report template.
 */
public interface TemplateWorkBook {

    ReportWebAttr getReportWebAttr();

    ResultWorkBook execute(Map parameterMap, Actor actor);
}
