package com.fr.report.cell.cellattr.core.attribute;

/**
 * An attribute a cell may have.
 */
public class OptionalAttribute implements CellElementAttribute, Cloneable {

    /**
     * A copy for a page of page preview.
     */
    public OptionalAttribute lightClone4Page() {
        try {
            return (OptionalAttribute) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
