package com.fr.base;

/**
 * A formula, its content starting with "=".
 */
public class Formula {
    private final String content;

    public Formula(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
