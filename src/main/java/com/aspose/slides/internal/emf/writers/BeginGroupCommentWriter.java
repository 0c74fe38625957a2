package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.BeginGroupRecord;
import com.aspose.slides.internal.metafile2.CommentRecord;

/**
 * Writes the body of an EMR_COMMENT_BEGINGROUP comment after its two identifiers: the bounds,
 * the number of UTF-16 characters of the description (its terminating null included), then the
 * description itself, null-terminated.
 */
public class BeginGroupCommentWriter
{
	public final boolean writeComment(CommentRecord record, BinaryWriter writer)
	{
		BeginGroupRecord rec = (BeginGroupRecord) record;
		new BoundsWriter().write(writer, rec.getBounds());
		String description = rec.getDescription();
		if (description == null || description.length() == 0)
		{
			writer.writeUInt32(0);
			return true;
		}

		writer.writeUInt32((description.length() + 1) & 0xFFFFFFFFL);
		for (int i = 0; i < description.length(); i++)
		{
			writer.writeUInt16(description.charAt(i));
		}
		writer.writeUInt16(0);
		return true;
	}
}
