/*
 * Reads a font-bounds escape into a FontBoundsChunk: a minimum point, a maximum point and two
 * unsigned 16-bit values.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.FontBoundsChunk;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.wmfreaders.Point2Reader;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class FontBoundsEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        FontBoundsChunk wmfEscape = new FontBoundsChunk(record[0]);

        // A ByteCount other than 0x0014 only warns. Unlike the empty escapes, nothing is skipped,
        // and the fields are read regardless.
        if ((wmfEscape.getByteCount() & 0xffff) != 0x0014)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfDownloadHeaderEscape record. MUST be 0x0014.");
        }

        // Each point uses a fresh Point2Reader. The minimum is read before the maximum, following
        // stream order.
        wmfEscape.setMinPoint((Point2) new Point2Reader().read(reader));

        wmfEscape.setMaxPoint((Point2) new Point2Reader().read(reader));

        wmfEscape.setFirstValue(reader.readUInt16());

        wmfEscape.setSecondValue(reader.readUInt16());

        record[0] = wmfEscape;
        return true;
    }
}
