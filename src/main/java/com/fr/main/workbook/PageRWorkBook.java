package com.fr.main.workbook;

import java.util.Map;

/**
 * The result book page preview fills, for the given parameters.
 */
public class PageRWorkBook implements ResultWorkBook {

    public PageRWorkBook(Map parameterMap) {
    }
}
