package com.fr.report.cell.cellattr.core.attribute;

/**
 * An attribute of a cell.
 */
public interface CellElementAttribute {
}
