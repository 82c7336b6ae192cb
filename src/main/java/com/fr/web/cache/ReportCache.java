package com.fr.web.cache;

import com.fr.main.TemplateWorkBook;
import com.fr.main.impl.WorkBook;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.stable.PageActor;

import java.util.Map;

/**
 * A template's result for one set of parameters, kept while it is valid.
 */
public class ReportCache {
    private final Map parameterMap;
    private final long validateTime;
    private ResultWorkBook result;
    private long resultTime;

    /**
     * @param validateTime how long, in ms, a result stays valid; 0 or less: for good
     */
    public ReportCache(Map parameterMap, long validateTime) {
        this.parameterMap = parameterMap;
        this.validateTime = validateTime;
    }

    /**
     * The kept result, executed anew the first time and once it is older than its validity at the
     * book's last use.
     */
    public synchronized ResultWorkBook getResultWorkBook(TemplateWorkBook tpl) {
        long lastUse = ((WorkBook) tpl).getLastUse();
        if (result == null || (validateTime > 0 && lastUse - resultTime > validateTime)) {
            result = tpl.execute(parameterMap, new PageActor());
            resultTime = lastUse;
        }
        return result;
    }
}
