package com.aspose.slides;

/** <summary> This is a wrapper class for cell (in chart). </summary> */
class CellReference2 {
    /** <summary> Has current object reference to cell. </summary> */
    private boolean hasCell = false;

    /** <summary> Column number. </summary> */
    private int column;

    /** <summary> Row number. </summary> */
    private int row;

    /** <summary> Sheet index. </summary> */
    private int sheetIndex;

    /** <summary> The chart data. </summary> */
    private ChartData chartData;

    /**
     * <summary>Initializes a new instance of the {@link CellReference2. CellReference2} class. No cell is defined.
     * </summary>
     * 
     * @param parent The object parent.
     */
    public CellReference2(PresentationParent parent) {
        chartData = FileUriConverter.findAncestor(ChartData.class, parent);
        if (parent != null) {
            // Reassigned through a one-element array.
            chartData = (new ChartData[] { chartData })[0];
        }
    }

    /**
     * <summary>Initializes a new instance of the {@link CellReference2. CellReference2} class.</summary>
     * 
     * @param cell Cell reference to set up. Set null to indicate no referenced cell.
     * @param parent The object parent.
     */
    public CellReference2(IChartDataCell cell, PresentationParent parent) {
        chartData = FileUriConverter.findAncestor(ChartData.class, parent);
        if (cell == null) {
            this.hasCell = false;
        } else {
            this.column = cell.getColumn();
            this.row = cell.getRow();
            this.sheetIndex = cell.getChartDataWorksheet().getIndex();
            this.hasCell = true;
        }
        if (parent != null) {
            // Reassigned through a one-element array.
            chartData = (new ChartData[] { chartData })[0];
        }
    }

    /**
     * <summary>Gets referenced cell.</summary>
     * 
     * @return Referenced cell/
     */
    public final IChartDataCell getCell() {

        if (chartData != null)
            chartData.getWorkbookBinding().ensureLoaded();

        if (chartData != null && hasCell)
            return chartData.getChartDataWorkbook().getCell(sheetIndex, row, column);

        return null;

    }

    /**
     * <summary>Sets a referenced cell.</summary>
     * 
     * @param value A cell to set. Set null to indicate no reference.
     */
    public final void setCell(IChartDataCell value) {
        if (value == null) {
            this.hasCell = false;
        } else {
            this.column = value.getColumn();
            this.row = value.getRow();
            this.sheetIndex = value.getChartDataWorksheet().getIndex();
            this.hasCell = true;
        }
    }
}
