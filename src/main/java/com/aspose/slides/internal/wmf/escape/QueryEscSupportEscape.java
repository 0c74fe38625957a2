/*
 * Reads a query escape holding one 16-bit escape code, which is accepted only if it is a defined
 * WmfMetafileEscape value.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.QueryEscSupportChunk;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.WmfMetafileEscape;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.EnumBase;

public class QueryEscSupportEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        QueryEscSupportChunk wmfEscape = new QueryEscSupportChunk(record[0]);

        int query = reader.readUInt16();

        // An undefined code warns and returns false, leaving record[0] as the generic record with
        // the two bytes already consumed. A defined code is stored masked to 0..65535.
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(WmfMetafileEscape.class), query))
        {
            wmfEscape.setQuery(query & 0xffff);
        }
        else
        {
            Debug.writeWarning("Warning: Invalid Query value for WmfQueryEscSupportEscape.");
            return false;
        }


        record[0] = wmfEscape;
        return true;
    }
}
