/*
 * Creates a drawing record for a shape that carries a line format and attaches it to the shape
 * container's child records. createEffectState builds a new record, marks its text info as a child
 * with an anchor and a shape type, and sets that type to 20. applyEffects flushes pending text,
 * refreshes the state, and then appends the record only while the inherited added flag is still
 * false.
 */
package com.aspose.slides;

class LineFormatShapeBuilder extends ShapeEffectHolder
{
    private ILineFormat lineFormat;

    LineFormatShapeBuilder(ILineFormat lineFormat, ShapeContext shape)
    {
        super(shape);
        this.lineFormat = lineFormat;
    }

    @Override
    void createEffectState()
    {
        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty sizeWithOuterType = new com.aspose.slides.internal.ole2.OleDocumentSummaryProperty();
        sizeWithOuterType.setNewEntry(true);

        com.aspose.slides.internal.ole2.ShapeTextInfo wordOptions = sizeWithOuterType.getTextInfo();
        wordOptions.setChild(true);
        wordOptions.setHaveAnchor(true);
        wordOptions.setHasShapeType(true);
        wordOptions.setType(20);

        effectState = sizeWithOuterType;

        shapeContext.getContainer().getChildRecords().add(effectState);
        // Setting added here keeps applyEffects from appending the same record a second time.
        added = true;
    }

    @Override
    void applyEffects()
    {
        if (textFormatter != null)
            textFormatter.flushPending();

        updateEffectState();

        if (!added)
        {
            shapeContext.getContainer().getChildRecords().add(getEffectState());
            added = true;
        }
    }

    public final ShapeContext findMainEffect()
    {
        return com.aspose.slides.internal.xmlnames.TypeCasts.cast(shapeContext, ShapeContext.class);
    }

    public final ILineFormat getLineFormat()
    {
        return lineFormat;
    }
}
