package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

/**
 * Handler of a group that holds a legacy diagram (organization chart and the like): the group's
 * component is the diagram, and its child shapes become the diagram's shapes.
 */
class ShapeRecordHandler extends GroupShapeLoader
{
    ShapeRecordHandler(ShapeRecordContext context)
    {
        super(context);
    }

    /** The diagram of the group, created on first use. */
    final LegacyDiagram getDiagram()
    {
        return (LegacyDiagram) getComponent();
    }

    /** The group's own shape record, which holds its anchor and flips. */
    final OleDocumentSummaryProperty getTransformData()
    {
        return getDrawingSpec();
    }

    /** The child shapes of the group, in stream order. */
    final List<ShapeRecordContext> getChildRecords()
    {
        return getChildren();
    }
}
