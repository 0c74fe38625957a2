/*
 * Models a single cell address made of a RowReference part, a ColumnReference part and an optional
 * sheet name, and implements Reference for it. A cell can be resolved part by part against another
 * cell, or turned into an absolute cell, which fails when it equals its base cell. toA1String
 * renders a column-name part followed by a number, adding the base cell's offsets to any relative
 * part.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Helper;

class CellReference implements Reference {
    private final RowReference column;
    private final ColumnReference row;
    /**
     * Not final: it is set only by the three-argument constructor and by resolveAgainst on the
     * copy it returns, and stays null otherwise.
     */
    private String sheetName;

    @Override
    public final String getSheetName() {
        return sheetName;
    }

    public final RowReference getColumn() {
        return column;
    }

    public final ColumnReference getRow() {
        return row;
    }

    @Override
    public final boolean isAbsolute() {
        return getColumn().isAbsolute() && getRow().isAbsolute();
    }

    public CellReference(RowReference column, ColumnReference row) {
        this.column = column;
        this.row = row;
    }

    /**
     * Both parts are created with the flag true, so a cell built from plain indexes counts as
     * absolute under isAbsolute.
     */
    public CellReference(int column, int row) {
        this.column = new RowReference(column, true);
        this.row = new ColumnReference(row, true);
    }

    public CellReference(int column, int row, String sheetName) {
        this(column, row);
        this.sheetName = sheetName;
    }

    @Override
    public final Reference resolveAgainst(CellReference other) {
        // Each part resolves itself against other, and the result is cast back to that part's own
        // type, so any other returned type fails with a ClassCastException.
        RowReference combineColumn = (RowReference) getColumn().resolveAgainst(other);
        // Only the row part is made absolute against other, while the column part goes through
        // combine. The result keeps this cell's sheet name.
        ColumnReference combineRow = (ColumnReference) getRow().resolveAgainst(other);
        CellReference result = new CellReference(combineColumn, combineRow);
        result.sheetName = getSheetName();
        return result;
    }

    @Override
    public final CellReference resolve(CellReference baseCell) {
        // a cell that resolves to itself is a circular reference
        if ((getColumn().getIndex() == baseCell.getColumn().getIndex())
                && (getRow().getColumn() == baseCell.getRow().getColumn())) {
            throw new CellCircularReferenceException("", baseCell.toString());
        }

        // Otherwise the raw indexes are copied into a new all-absolute cell that keeps the sheet
        // name, with no base offsets added. For example, index 3 and column 5 against a base at 1
        // and 2 give an absolute cell at 3 and 5.
        return new CellReference(getColumn().getIndex(), getRow().getColumn(), getSheetName());
    }

    /**
     * Compares the two parts with their own equality helpers; the sheet name plays no part.
     */
    public final boolean equalsReference(CellReference other) {
        return getColumn().equalsReference(other.getColumn()) && getRow().isSameAs(other.getRow());
    }

    @Override
    public final String toA1String(CellReference baseCell) {
        String row;
        // The ColumnReference part supplies the column name. An absolute part gets a leading $,
        // while a relative part is an offset added to the base cell's matching part before
        // formatting.
        if (getRow().isAbsolute()) {
            row = "$" + CellReferenceParser.indexToColumnName(getRow().getColumn());
        } else {
            int index = baseCell.getRow().getColumn();
            row = CellReferenceParser.indexToColumnName(getRow().getColumn() + index);
        }

        String column;
        if (getColumn().isAbsolute()) {
            column = "$" + Int32Helper.toString(getColumn().getIndex());
        } else {
            // For example, a relative index 2 against a base index 5 renders as 7, while an
            // absolute index 4 renders as $4.
            int index = baseCell.getColumn().getIndex();
            column = Int32Helper.toString(getColumn().getIndex() + index);
        }
        return row + column;
    }

    @Override
    public final CalcExpression toRange(RangeVisitor rangeVisitor) {
        return rangeVisitor.fromCellReference(this);
    }

    @Override
    public final boolean isOneDimensional() {
        return true;
    }

    @Override
    public String toString() {
        return getColumn().toString() + getRow().toString();
    }
}
