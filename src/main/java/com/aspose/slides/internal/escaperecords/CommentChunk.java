package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.internal.imaging.Point2;

/**
 * The MFCOMMENT escape: a comment with a 32-bit size, an identifier, reserved values and comment bytes.
 */
public class CommentChunk extends ShapeContext
{
    private long commentIdentifier;
    private Point2[] reserved;
    private byte[] comment;

    public CommentChunk(InputNode container)
    {
        super(container);
    }

    public final void setCommentIdentifier(long value)
    {
        commentIdentifier = value;
    }

    public final void setReserved(Point2[] value)
    {
        reserved = value;
    }

    public final void setComment(byte[] value)
    {
        comment = value;
    }

    /**
     * The Size field of the comment (unsigned 32-bit), not the record size: getRecordSize keeps
     * that.
     */
    private int commentSize;

    @Override
    public int getSize()
    {
        return commentSize;
    }

    @Override
    public void setSize(long value)
    {
        commentSize = (int) value;
    }
}
