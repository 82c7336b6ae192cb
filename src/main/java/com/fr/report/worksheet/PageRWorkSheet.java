package com.fr.report.worksheet;

/**
 * A sheet computed for page preview.
 */
public class PageRWorkSheet extends AbstractResECWorkSheet {
}
