package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.metafile4.EmfObject;

/**
 * A stock object of an EMF object table that carries no attributes of its own (DC_BRUSH and
 * DC_PEN): drawing with it uses the colours held in the player state. Its kind differs from
 * the brush and pen objects, so selecting it leaves the selected brush and pen as they are.
 */
public class StockObject implements EmfObject {
    /** The object kind of stock objects, apart from the kinds of the created objects. */
    public static final int RECORD_TYPE = 0;

    private int index;

    @Override
    public final int getRecordType() {
        return RECORD_TYPE;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(int value) {
        index = value;
    }
}
