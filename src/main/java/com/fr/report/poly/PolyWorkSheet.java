package com.fr.report.poly;

/**
 * An aggregate sheet.
 */
public class PolyWorkSheet {
}
