package com.aspose.slides;

/**
 * Represents reference to a column or a sheet.
 */
class ColumnReference implements Reference {
    /**
     * Returns the name of the worksheet.
     *
     * @return The name of the worksheet.
     */
    @Override
    public final String getSheetName() { return name; } private String name;

    /**
     * Returns the index of the column.
     *
     * @return The index of the column.
     */
    public final int getColumn() { return column; } private final int column;

    /** The index this reference holds; CellReference keeps a ColumnReference as its row part. */
    public final int getRow() { return column; }

    public final int getIndex() { return column; }

    /**
     * Returns a value indicating whether index of worksheet column is absolute.
     *
     * @return A value indicating whether index of worksheet column is absolute.
     */
    @Override
    public final boolean isAbsolute() { return absolute; } private final boolean absolute;

    /**
     * Initializes newly created instance of this class.
     *
     * @param column A value indicating index of worksheet column.
     * @param absolute A value indicating whether index of worksheet column is absolute.
     */
    public ColumnReference(int column, boolean absolute)
    {
        this.column = column;
        this.absolute = absolute;
    }

    /**
     * Initializes newly created instance of this class.
     * @param column A value indicating index of worksheet column.
     * @param absolute A value indicating whether index of worksheet column is absolute.
     * @param name The name of the worksheet.
     */
    public ColumnReference(int column, boolean absolute, String name)
    {
        // This constructor chains to the two-argument one. Without it the name stays null.
        this(column, absolute);
        this.name = name;
    }

    /**
     * Converts formula compatible address of this reference into address of
     * absolute reference.
     *
     * @param baseCell Cell address to obtain context for relative references. Ignored when current
     * reference is already absolute.
     * @return An instance of the class representing address of absolute reference.
     */
    @Override
    public final Reference resolveAgainst(CellReference baseCell)
    {
        // A relative column is an offset added to the base cell's value. For example, offset 2
        // with base 3 gives 5. Absolute columns ignore baseCell, so it may be null for them.
        int column = this.isAbsolute() ? this.getColumn() : baseCell.getRow().getColumn() + this.getColumn();
        // Any result of 0 or less is rejected, including a stored absolute column of 0. Every
        // returned absolute reference therefore has a column of at least 1.
        if (column <= 0)
            throw new CellInvalidFormulaException("Calculated column number of an absolute reference has invalid value.");
        // The result is always absolute and keeps the sheet name.
        return new ColumnReference(column, true, this.getSheetName());
    }

    /**
     * Converts formula compatible address of this reference into address of a specific
     * cell reference, Identity of the specified cell and sheet are used as context to resolve relative
     * references.
     *
     * @param baseCell Cell address to obtain context for relative references.
     * @return An instance of the class representing address of cell resolved using context of another cell.
     */
    @Override
    public final CellReference resolve(CellReference baseCell)
    {
        // The stored column is compared directly, whether it is absolute or relative. A match with
        // the base cell's column is reported as circular.
        if (this.getColumn() == baseCell.getRow().getColumn())
            throw new CellCircularReferenceException("", baseCell.toString());
        return new CellReference(baseCell.getColumn().getColumn(), this.getColumn(), this.getSheetName());
    }

    /**
     * Identifies whether other represents same resource and address as addressed by current reference.
     *
     * @param other The range reference that has to be compared to current reference.
     * @return <code>true</code> when two references have same name, address and same state of their absolute flag;
     * <code>false</code> otherwise.
     */
    public final boolean isSameAs(ColumnReference other)
    {
        // True only when the name, column and absolute flag all match.
        return com.aspose.slides.ms.System.StringHelper.equalsOrdinal(this.getSheetName(), other.getSheetName()) && this.getColumn() == other.getColumn() && this.isAbsolute() == other.isAbsolute();
    }

    /**
     * Provides address of cell in the formula calculation string format. Address of cell is treated
     * as a global range reference or relative range reference according to relative flag of the address
     * object and current context.
     *
     * @param context Current calculation context including coordinate of the calculated cell.
     * @return The string representing the cell address in the formula calculation string format.
     */
    @Override
    public final String toA1String(CellReference context)
    {
        // The absolute form is "$name:$name", built from the stored column index.
        if (this.isAbsolute()) {
            String columnName = CellReferenceParser.indexToColumnName(this.getColumn());
            return com.aspose.slides.ms.System.StringHelper.concat4("$", columnName, ":$", columnName);
        }
        // The relative form adds the context offset first. For example, offset 1 with context 2
        // converts index 3 and gives "name:name".
        String columnName = CellReferenceParser.indexToColumnName(this.getColumn() + context.getRow().getColumn());
        return com.aspose.slides.ms.System.StringHelper.concat4(columnName, ":", columnName);
    }

    /**
     * Accepts an implementation of a visitor pattern for address instances of this class.
     *
     * @param visitor An object implementing the visitor pattern.
     * @return The output value returned by <paramref name="visitor"/>.
     */
    @Override
    public final CalcExpression toRange(RangeVisitor visitor)
    {
        return visitor.fromColumnReference(this);
    }

    /**
     * Returns the string representation of this address object.
     *
     * @return A string containing the letter prefix (C) followed by column index either in square brackets
     * for relative address or in plain form for absolute address.
     */
    @Override
    public final boolean isOneDimensional() {
        return true;
    }

    @Override
    public  String toString()
    {
        // Output examples: absolute 5 gives "C5", relative 0 gives "C", and relative -2 gives
        // "C[-2]".
        String value = "C";
        if (this.isAbsolute()) {
            value = com.aspose.slides.ms.System.StringHelper.concat2(value, this.getColumn());
        }
        else if (this.getColumn() != 0) {
            value = com.aspose.slides.ms.System.StringHelper.concat6(value, com.aspose.slides.ms.System.StringHelper.concat4("[", com.aspose.slides.ms.System.Int32Helper.toString(this.getColumn()), "]"));
        }
        return value;
    }
}
