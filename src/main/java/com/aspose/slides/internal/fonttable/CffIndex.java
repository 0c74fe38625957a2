package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.List;

/**
Index class
*/
public class CffIndex
{
    /**
    Item count
    */
    private long _count;

    public final void setCount(long value)
    {
        _count = value;
    }

    /**
    Offset of first object
    */
    private long _dataOffset;

    public final long getDataOffset()
    {
        return _dataOffset;
    }

    public final void setDataOffset(long value)
    {
        _dataOffset = value;
    }

    /**
    Items array
    */
    private List<Object> _items;

    public final List<Object> getItems()
    {
        return _items;
    }

    public final void setItems(List<Object> value)
    {
        _items = value;
    }

    /**
    Position of the INDEX in the font data
    */
    private long _offset;

    public final long getOffset()
    {
        return _offset;
    }

    public final void setOffset(long value)
    {
        _offset = value;
    }

    /**
    Position just past the INDEX, where the next structure starts
    */
    private long _end;

    public final long getEnd()
    {
        return _end;
    }

    public final void setEnd(long value)
    {
        _end = value;
    }

}
