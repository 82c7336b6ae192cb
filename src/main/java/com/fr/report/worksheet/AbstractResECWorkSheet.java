package com.fr.report.worksheet;

/**
 * A computed sheet.
 */
public abstract class AbstractResECWorkSheet {
}
