/*
 * Writes the body of a comment record: two 32-bit identifiers, then the rest from a writer chosen
 * by the second identifier, whose result is returned. Unlike the other writers here, it writes no
 * record header and does not extend RecordHandlerBase.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.CommentRecord;
import com.aspose.slides.internal.metafile2.CommentRecord2;

public class CommentRecordWriter
{
    public final boolean writeComment(CommentRecord2 record, BinaryWriter writer)
    {
        CommentRecord rec = (CommentRecord) record;
        writer.writeUInt32(rec.getCommentIdentifier() & 0xFFFFFFFFL);
        writer.writeUInt32(rec.getPublicCommentIdentifier() & 0xFFFFFFFFL);
        boolean result;
        // The int cast lets the switch match the 32-bit case labels, including 0x80000001, which
        // as an int literal is negative. Both identifiers are already in the stream when a case
        // throws.
        switch ((int)rec.getPublicCommentIdentifier())
        {
            case 0x00000002:
                result = (new BeginGroupCommentWriter().writeComment(rec, writer));
                break;
            case 0x00000003:
                result = (new EndGroupCommentWriter().writeComment(rec, writer));
                break;
            case 0x80000001:
                result = (new WindowsMetafileCommentWriter().writeComment(rec, writer));
                break;
            case 0x40000004:
                result = (new com.aspose.slides.internal.bv.MultiFormatCommentWriter().writeComment(rec, writer));
                break;
            case 0x00000040:
            case 0x00000080:
                // Two identifiers are rejected explicitly, and every unlisted one reaches default
                // and also throws, so only the four listed values produce output.
                throw new ArgumentOutOfRangeException(
                        "This comment record is reserved " +
                                "and MUST NOT be used in an EMF metafile.");
            default:
                throw new ArgumentOutOfRangeException("identefier");

        }
        return result;
    }
}
