/*
 * Mutable holder for one cell under computation: column and row are fixed at construction, while
 * the value starts null and may be set again.
 */
package com.fr.calculate.cell;

/**
 * A cell being computed: its place and its value.
 */
public class BoxCEProvider {
    private final int column;
    private final int row;
    private Object value;

    public BoxCEProvider(int column, int row) {
        this.column = column;
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
