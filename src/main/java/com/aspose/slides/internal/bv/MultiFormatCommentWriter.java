package com.aspose.slides.internal.bv;

/**
 * This is not a RecordHandlerBase subclass, so nothing is written before the bounds.
 */
public class MultiFormatCommentWriter {

  public final boolean writeComment(com.aspose.slides.internal.metafile2.CommentRecord2 record, com.aspose.slides.internal.io2.BinaryWriter writer) {
    final com.aspose.slides.internal.metafile2.ArrayRecord2 rec = (com.aspose.slides.internal.metafile2.ArrayRecord2) record;
    final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();

    boundsWriter.write(writer, rec.getBounds());
    // The count is unsigned 32-bit, and every format entry follows it before the data.
    writer.writeUInt32(rec.getDataSize2() & 0xffffffffL);

    for (com.aspose.slides.internal.emf.ParagraphKey pk : rec.getValues()) {
      new com.aspose.slides.internal.bw.FormatDescriptorWriter().write(writer, pk);
    }

    writer.write(rec.getData());
    return true;
  }

}
