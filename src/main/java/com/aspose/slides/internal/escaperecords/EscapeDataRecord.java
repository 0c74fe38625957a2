/*
 * Escape record whose data is held as a string set through setData; the constructor passes the
 * container node on to ShapeContext unchanged.
 */
package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * An escape whose data is kept as text.
 */
public class EscapeDataRecord extends ShapeContext
{
    private String data;

    public EscapeDataRecord(InputNode container)
    {
        super(container);
    }

    public final void setData(String value)
    {
        data = value;
    }
}
