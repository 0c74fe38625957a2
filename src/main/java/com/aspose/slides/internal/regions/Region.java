/*
 * A region kept as an ordered list of rectangles, together with an order number and a scale. union
 * tags each rectangle 1 and exclude tags it 0. isVisible replays the list to decide whether a
 * point is inside the region, and toKeyString joins the order, the scale and every entry into one
 * hex string. The list is created on the first union or exclude call, and both return this so
 * calls can be chained.
 */
package com.aspose.slides.internal.regions;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;

import java.util.Iterator;

public class Region
{
    public final int getOrder()
    { return order; }
    private final int order;
    private final double scale;
    /**
     * Null until the first union or exclude. Entries keep the order of the calls, which isVisible
     * depends on.
     */
    private List<KeyValuePair<Integer, IntRectangle>> rectangles;

    public final double getScale()
    { return scale; }

    public Region(int order, double scale)
    {
        this.order = order;
        this.scale = scale;
    }

    public final Region union(int left, int top, int width, int height)
    {
        return union(new IntRectangle(left, top, width, height));
    }

    public final Region union(IntRectangle... rect)
    {
        ensureList();
        for (IntRectangle r : rect)
        {
            rectangles.addItem(new KeyValuePair<Integer, IntRectangle>(1, r.copy()));
        }
        return this;
    }

    public final Region exclude(int left, int top, int width, int height)
    {
        return exclude(new IntRectangle(left, top, width, height));
    }

    public final Region exclude(IntRectangle... rect)
    {
        ensureList();
        for (IntRectangle r : rect)
        {
            rectangles.addItem(new KeyValuePair<Integer, IntRectangle>(0, r.copy()));
        }
        return this;
    }

    private void ensureList()
    {
        if (rectangles == null)
        {
            rectangles = new List<KeyValuePair<Integer, IntRectangle>>();
        }
    }

    public final boolean isVisible(int x, int y)
    {
        // With no rectangles, every point is visible.
        if (rectangles == null || rectangles.size() == 0)
        {
            return true;
        }
        // The starting state is true when the first entry is a union and false when it is an
        // exclude.
        boolean visible = (rectangles.get_Item(0)).getKey() == 1;
        Iterator<KeyValuePair<Integer, IntRectangle>> iterator = rectangles.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<Integer, IntRectangle> tuple = iterator.next();
                int op = tuple.getKey();
                IntRectangle rect = tuple.getValue().copy();
                // A union rectangle that contains the point turns visible to false, and an exclude
                // rectangle turns it back to true. With union(0,0,10,10) then exclude(2,2,3,3),
                // point 3,3 goes true, false, true; point 0,0 ends false; point 20,20 stays true.
                if (op == 1 && visible && rect.contains(x, y))
                {
                    visible = false;
                }
                if (op == 0 && !visible && rect.contains(x, y))
                {
                    visible = true;
                }
            }
        }
        finally
        {
            // Release the enumerator if it holds resources
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        return visible;
    }

    public final String toKeyString()
    {
        MutableString sb = new MutableString();
        // Values are written in hex with no separator, so order 1 and scale 1.0 give 1 followed by
        // 3E8, which is 1000.
        sb.appendString(Int32Helper.toString(getOrder(), "X"));
        sb.appendString(Int32Helper.toString(TypeCasts.toInt32(getScale() * 1000.0, 14), "X"));
        if (rectangles != null)
        {
            Iterator<KeyValuePair<Integer, IntRectangle>> iterator = rectangles.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair<Integer, IntRectangle> tuple = iterator.next();
                    // Each entry adds its tag, then its x, y, width and height.
                    sb.appendString(Int32Helper.toString(tuple.getKey(), "X"));
                    sb.appendString(Int32Helper.toString(tuple.getValue().getX(), "X"));
                    sb.appendString(Int32Helper.toString(tuple.getValue().getY(), "X"));
                    sb.appendString(Int32Helper.toString(tuple.getValue().getWidth(), "X"));
                    sb.appendString(Int32Helper.toString(tuple.getValue().getHeight(), "X"));
                }
            }
            finally
            {
                // Release the enumerator if it holds resources
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        return sb.toString();
    }
}
