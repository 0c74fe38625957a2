/*
 * Stores one image record's header and layout values: a signature and a header size that the
 * setters accept only at fixed values, a position, a fill colour triple, width, height, stride and
 * a name. Equality compares every field, the colour through ObjectUtil.areEqual and the name
 * ordinally. The hash mixes the same fields in the same order.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.structs.StructBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ObjectInfo extends StructBase implements ImageRecord
{
    private long signature;
    public final long getSignature()
    {
        return signature;
    }
    public final void setSignature(long value)
    {
        // Only the low 32 bits are checked against the fixed constant; any other value throws
        // ArgumentOutOfRangeException and leaves the stored signature unchanged.
        if ((value & 0xffffffffL) != 0x50534F43L)
            throw new ArgumentOutOfRangeException("value");
        signature = value;
    }

    private long headerSize;
    public final long getHeaderSize()
    {
        return headerSize;
    }
    public final void setHeaderSize(long value)
    {
        // The low 32 bits must equal 0x400, which is 1024; otherwise the setter throws before
        // assigning.
        if ((value & 0xffffffffL) != 0x400L)
            throw new ArgumentOutOfRangeException("value");
        headerSize = value;
    }

    /**
     * Has no accessor in this class body, but it still takes part in equalsFields and hashCode.
     */
    private long extent;
    private int x;
    public final int getX()
    {
        return x;
    }
    public final void setX(int value)
    {
        x = value;
    }

    private int y;
    public final int getY()
    {
        return y;
    }
    public final void setY(int value)
    {
        y = value;
    }

    private ColorTriple fill;
    public final ColorTriple getFill()
    {
        return fill;
    }
    public final void setFill(ColorTriple value)
    {
        fill = value;
    }

    private int width;
    public final int getWidth()
    {
        return width;
    }
    public final void setWidth(int value)
    {
        width = value;
    }

    private int height;
    public final int getHeight()
    {
        return height;
    }
    public final void setHeight(int value)
    {
        height = value;
    }

    private int stride;
    public final int getStride()
    {
        return stride;
    }
    public final void setStride(int value)
    {
        stride = value;
    }

    private String name;
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }

    protected final boolean equalsFields(ObjectInfo other)
    {
        return signature == other.signature
            && headerSize == other.headerSize
            && extent == other.extent
            && x == other.x
            && y == other.y
            && ObjectUtil.areEqual(fill, other.fill)
            && width == other.width
            && height == other.height
            && stride == other.stride
            && StringHelper.equalsOrdinal(name, other.name);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        // Runtime types are compared exactly, so a subclass instance is never equal to a plain
        // ObjectInfo.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return equalsFields((ObjectInfo)obj);
    }

    @Override
    public int hashCode()
    {
        // Long fields are narrowed to their low 32 bits before mixing, so values that differ only
        // in the upper bits hash the same; equality still tells them apart.
        int hashCode = (int) signature;
        hashCode = (hashCode * 397) ^ (int) headerSize;
        hashCode = (hashCode * 397) ^ (int) extent;
        hashCode = (hashCode * 397) ^ x;
        hashCode = (hashCode * 397) ^ y;
        // A null fill contributes 0 instead of a call to hashCode on null; the name is handled the
        // same way below.
        hashCode = (hashCode * 397) ^ (fill != null ? fill.hashCode() : 0);
        hashCode = (hashCode * 397) ^ width;
        hashCode = (hashCode * 397) ^ height;
        hashCode = (hashCode * 397) ^ stride;
        hashCode = (hashCode* 397) ^ (name != null ? name.hashCode() : 0);
        return hashCode;
    }
}
