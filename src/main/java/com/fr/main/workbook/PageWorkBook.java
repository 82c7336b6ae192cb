package com.fr.main.workbook;

/**
 * A book executed for page preview.
 */
public class PageWorkBook implements ResultWorkBook {
}
