/*
 * Base of the escape parsers. read fills the shared ByteCount and rejects it when it exceeds twice
 * RecordSize. It then delegates to the subclass readBody, which may swap record[0] for a typed
 * chunk.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public abstract class EscapeRecordParser
{
    public final boolean read(ShapeContext[] record, BinaryReader reader)
    {
        //Parse generic part
        record[0].setByteCount(reader.readUInt16());
        // For example, RecordSize 10 permits a ByteCount of up to 20. Anything larger returns
        // false before readBody runs.
        if ((record[0].getByteCount() & 0xffff) > ((record[0].getRecordSize() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL))
        {
            Debug.writeError("Invalid WmfEscapeRecord. record.ByteCount > 2*record.RecordSize");
            return false;
        }

        return readBody(record, reader);

    }

    protected abstract boolean readBody(ShapeContext[] record, BinaryReader reader);
}
