/*
 * Tells whether a template holds a layer report.
 */
package com.fr.report.core;

import com.fr.main.TemplateWorkBook;
import com.fr.main.impl.WorkBook;

public class ReportUtils {

    /**
     * The template must be a WorkBook, or the cast throws ClassCastException.
     */
    public static boolean hasLayerReport4Template(TemplateWorkBook tpl) {
        return ((WorkBook) tpl).isLayerReport();
    }
}
