package com.fr.stable;

/**
 * A cell's place in a sheet: column and row, both counted from 0.
 */
public class ColumnRow {
    private final int column;
    private final int row;

    private ColumnRow(int column, int row) {
        this.column = column;
        this.row = row;
    }

    public static ColumnRow valueOf(int column, int row) {
        return new ColumnRow(column, row);
    }

    /**
     * The cell's A1 name: column letters A to Z, AA and on, then the row counted from 1.
     */
    @Override
    public String toString() {
        StringBuilder letters = new StringBuilder();
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            letters.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return letters.append(row + 1).toString();
    }
}
