package com.fr.report.web;

import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.stable.web.Repository;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the page preview's web page: toolbars, scaling and event listeners.
 */
public class WebPage {
    private ToolBarManager[] toolBarManagers;
    private boolean autoScaleWhenEmbeddedInIframe;
    private final List<String[]> listeners = new ArrayList<String[]>();

    public ToolBarManager[] getToolBarManagers() {
        return toolBarManagers;
    }

    public void setToolBarManagers(ToolBarManager[] toolBarManagers) {
        this.toolBarManagers = toolBarManagers;
    }

    public boolean isAutoScaleWhenEmbeddedInIframe() {
        return autoScaleWhenEmbeddedInIframe;
    }

    public void setAutoScaleWhenEmbeddedInIframe(boolean autoScaleWhenEmbeddedInIframe) {
        this.autoScaleWhenEmbeddedInIframe = autoScaleWhenEmbeddedInIframe;
    }

    /**
     * Runs the script when the page fires the event.
     */
    public void addListener(String eventName, String script) {
        listeners.add(new String[]{eventName, script});
    }

    /**
     * The listeners as objects of "eventName" and "action"; null when there are none.
     */
    public JSONArray createJSONListener(Repository repository) {
        if (listeners.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String[] listener : listeners) {
            array.put(new JSONObject().put("eventName", listener[0]).put("action", listener[1]));
        }
        return array;
    }
}
