/*
 * Holds a region as a bounding rectangle plus a list of component rectangles. It is filled from
 * either a WMF record made of scanlines or an EMF record of plain rectangles. Each read clears the
 * list first, so reading again replaces the rectangles rather than adding to them.
 */
package com.aspose.slides.internal.metafile4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;

public class RegionObject implements EmfObject
{
    private int index;
    /**
     * Copied from Empty so that the copyTo calls write into this object's own rectangle, not the
     * shared constant.
     */
    private FloatRectangle bounds = FloatRectangle.Empty.copy();
    private final List<FloatRectangle> rectangles = new List<FloatRectangle>();

    public final void read(WmfReader reader)
    {
        reader.readShort();
        reader.readShort();
        reader.readInt32();
        reader.readShort();
        short regionsCount = reader.readShort();
        reader.readShort();
        reader.readRectangleReversed().copyTo(bounds);

        rectangles.clear();
        for (int i = 0; i < regionsCount; i++)
        {
            // Each scan holds spans x values that form spans/2 left-right pairs, all sharing the
            // scan's top and bottom. With top 10, bottom 20 and pairs (0,5), (8,12), it adds
            // rectangles 5 wide and 4 wide, each 10 high, at y 10.
            int spans = reader.readUInt16() & 0xffff;
            int top = reader.readUInt16() & 0xffff;
            int bottom = reader.readUInt16() & 0xffff;
            for (int j = 0; j < spans / 2; j++)
            {
                int left = reader.readUInt16() & 0xffff;
                int right = reader.readUInt16() & 0xffff;
                rectangles.addItem(new FloatRectangle(left, top, right - left, bottom - top));
            }
            // A trailing word closes each scan and is skipped.
            reader.readUInt16();
        }
    }

    public final void read(EmfReader reader)
    {
        reader.readInt32();
        reader.readInt32();
        int rectCount = reader.readInt32();
        reader.readInt32();
        reader.readRectangle().copyTo(bounds);
        rectangles.clear();
        for (int i = 0; i < rectCount; i++)
        {
            rectangles.addItem(reader.readRectangle().copy());
        }
    }

    @Override
    public final int getRecordType()
    {
        return 4;
    }

    public final FloatRectangle getBounds()
    {
        return bounds;
    }

    @Override
    public final int getIndex()
    {
        return index;
    }

    @Override
    public final void setIndex(int value)
    {
        index = value;
    }

    public final List<FloatRectangle> getRectangles()
    {
        // Returns the live list, so changes made by a caller affect this object.
        return rectangles;
    }
}
