package com.aspose.slides;

/**
 * The shape record behind a chart's graphic frame. It keeps the same round-trip values as any
 * shape record; its own type marks the frame as a chart frame, which Chart casts back to.
 */
class ChartShapeRecord extends ShapeRecord {
    ChartShapeRecord() {
        super();
    }
}
