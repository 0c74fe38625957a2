package com.aspose.slides.internal.bv;

/**
 * This is not a do_ subclass, so nothing is written before the do__7 value.
 */
public class this_ {

  public final boolean writeComment(com.aspose.slides.internal.metafile2.CommentRecord2 record, com.aspose.slides.internal.io2.BinaryWriter writer) {
    final com.aspose.slides.internal.metafile2.ArrayRecord2 rec = (com.aspose.slides.internal.metafile2.ArrayRecord2) record;
    final com.aspose.slides.internal.fieldwriters.BoundsWriter vw = new com.aspose.slides.internal.fieldwriters.BoundsWriter();

    vw.write(writer, rec.getBounds());
    // The count is unsigned 32-bit, and every int_ entry follows it before int__3.
    writer.writeUInt32(rec.getDataSize2() & 0xffffffffL);

    for (com.aspose.slides.internal.emf.ParagraphKey pk : rec.getValues()) {
      new com.aspose.slides.internal.bw.if_().do__4(writer, pk);
    }

    writer.write(rec.getData());
    return true;
  }

}
