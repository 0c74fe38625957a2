/*
 * A grid cell that is never primary, reports itself last in both row and column, throws when asked
 * for its span owner, and takes default start and end borders plus fresh style triples built from
 * the border resolver.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.exceptions.NotSupportedException;

public class MergedCell extends GridCell {
    /**
     * The base gets 0 for both numeric arguments; the row is then set as the element.
     */
    public MergedCell(Table container, TableRow row, int index) {
        super(container, 0, 0);
        this.setElement(row);
    }

    @Override
    protected void computeBorders() {
        this.verticalBorders = StyleTriple.create(this.borderResolver);
        this.horizontalBorders = StyleTriple.create(this.borderResolver);
        this.startBorder = BorderInfo.getDefault();
        this.endBorder = BorderInfo.getDefault();
    }

    @Override
    public TableCell getSpanOwner() {
        throw new NotSupportedException();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public boolean isLastColumn() {
        return true;
    }

    @Override
    public boolean isLastRow() {
        return true;
    }
}
