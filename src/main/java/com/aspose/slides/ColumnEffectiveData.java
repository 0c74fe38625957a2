package com.aspose.slides;

/**
 * Is used to effective column data
 */
class ColumnEffectiveData extends TableFormatEffectiveDataBase implements IColumnFormatEffectiveData {
    /**
     * Shared instance handed out by initLineFormats, getEmpty and getEffectiveData, so every
     * caller gets the same object and changes to it are seen by all of them.
     */
    private static final ColumnEffectiveData EMPTY = createEmpty();

    /**
     * Constructor for column effective data
     *
     * @param linkedFormat linked column format
     */
    ColumnEffectiveData(ColumnFormat linkedFormat) {
        super(linkedFormat);
        initialize();
    }

    /**
     * Additional initialization (none for columns)
     */
    private void initialize() {}

    /**
     * Reset data
     */
    @Override
    void reset() {
        super.reset();
    }

    /**
     * Empty data
     *
     * @return empty column data
     */
    ColumnEffectiveData initLineFormats() {
        return EMPTY;
    }

    /**
     * Initialize empty column data
     *
     * @return ColumnEffectiveData object
     */
    private static ColumnEffectiveData createEmpty() {
        // Built with no linked column, then its formats are cleared. This runs once, during class
        // initialization, through the static EMPTY field.
        ColumnEffectiveData empty = new ColumnEffectiveData(null);
        TableFormatEffectiveDataBase.clearFormats(empty);
        return empty;
    }

    /**
     * Get effective data for provided column
     *
     * @param linkedFormat provided column
     * @return shared empty effective data
     */
    ColumnEffectiveData getEffectiveData(ColumnFormat linkedFormat) {
        // The result is discarded, but the call dereferences linkedFormat, so a null argument
        // throws NullPointerException before the shared instance is returned.
        linkedFormat.getParent_IPresentationComponent();
        // Every column gets the same shared empty object, not data of its own.
        return initLineFormats();
    }

    /**
     * Copy effective column data
     *
     * @param other ColumnEffectiveData
     */
    void copyFromColumnData(ColumnEffectiveData other) {
        super.mergeFrom(other);
    }

    /**
     * Fill borders of column
     *
     * @param columnFormat column format
     * @return always <c>true</c>
     */
    boolean fillColumnBorders(ColumnFormat columnFormat) {
        TableFormatData formatData = ((TableFormat) columnFormat.getTable().getTableFormat()).getTableFormatData();
        getFillData().copyFrom(formatData.getFillData());
        getBorderTopData().copyFrom(formatData.getBorderTopData());
        getBorderBottomData().copyFrom(formatData.getBorderBottomData());

        // The first column takes the table's left border. Inner columns take the table's
        // horizontal border data for their left edge.
        if (columnFormat.getColumn().getIndex() == 0) {
            getBorderLeftData().copyFrom(formatData.getBorderLeftData());
        } else {
            getBorderLeftData().copyFrom(formatData.getHorizontalBorderData());
        }

        // The last column is the one with index size - 1. A single-column table matches both this
        // test and the index-0 test above, so it gets the table's left and right borders.
        if (columnFormat.getColumn().getIndex() == columnFormat.getTable().getColumns().size() - 1) {
            getBorderRightData().copyFrom(formatData.getBorderRightData());
        } else {
            getBorderRightData().copyFrom(formatData.getHorizontalBorderData());
        }

        getVerticalBorderData().copyFrom(formatData.getVerticalBorderData());
        getHorizontalBorderData().copyFrom(formatData.getHorizontalBorderData());
        // Returns true on every path; nothing here reports failure.
        return true;
    }

    /**
     * Initialize column from provided column format
     *
     * @param columnFormat initialized column format
     */
    void initFromColumn(ColumnFormat columnFormat) {
        super.initFrom(columnFormat);
    }

