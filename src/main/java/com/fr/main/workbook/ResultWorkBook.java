package com.fr.main.workbook;

/**
 * The result of executing a template.
 */
public interface ResultWorkBook {
}
