/*
 * Reads a line-cap escape: a signed 32-bit cap that must be a defined LineCap value, stored in a
 * SetLineCapChunk.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.SetLineCapChunk;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.LineCap;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.EnumBase;

public class SetLineCapEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        SetLineCapChunk wmfEscape = new SetLineCapChunk(record[0]);

        // A ByteCount other than 4 is merely logged, and the cap is still read from the next four
        // bytes.
        if ((wmfEscape.getByteCount() & 0xffff) != 4)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfSetLineCapEscape record. MUST be 0x0004");
        }

        int cap = reader.readInt32();
        // An undefined cap fails the record, returning false before record[0] is replaced, so
        // callers still see the generic record.
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(LineCap.class), cap))
        {
            wmfEscape.setLineCap(cap);
        }
        else
        {
            Debug.writeWarning("Warning: Invalid Cap value for WmfSetLineCapEscape.");
            return false;
        }

        record[0] = wmfEscape;
        return true;
    }
}
