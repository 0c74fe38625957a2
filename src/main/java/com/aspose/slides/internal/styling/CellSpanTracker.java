/*
 * On construction, passes each non-null entry of the declaration table, with its importance flag,
 * through visitCell, which runs the base visit and then clears that entry's second flag; the
 * indexes walked run from zero up to the sink's count.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.styles.IdentifiedItem;

public class CellSpanTracker extends CellVisitor {

    private Declarations spanTable;

    public CellSpanTracker(Declarations spanTable, StyleSink sink) {
        super(sink);
        this.spanTable = spanTable;

        int count = sink.getCount();
        for (int i = 0; i < count; i++) {
            IdentifiedItem v = spanTable.getValue(i);
            if (v != null) visitCell(i, v, spanTable.isImportant(i));
        }
    }

    @Override
    public void visitCell(int streamCellId, IdentifiedItem value, boolean important) {
        super.visitCell(streamCellId, value, important);
        spanTable.setFlagTwo(streamCellId, false);
    }
}
