package com.fr.report.web;

/**
 * A toolbar of the web page.
 */
public class ToolBarManager {

    public static ToolBarManager createDefaultToolBar() {
        return new ToolBarManager();
    }
}
