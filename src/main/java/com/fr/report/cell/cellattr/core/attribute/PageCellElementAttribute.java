package com.fr.report.cell.cellattr.core.attribute;

/**
 * The cell attributes that every cell of page preview shares.
 */
public class PageCellElementAttribute implements CellElementAttribute {
    public static final PageCellElementAttribute NAMEHYPERLINKGROUP = new PageCellElementAttribute();
    public static final PageCellElementAttribute CELLGUIATTR = new PageCellElementAttribute();
}
