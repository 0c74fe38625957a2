package com.aspose.slides;

/**
 * A geometry shape that can hold text.
 */
public class AutoShape extends GeometryShape implements IAutoShape, TextFrameOwner
{
    private TextFrame textFrame;
    private boolean useBackgroundFill;
    private final AutoShapePPTXUnsupportedProps unsupportedProps = new AutoShapePPTXUnsupportedProps();

    AutoShape(PresentationParent parent)
    {
        this(parent, new ShapeRecord(), new AutoShapeLock());
    }

    AutoShape(PresentationParent parent, ShapeRecord geometry, IBaseShapeLock shapeLock)
    {
        super(parent, geometry, shapeLock);
    }

    /**
     * The shape's version when createFallbackShape made its fallback; -1 when the fallback (if
     * any) was read from a file.
     */
    private long fallbackVersion = -1;

    /**
     * The auto shape written for readers without math support (mc:Fallback); null when the
     * alternate shape is missing or of another kind (a picture read from a file).
     */
    final AutoShape getFallbackShape()
    {
        return getAlternateShape() instanceof AutoShape ? (AutoShape) getAlternateShape() : null;
    }

    /**
     * True unless the fallback was made by createFallbackShape and the shape has not changed since.
     */
    final boolean isFallbackShapeStale()
    {
        return fallbackVersion == -1 || fallbackVersion != getVersion();
    }

    /**
     * Makes the fallback: an auto shape of the same frame, geometry and name, without text, filled
     * with a picture of this shape as drawn (the math included). It lies in no collection.
     */
    final void createFallbackShape()
    {
        // Drawn without the old fallback, which the base drawing would show instead.
        setAlternateShape(null);
        java.awt.image.BufferedImage image = getThumbnail(1, 1f, 1f);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try
        {
            javax.imageio.ImageIO.write(image, "png", png);
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(e);
        }
        PPImage picture = new PPImage(png.toByteArray());
        ((ImageCollection) getPresentation().getImages()).addImage(picture);

        AutoShape fallback = new AutoShape(getParentCollection());
        fallback.setShapeType(getShapeType());
        fallback.setName(getName());
        fallback.setFrame(getFrame());
        fallback.getFillFormat().setFillType(FillType.Picture);
        fallback.getFillFormat().getPictureFillFormat().setPictureFillMode(1);
        fallback.getFillFormat().getPictureFillFormat().getPicture().setImage(picture);
        fallback.addTextFrame("");
        setAlternateShape(fallback);
        fallbackVersion = getVersion();
    }

    /**
     * Values of the shape's element that the model does not use, kept for saving.
     */
    final AutoShapePPTXUnsupportedProps getAutoShapeUnsupportedProps()
    {
        return unsupportedProps;
    }

    @Override
    Object getUnsupportedProps()
    {
        return unsupportedProps;
    }

    @Override
    public boolean isTextHolder()
    {
        return true;
    }

    /**
     * Puts the shape back to a bare geometry: a new geometry, no style, no text, no own frame.
     */
    final void initializeDefaults()
    {
        setGeometry(new ShapeRecord());
        removeStyle();
        textFrame = null;
        getTransform().reset();
    }

    @Override
    public final TextFrame getTextFrame()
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

    /**
     * Lays the text out again, so a normal autofit (type 1) fits the text as it is now, e.g.
     * after it was replaced.
     */
    final void updateAutofit()
    {
        if (textFrame != null)
        {
            textFrame.computeLayout();
        }
    }

    final TextFrame getInternalTextFrame()
    {
        return textFrame;
    }

    final void setTextFrame(TextFrame value)
    {
        textFrame = value;
        bumpVersion();
    }

    /**
     * The shape's text frame, created empty when it has none.
     */
    final TextFrame ensureTextFrame()
    {
        if (textFrame == null)
        {
            textFrame = new TextFrame(this);
            bumpVersion();
        }
        return textFrame;
    }

    /**
     * Gives the shape a text frame holding the text; a shape that has one gets its text replaced.
     */
    @Override
    public final ITextFrame addTextFrame(String text)
    {
        TextFrame frame = ensureTextFrame();
        frame.setText(text);
        return frame;
    }

    @Override
    public final AutoShapeLock getAutoShapeLock()
    {
        return (AutoShapeLock) getShapeLock();
    }

    @Override
    public final boolean getUseBackgroundFill()
    {
        return useBackgroundFill;
    }

    @Override
    public final void setUseBackgroundFill(boolean value)
    {
        useBackgroundFill = value;
        bumpVersion();
    }

    /**
     * What the shape's formatting is drawn from (inference: read by the PPT metro-blob reader).
     */
    final ShapeStyleInfo getStyleInfo()
    {
        return new ShapeStyleInfo(this);
    }

    /**
     * Sets the placeholder read for this shape (orientation, size, type, index, custom prompt).
     */
    final void setPlaceholder(byte orientation, byte size, byte type, int index, boolean hasCustomPrompt)
    {
        setPlaceholderFields(orientation, size, type, index & 0xFFFFFFFFL, hasCustomPrompt);
    }
}
