/*
 * Holds a shape's theme style references and tracks changes to them through a version number. Each
 * index setter bumps a counter, and getVersion adds that counter to the versions of the four
 * colour formats, which are created with this style as their parent.
 */
package com.aspose.slides;

/**
 * A shape's references into the theme's style lists: for line, fill, effect and font an index
 * and the colour used with it. Index -1 (or 0 for the fill) means no reference.
 */
class ShapeStyle implements IShapeStyle, IVersionedComponent
{
    private final PresentationParent parent;
    private final ColorFormatImpl lineColor;
    private final ColorFormatImpl fillColor;
    private final ColorFormatImpl effectColor;
    private final ColorFormatImpl fontColor;
    private int lineStyleIndex = -1;
    /**
     * There is no initializer, so the fill index starts at 0 while the line, effect and font
     * indexes start at -1; both values mean no reference.
     */
    private short fillStyleIndex;
    private int effectStyleIndex = -1;
    private byte fontCollectionIndex = -1;
    /**
     * Counts only index changes; colour changes reach getVersion through the colour formats' own
     * versions.
     */
    private long version;

    ShapeStyle(PresentationParent parent)
    {
        this.parent = parent;
        lineColor = new ColorFormatImpl(this);
        fillColor = new ColorFormatImpl(this);
        effectColor = new ColorFormatImpl(this);
        fontColor = new ColorFormatImpl(this);
    }

    @Override
    public final IColorFormat getLineColor()
    {
        return lineColor;
    }

    @Override
    public final IColorFormat getFillColor()
    {
        return fillColor;
    }

    @Override
    public final IColorFormat getEffectColor()
    {
        return effectColor;
    }

    @Override
    public final IColorFormat getFontColor()
    {
        return fontColor;
    }

    @Override
    public final int getLineStyleIndex()
    {
        return lineStyleIndex;
    }

    @Override
    public final void setLineStyleIndex(int value)
    {
        lineStyleIndex = value;
        version++;
    }

    final short getFillStyleIndex()
    {
        return fillStyleIndex;
    }

    @Override
    public final void setFillStyleIndex(short value)
    {
        fillStyleIndex = value;
        version++;
    }

    @Override
    public final int getEffectStyleIndex()
    {
        return effectStyleIndex;
    }

    @Override
    public final void setEffectStyleIndex(int value)
    {
        effectStyleIndex = value;
        version++;
    }

    @Override
    public final int getFontCollectionIndex()
    {
        return fontCollectionIndex;
    }

    @Override
    public final void setFontCollectionIndex(byte value)
    {
        fontCollectionIndex = value;
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The lookup fills slot 0 of this array, which starts null, so the result stays null
        // unless the lookup stores an ancestor.
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    @Override
    public final long getVersion()
    {
        // Each term is masked to 32 bits and each partial sum wraps modulo 2^32. For example, own
        // 3 plus colour versions 1, 0, 0 and 2 gives 6, and 4294967295 plus 1 wraps to 0.
        long v = version & 0xFFFFFFFFL;
        v = (v + (lineColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        v = (v + (fillColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        v = (v + (effectColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return (v + (fontColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
