/*
 * Reads a clip-to-path escape holding one 16-bit clip function, which must be a defined
 * ClipFunction value.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.ClipToPathChunk;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.ClipFunction;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.EnumBase;

public class ClipToPathEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        ClipToPathChunk wmfEscape = new ClipToPathChunk(record[0]);

        int clipFunction = reader.readUInt16();

        // An unknown value warns and returns false. The two bytes stay consumed, and record[0]
        // keeps the generic record because it is never replaced.
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(ClipFunction.class), clipFunction))
        {
            // A defined value is stored masked to the unsigned range 0..65535.
            wmfEscape.setClipFunction(clipFunction & 0xffff);
        }
        else
        {
            Debug.writeWarning("Invalid ClipFunction for WmfClipToPathEscape");
            return false;
        }

        record[0] = wmfEscape;
        return true;
    }
}
