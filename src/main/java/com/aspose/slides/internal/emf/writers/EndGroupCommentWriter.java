package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.CommentRecord;
import com.aspose.slides.internal.metafile2.CommentRecord2;

/**
 * Writes the body of an EMR_COMMENT_ENDGROUP comment. The format gives this comment no fields
 * after its two identifiers, so the record is complete once its data size holds only them.
 */
public class EndGroupCommentWriter
{
	public final boolean writeComment(CommentRecord record, BinaryWriter writer)
	{
		// The data of an end-group comment is the two 4-byte identifiers alone.
		return ((CommentRecord2) record).getDataSize() == 8;
	}
}
