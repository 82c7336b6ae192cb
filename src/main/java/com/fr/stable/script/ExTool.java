package com.fr.stable.script;

/**
 * Tells the formula engine whether to create relations between cells while it works.
 */
public class ExTool {
    private boolean createRelation = true;

    public boolean isCreateRelation() {
        return createRelation;
    }

    public void setCreateRelation(boolean createRelation) {
        this.createRelation = createRelation;
    }
}
