package com.fr.script;

import com.fr.stable.ColumnRow;

/**
 * Stand-in for the server's formula engine, which this library does not hold: it evaluates
 * nothing and only places a statement at a cell.
 */
public class Calculator {

    /**
     * The statement placed at the cell: the cell's A1 name, "=", the statement.
     */
    public String exStatement(ColumnRow columnRow, String statement) {
        return columnRow + "=" + statement;
    }
}
