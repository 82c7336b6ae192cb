/*
 * Declares an empty public class with no fields or methods.
 */
package com.fr.report.core.cal;

public class SE {
}
