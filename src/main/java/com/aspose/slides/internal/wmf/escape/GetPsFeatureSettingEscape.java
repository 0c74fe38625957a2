/*
 * Reads one signed 32-bit feature setting into a GetPsFeatureSettingChunk and always succeeds.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetPsFeatureSettingChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetPsFeatureSettingEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        GetPsFeatureSettingChunk wmfEscape = new GetPsFeatureSettingChunk(record[0]);


        // A ByteCount other than 4 is logged but neither rejected nor skipped. Four bytes are read
        // next whatever it says.
        if ((wmfEscape.getByteCount() & 0xffff) != 4)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPsFeatureSettingEscape record. MUST be 0x0004");
        }

        wmfEscape.setFeatureSetting(reader.readInt32());


        record[0] = wmfEscape;
        return true;
    }
}
