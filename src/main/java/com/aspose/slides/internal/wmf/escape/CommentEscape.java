/*
 * Reads a comment escape: a 32-bit Size checked against ByteCount, a 32-bit identifier, three
 * reserved values and then the comment bytes.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.CommentChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class CommentEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        CommentChunk wmfEscape = new CommentChunk(record[0]);

        wmfEscape.setSize(reader.readUInt32());

        // A Size above the unsigned ByteCount fails the record before anything else is read. An
        // equal Size passes.
        if ((wmfEscape.getSize() & 0xFFFFFFFFL) > (wmfEscape.getByteCount() & 0xffff))
        {
            Debug.writeWarning("ByteCount SHOULD be greater than or equal to the value of the Size field");
            return false;
        }

        wmfEscape.setCommentIdentifier(reader.readUInt32());
        // After the reserved values, the comment length requested is Size - 4 - 4 - 6*4; for
        // example, Size 40 leaves 8 bytes.
        wmfEscape.setReserved(ObjectArrayReaders.readConstArray(3L, reader));

        //The Comment field

        wmfEscape.setComment(reader.readBytesUpTo((int)(((wmfEscape.getSize() & 0xFFFFFFFFL) - 4 & 0xFFFFFFFFL) - 4 & 0xFFFFFFFFL) - 6 *
                                           4));

        record[0] = wmfEscape;
        return true;
    }
}