    /**
     * Applying banding to column
     *
     * @param linkedFormat column format
     * @param removePrstClr need to remove preset color
     * @return <c>true</c> if banding applied; otherwise <c>false</c>
     */
    boolean applyBanding(ColumnFormat linkedFormat, boolean removePrstClr) {
        boolean fillApplied = false;
        boolean borderApplied = false;
        int columnIndex = linkedFormat.getColumn().getIndex();
        StyleContainer styleContainer = linkedFormat.getTable().getTableStyle();

        if (styleContainer != null) {
            if (linkedFormat.getTable().getVerticalBanding()) {
                // With the first-column flag set, the index is shifted by one so the banding
                // alternation starts after that column. With the flag set, column 1 gives (1+1)%2
                // = 0 and uses effect elements, and column 2 uses shape elements. Without the
                // flag, column 0 uses effect elements.
                TableStyleElements tableStyleElements =
                        (columnIndex + (linkedFormat.getTable().getFirstCol() ? 1 : 0)) % 2 == 0
                                ? styleContainer.getEffectElements() : styleContainer.getShapeElements();

                // Band fill is skipped for a flagged first or last column, because those columns
                // get their own fill further down. Band borders are still applied to them.
                if ((columnIndex != 0 || !linkedFormat.getTable().getFirstCol()) &&
                        (columnIndex != linkedFormat.getTable().getColumns().size() - 1 ||
                                !linkedFormat.getTable().getLastCol())) {
                    // Uses the non-short-circuit |, so applyStyleFills runs even when a fill was
                    // already applied. With || the call would be skipped.
                    fillApplied = fillApplied | applyStyleFills(tableStyleElements);
                }
                borderApplied = borderApplied | applyStyleBorders(tableStyleElements);
            }

            if (linkedFormat.getTable().getFirstRow()) {
                borderApplied =
                        borderApplied | applyBorderStyle(getBorderTopData(), styleContainer.getParagraphElements().getBorder());
            }

            if (linkedFormat.getTable().getLastRow()) {
                borderApplied =
                        borderApplied | applyBorderStyle(getBorderBottomData(), styleContainer.getGeometryElements().getBottomBorder());
            }

            // A single-column table with both flags set gets the last-column styles here and the
            // first-column styles after them.
            if (columnIndex == linkedFormat.getTable().getColumns().size() - 1 &&
                    linkedFormat.getTable().getLastCol()) {
                fillApplied = fillApplied | applyStyleFills(styleContainer.getGeometryElements());
                borderApplied = borderApplied | applyStyleBorders(styleContainer.getGeometryElements());
            }

            if (columnIndex == 0 && linkedFormat.getTable().getFirstCol()) {
                fillApplied = fillApplied | applyStyleFills(styleContainer.getParagraphElements());
                borderApplied = borderApplied | applyStyleBorders(styleContainer.getParagraphElements());
            }

            // Refresh only when at least one fill or border actually changed.
            if (fillApplied || borderApplied) {
                refresh(linkedFormat);
            }

            return fillApplied || borderApplied;
        }
        // With no style container nothing is applied and nothing is refreshed.
        return false;
    }

    /**
     * Resolving styled colors
     *
     * @param slide current slide
     * @param context color context
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair context) {
        super.resolveStyledColors(slide, context);
    }

    /**
     * Resolving font data
     *
     * @param slide current slide
     */
    @Override
    void resolveFontDatas(IBaseSlide slide) {
        super.resolveFontDatas(slide);
    }

    /**
     * Check if this effective data equal to input data
     *
     * @param data ColumnEffectiveData
     * @return if objects equal return <c>true</c>; otherwise <c>false</c>
     */
    boolean equalsColumnData(ColumnEffectiveData data) {
        return super.equalsData(data);
    }

    /**
     * Checking if column data equals provided TableFormatEffectiveDataBase data
     *
     * @param data provided data
     * @return if data equals method return <c>true</c>; otherwise <c>false</c>
     */
    @Override
    boolean equalsData(TableFormatEffectiveDataBase data) {
        // The argument must be a ColumnEffectiveData; any other subtype throws ClassCastException.
        // The same holds for the other overrides that cast below.
        return equalsColumnData((ColumnEffectiveData) data);
    }

    /**
     * Applying base data from provided TableFormatEffectiveDataBase data
     *
     * @param data TableFormatEffectiveDataBase data
     */
    @Override
    void mergeFrom(TableFormatEffectiveDataBase data) {
        copyFromColumnData((ColumnEffectiveData) data);
    }

    /**
     * Get column effective data for provided column format
     *
     * @param linkedFormat linked column format
     * @return Accessible effective data
     */
    @Override
    AccessibleEffectiveData getEffectiveData(Object linkedFormat) {
        return getEffectiveData((ColumnFormat) linkedFormat);
    }

    /**
     * Get accessible column effective data
     *
     * @return accessible column effective data
     */
    @Override
    AccessibleEffectiveData getEmpty() {
        return initLineFormats();
    }

    /**
     * Check if provided data is column effective data
     *
     * @param data BaseEffectiveData
     * @return if data equal method return <c>true</c>; otherwise <c>false</c>
     */
    @Override
    boolean isEqualTo(BaseEffectiveData data) {
        return equalsColumnData((ColumnEffectiveData) data);
    }

    /**
     * Apply column banding
     *
     * @param linkedFormat linked format
     * @param removePrstClr need to remove preset color
     * @return <c>true</c> is applied; otherwise <c>false</c>
     */
    @Override
    boolean applyBanding(Object linkedFormat, boolean removePrstClr) {
        return applyBanding((ColumnFormat) linkedFormat, removePrstClr);
    }

    /**
     * Fill columns data borders
     *
     * @param columnFormat column format
     * @return always <c>true</c>
     */
    @Override
    boolean fillBorders(Object columnFormat) {
        return fillColumnBorders((ColumnFormat) columnFormat);
    }

    /**
     * Initialize column effective data
     *
     * @param linkedFormat linked column format
     */
    @Override
    void initFrom(Object linkedFormat) {
        initFromColumn((ColumnFormat) linkedFormat);
    }

    /**
     * Copy effective data from provided BaseEffectiveData data
     *
     * @param data BaseEffectiveData data
     */
    @Override
    void copyFrom(BaseEffectiveData data) {
        copyFromColumnData((ColumnEffectiveData) data);
    }
}
