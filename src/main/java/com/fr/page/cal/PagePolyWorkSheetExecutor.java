package com.fr.page.cal;

import com.fr.report.core.block.PolyWorkSheetExecutor;
import com.fr.report.poly.PolyWorkSheet;

import java.util.Map;

/**
 * Executes an aggregate sheet for page preview.
 */
public class PagePolyWorkSheetExecutor extends PolyWorkSheetExecutor {

    public PagePolyWorkSheetExecutor(PolyWorkSheet sheet, Map parameterMap) {
    }
}
