/*
 * Keeps one ReportCache per distinct parameter map of a template, creating it on first request.
 */
package com.fr.web.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The caches of one template: one for each set of parameters.
 */
public class ReportEntry {
    private final Map<Map, ReportCache> caches = new HashMap<Map, ReportCache>();

    public ReportCache getReportCache(Map parameterMap, long cacheValidateTime, boolean isAgent) {
        // The copy stops later changes to the caller's map from shifting the key; equal maps share
        // one cache.
        Map key = new HashMap(parameterMap);
        ReportCache cache = caches.get(key);
        if (cache == null) {
            // The validity time is fixed on creation; later calls keep it.
            cache = new ReportCache(key, cacheValidateTime);
            caches.put(key, cache);
        }
        return cache;
    }
}
