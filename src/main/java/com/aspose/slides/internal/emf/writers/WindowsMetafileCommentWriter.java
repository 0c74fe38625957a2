package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.CommentRecord;
import com.aspose.slides.internal.metafile2.MetafileHeader;

/**
 * Writes the body of an EMR_COMMENT_WINDOWS_METAFILE comment after its two identifiers: version
 * (16 bits), reserved (16 bits), checksum, flags and the size of the embedded metafile (32 bits
 * each).
 */
public class WindowsMetafileCommentWriter
{
	/**
	 * Returns false when the comment embeds a metafile: the held metafile is the parsed one, kept
	 * without its bytes, so only the fixed fields are written.
	 */
	public final boolean writeComment(CommentRecord record, BinaryWriter writer)
	{
		MetafileHeader rec = (MetafileHeader) record;
		writer.writeUInt16(rec.getVersion() & 0xFFFF);
		writer.writeUInt16(rec.getReserved());
		writer.writeUInt32(rec.getChecksum() & 0xFFFFFFFFL);
		writer.writeUInt32(rec.getFlags() & 0xFFFFFFFFL);
		writer.writeUInt32(rec.getWinMetafileSize() & 0xFFFFFFFFL);
		return rec.getWinMetafile() == null || rec.getWinMetafileSize() == 0;
	}
}
