package com.fr.web;

import javax.servlet.http.HttpServletRequest;

/**
 * The browser a request comes from, told by its User-Agent.
 */
public class Browser {
    private final boolean internetExplorer;

    private Browser(boolean internetExplorer) {
        this.internetExplorer = internetExplorer;
    }

    public static Browser resolve(HttpServletRequest req) {
        String userAgent = req.getHeader("User-Agent");
        return new Browser(userAgent != null && (userAgent.contains("MSIE") || userAgent.contains("Trident")));
    }

    /**
     * Whether the page must check the browser's HTML type: only Internet Explorer needs it.
     */
    public boolean shouldCheckHTMLType() {
        return internetExplorer;
    }
}
