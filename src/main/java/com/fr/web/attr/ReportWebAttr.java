package com.fr.web.attr;

import com.fr.report.web.WebPage;

/**
 * How a template, or every template, is shown on the web.
 */
public class ReportWebAttr {
    private WebPage webPage;
    private long cacheValidateTime;

    public WebPage getWebPage() {
        return webPage;
    }

    public void setWebPage(WebPage webPage) {
        this.webPage = webPage;
    }

    /**
     * How long, in ms, a computed result stays valid in the cache.
     */
    public long getCacheValidateTime() {
        return cacheValidateTime;
    }

    public void setCacheValidateTime(long cacheValidateTime) {
        this.cacheValidateTime = cacheValidateTime;
    }
}
