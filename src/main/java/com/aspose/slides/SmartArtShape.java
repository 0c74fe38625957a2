package com.aspose.slides;

/**
 * A shape drawn for one node of a SmartArt diagram: a geometry shape that can hold the node's
 * text.
 */
public class SmartArtShape extends GeometryShape
{
    private final SmartArtNode node;
    private TextFrame textFrame;

    SmartArtShape(PresentationParent parent, SmartArtNode node)
    {
        super(parent, new ShapeRecord(), new AutoShapeLock());
        this.node = node;
    }

    /**
     * The diagram node the shape was built for.
     */
    final SmartArtNode getNode()
    {
        return node;
    }

    /**
     * The diagram node the shape was built for; it gives the line settings the layout imposes.
     */
    final SmartArtNode getSmartArtData()
    {
        return node;
    }

    @Override
    public boolean isTextHolder()
    {
        return true;
    }

    /**
     * Puts the shape into the diagram's shape collection.
     */
    final void attachTo(ShapeCollection shapes)
    {
        setParentCollection(shapes);
    }

    public final ITextFrame getTextFrame()
    {
        return textFrame;
    }

    final TextFrame getTextFrameInternal()
    {
        return textFrame;
    }

    final TextFrame getTextFrameImpl()
    {
        return textFrame;
    }

    final TextFrame getInternalTextFrame()
    {
        return textFrame;
    }

    final void setTextFrameInternal(TextFrame value)
    {
        textFrame = value;
        bumpVersion();
    }

    /**
     * Sets the shape's own rotation only; position and size stay as they are set.
     */
    final void setRotationInternal(double angle)
    {
        getTransform().setRotation((float) angle);
        bumpVersion();
    }

    /**
     * The drawing element (dsp:sp) kept as the shape's data source: it carries the model id of
     * the node and the text transform (txXfrm) that text layout reads. It is made on first use.
     */
    final com.aspose.slides.internal.odf.ShapeElement2 getShapeProperties()
    {
        Object source = getDataSource();
        if (source instanceof com.aspose.slides.internal.odf.ShapeElement2)
        {
            return (com.aspose.slides.internal.odf.ShapeElement2) source;
        }

        com.aspose.slides.internal.odf.ShapeElement2 data = new com.aspose.slides.internal.odf.ShapeElement2();
        setDataSource(data);
        return data;
    }
}
