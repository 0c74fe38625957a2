package com.aspose.slides.internal.records3;

/**
 * The fill data or the outline data of an EMF+ custom line cap: the path (table) that the cap
 * fills or strokes.
 */
public class CapPath {
    private Table table;

    public final Table getTable() {
        return this.table;
    }

    public final void setTable(Table value) {
        this.table = value;
    }
}
