package com.fr.report.core.block;

/**
 * Executes an aggregate sheet.
 */
public class PolyWorkSheetExecutor {
}
