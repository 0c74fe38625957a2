/*
 * Binds a ChartDataCell to a FormulaCell and presents the pair as a CellRef by forwarding nearly
 * every call to the FormulaCell. Only getSheet goes through the chart cell's worksheet instead.
 * The FormulaCell is created in the constructor against that worksheet's cell context. setPosition
 * turns chart coordinates into the formula cell's 1-based row and column.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.text2.Debug;

class FormulaCellAdapter implements CellRef {
    private ChartDataCell cell;
    private FormulaCell formulaCell;

    @Override
    public final CellContext getSheet() {
        return cell.getChartDataWorksheet().getCellContext();
    }

    @Override
    public final int getRow() {
        return formulaCell.getRow();
    }

    @Override
    public final int getColumn() {
        return formulaCell.getColumn();
    }

    @Override
    public final byte getResultType() {
        return formulaCell.getResultType();
    }

    public final boolean isBlank() {
        return formulaCell.isBlank();
    }

    @Override
    public final Boolean getBooleanValue() {
        return formulaCell.getBooleanValue();
    }

    @Override
    public final Double getNumber() {
        return formulaCell.getNumber();
    }

    @Override
    public final String getString() {
        return formulaCell.getString();
    }

    public final boolean hasDependents() {
        return formulaCell.hasDependents();
    }

    public final boolean isReferenced() {
        return formulaCell.isReferenced();
    }

    /** Whether the cell takes its formula from the cell holding a shared formula. */
    final boolean isSharedFormulaChild() {
        return formulaCell.parent != null;
    }

    @Override
    public final Object getValue() {
        return formulaCell.getValue();
    }

    /** The calculation reads a number cell's value as a Double, so other numbers (an Integer) are handed on as one. */
    public final void setValue(Object value) {
        // For example, Integer 3 is passed on as 3.0, while Doubles, null and non-numbers pass
        // through as given.
        formulaCell.setValue(value instanceof Number && !(value instanceof Double) ? (Object) ((Number) value).doubleValue() : value);
    }

    public final void setDirty(boolean value) {
        formulaCell.setDirty(value);
    }

    public final FormulaCell getFormulaCell() {
        return formulaCell;
    }

    public FormulaCellAdapter(ChartDataCell cell) {
        Debug.assertTrue(cell != null);

        this.cell = cell;
        // getSheet reads the cell context from the chart cell at this point, so the FormulaCell is
        // bound to the worksheet the cell belongs to when the adapter is built.
        formulaCell = new FormulaCell(getSheet());
    }

    public final void setPosition(int column, int row) {
        // Chart positions count from 0 and formula cells from 1: column 0, row 0 becomes column 1,
        // row 1. This matches the minus one applied in WorksheetCellContext.getCell. Note the
        // argument order is column first, then row.
        getFormulaCell().setColumn(column + 1);
        getFormulaCell().setRow(row + 1);
    }

    public final void setFormula(String formula, int index) {
        getFormulaCell().setFormula(formula, index);
    }

    @Override
    public final String formatValue(int targetIndex) {
        return getFormulaCell().formatValue(targetIndex);
    }

    @Override
    public final String getAddress(int index, boolean absolute) {
        return getFormulaCell().getAddress(index, absolute);
    }

    @Override
    public final CellReference getLocation() {
        return getFormulaCell().getLocation();
    }

    @Override
    public final void notifyDependents() {
        formulaCell.notifyDependents();
    }

    @Override
    public final void removeDependent(CellRef dependent) {
        formulaCell.removeDependent(dependent);
    }

    @Override
    public final IGenericEnumerable<CellRef> getDependents() {
        return formulaCell.getDependents();
    }

    public final String getDependentRange() {
        return formulaCell.getDependentRange();
    }

    @Override
    public final void setParent(CellRef parent) {
        formulaCell.setParent(parent);
    }
}
