/*
 * Lays out one indivisible inline item whose width comes from a layout area, then writes that area
 * out. layoutLines gets the area and fragment from the frame state and stores the area's inline
 * extent in a Slot. It returns one sequence: an optional leading border pair, one content item and
 * an optional trailing pair. The done flag gates output: layoutLines and splitList set it, and
 * hasOverflow clears it, so splitList emits again only after hasOverflow and reads the slot
 * layoutLines built. fillLines then sets the area's index, resizes it by the frame's offset ratio,
 * draws any borders and hands it to the owner.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;

public abstract class AbstractLayoutWriter extends com.aspose.slides.internal.layout.LayoutManagerBase implements com.aspose.slides.internal.codegen.LayoutNode<com.aspose.slides.internal.layout.LayoutElement>, InlineLevelSection
{
    /**
     * Assigned by setArea or by layoutLines from getArea; toBorderSize and currentArea read it, so
     * it must be non-null before either runs.
     */
    protected com.aspose.slides.internal.inline.LayoutArea area = null;
    /**
     * When null, no border or padding items are emitted and fillLines draws no borders.
     */
    protected com.aspose.slides.internal.layout3.CommonBordersAndPadding borders = null;
    /**
     * Stored by layoutLines; applyIndex reads its index, so fillLines depends on layoutLines
     * having run first.
     */
    protected Fragment fragment = null;
    protected boolean flag = false;

    @Override
    public com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> splitList(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items, int n)
    {
        // Once layoutLines has set done this returns null until hasOverflow clears the flag, so a
        // second split without hasOverflow yields nothing.
        if (this.isDone())
        {
            return null;
        }

        List result = new List<>();

        this.addLeadingBorderItems(result);

        // Same content item as layoutLines builds but with a final argument of true; it reads
        // slot, which only layoutLines assigns.
        result.addItem(new com.aspose.slides.internal.codegen.ListItem(this.slot.size.getValue(), this.slot.fragment, trackPosition(new com.aspose.slides.internal.layout.Presentation(this, 0)), true));

        this.addTrailingBorderItems(result);

        this.setDone(true);

        return result;
    }

    public AbstractLayoutWriter(com.aspose.slides.internal.svg4.FoObject splitter)
    {
        super(splitter);
    }

    public AbstractLayoutWriter()
    {
        super();
    }

    /**
     * Ignores its argument and returns the field; layoutLines stores the result back into area, so
     * an override can choose the area per frame state.
     */
    public com.aspose.slides.internal.inline.LayoutArea getArea(com.aspose.slides.internal.layout.FrameState arg)
    {
        return area;
    }

    public final void setArea(com.aspose.slides.internal.inline.LayoutArea value)
    {
        this.area = value;
    }

    @Override
    public void writeTo(com.aspose.slides.internal.area.Area arg)
    {
        // no op
    }

    @Override
    public com.aspose.slides.internal.area.Area getSink(com.aspose.slides.internal.area.Area arg)
    {
        return null;
    }

    protected final void setBorders(com.aspose.slides.internal.layout3.CommonBordersAndPadding p)
    {
        this.borders = p;
    }

    /**
     * The type argument is ignored; the size is built only from the current area's inline extent,
     * so area must already be set.
     */
    protected com.aspose.slides.internal.borders.BorderSize toBorderSize(int type)
    {
        return com.aspose.slides.internal.borders.BorderSize.fromValue(this.area.getInlineExtent());
    }

    /**
     * Holds the measured size together with its fragment; layoutLines builds one with index 0 and
     * first false, and splitList and applyOffset read its size.
     */
    protected static class Slot
    {
        public Slot(short index, com.aspose.slides.internal.borders.BorderSize size, boolean first, Fragment fragment)
        {
            this.index = index;
            this.size = size;
            this.first = first;
            this.fragment = fragment;
        }

        public short index;
        public com.aspose.slides.internal.borders.BorderSize size;
        public boolean first;

        public Fragment fragment;
    }

    protected Slot slot = null;

    @Override
    public void fillLines(com.aspose.slides.internal.iterators.NodeIterator<com.aspose.slides.internal.layout.Vector3> cursor, com.aspose.slides.internal.layout.FrameState arg)
    {
        this.prepareAreas();

        com.aspose.slides.internal.inline.LayoutArea area = this.currentArea();

        // An area that is zero in both directions is skipped entirely: no index, offset, borders
        // or write to the owner.
        if (area.getInlineExtent() > 0 || area.getBlockExtent() > 0)
        {
            this.applyIndex(area, arg);
            this.applyOffset(area, arg);

            if (this.borders != null)
            {
                com.aspose.slides.internal.layout.BorderWriter.writeBorderStyles(area, this.borders, false, false, this);

                com.aspose.slides.internal.layout.BorderWriter.writeBorderWithComputedOffsets(area, this.borders, this);
            }

            // The owner receives the area only after its index, extent and borders are set.
            this.owner.writeTo(area);
        }

        // consume the remaining positions
        while (cursor.hasNext())
        {
            cursor.next();
        }
    }

    /**
     * Hook run before the area is written; sections whose node carries an id register it here.
     * A leaf without an id has nothing to register.
     */
    protected void prepareAreas()
    {
    }

    protected com.aspose.slides.internal.inline.LayoutArea currentArea()
    {
        return this.area;
    }

    protected final void applyIndex(com.aspose.slides.internal.inline.LayoutArea area, com.aspose.slides.internal.layout.FrameState arg)
    {
        // Uses the fragment stored by layoutLines, not the one carried by arg.
        area.setIndex(this.fragment.getIndex());
    }

    protected Fragment fragmentOf(com.aspose.slides.internal.layout.FrameState arg)
    {
        return arg.getFragment();
    }

    protected final void applyOffset(com.aspose.slides.internal.inline.LayoutArea area, com.aspose.slides.internal.layout.FrameState arg)
    {
        // For ratio -0.5 and shrink 200 the product is -100, which TypeCasts.toInt converts into
        // delta; a positive ratio uses stretch instead, and a ratio of exactly 0 leaves delta at
        // 0.
        double dOffset = arg.getOffsetRatio();
        int delta = 0;

        // a negative ratio shrinks the size, a positive one stretches it
        if (dOffset < 0)
        {
            delta += com.aspose.slides.internal.xmlnames.TypeCasts.toInt(dOffset * this.slot.size.getShrink(), 14);
        }
        else if (dOffset > 0)
        {
            delta += com.aspose.slides.internal.xmlnames.TypeCasts.toInt(dOffset * this.slot.size.getStretch(), 14);
        }

        // With slot value 1000, and if the conversion yields -100, the inline extent becomes 900;
        // the same delta is stored as the area's adjustment limit.
        area.setInlineExtent(this.slot.size.getValue() + delta);
        area.setAdjustmentLimit(delta);
    }

    @Override
    public com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> layoutLines(com.aspose.slides.internal.layout.FrameState arg, int a)
    {
        this.area = this.getArea(arg);

        // Without an area the section ends at once: done is set and null is returned, so no items
        // are produced.
        if (area == null)
        {
            this.setDone(true);
            return null;
        }

        this.fragment = fragmentOf(arg);

        // The reference width is passed along, but toBorderSize ignores it and measures the area
        // instead.
        com.aspose.slides.internal.borders.BorderSize size = this.toBorderSize(arg.getReferenceWidth());

        this.slot = new Slot((short) 0, size, false, this.fragment);

        com.aspose.slides.internal.layout.ItemList node = new com.aspose.slides.internal.layout.DefaultElementSequence();

        this.addLeadingBorderItems(node);

        // Only the content item's position goes through trackPosition; the border items use
        // position -1 and are not tracked.
        node.addItem(new com.aspose.slides.internal.codegen.ListItem(this.slot.size.getValue(), this.fragment, trackPosition(new com.aspose.slides.internal.layout.Presentation(this, 0)), false));

        this.addTrailingBorderItems(node);

        this.setDone(true);

        // The caller receives exactly one element, the whole sequence with its border items.
        List result = new List<>();
        result.addItem(node);

        return result;
    }

    @Override
    public com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> filterList(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items)
    {
        // Items pass through unchanged; filterListAt ignores its index and does the same.
        return items;
    }

    @Override
    public com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> filterListAt(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> arg, int a)
    {
        return this.filterList(arg);
    }

    @Override
    public String getLabel(com.aspose.slides.internal.layout.Vector3 arg)
    {
        return com.aspose.slides.ms.System.StringHelper.EMPTY;
    }

    @Override
    public void applyMetrics(com.aspose.slides.internal.layout.Vector3 arg, com.aspose.slides.internal.codegen.LayoutMetrics m)
    {
        // no op
    }

    @Override
    public boolean hasOverflow(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items)
    {
        // Clears done so the next splitList emits its items again, and always reports that nothing
        // overflows.
        this.setDone(false);

        return false;
    }

    @Override
    public boolean hasOverflowAt(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items, int n)
    {
        return this.hasOverflow(items);
    }

    @Override
    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> splitLines(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items, int n1, int n2)
    {
        // n2 is ignored; whether anything is returned depends only on the done state.
        return this.splitList(items, n1);
    }

    // adds a penalty and a glue for the leading border and padding
    protected void addLeadingBorderItems(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items)
    {
        if (this.borders != null)
        {
            // Border width plus padding on the start side; when this sum is 0, for example with no
            // start border and no padding, nothing is added.
            int sz = this.borders.getStartWidth(false) + this.borders.getStartPadding(false, this);

            if (sz > 0)
            {
                // A zero-width glue with infinite stretch comes first, then a box of width sz,
                // both at position -1.
                items.addItem(new com.aspose.slides.internal.layout.GlueItem(0, com.aspose.slides.internal.layout.GlueItem.INFINITE, false, new com.aspose.slides.internal.layout.Presentation(this, -1), true));
                items.addItem(new com.aspose.slides.internal.layout.BoxItem(sz, 0, 0, new com.aspose.slides.internal.layout.Presentation(this, -1), true));
            }
        }
    }

    // adds a penalty and a glue for the trailing border and padding
    protected void addTrailingBorderItems(com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.layout.LayoutElement> items)
    {
        if (this.borders != null)
        {
            // The end side mirrors the start side: the same glue-then-box pair, sized by end
            // border width plus end padding.
            int sz = this.borders.getEndWidth(false) + this.borders.getEndPadding(false, this);

            if (sz > 0)
            {
                items.addItem(new com.aspose.slides.internal.layout.GlueItem(0, com.aspose.slides.internal.layout.GlueItem.INFINITE, false, new com.aspose.slides.internal.layout.Presentation(this, -1), true));
                items.addItem(new com.aspose.slides.internal.layout.BoxItem(sz, 0, 0, new com.aspose.slides.internal.layout.Presentation(this, -1), true));
            }
        }
    }
}
