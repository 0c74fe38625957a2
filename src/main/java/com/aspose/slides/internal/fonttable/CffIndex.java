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

}
