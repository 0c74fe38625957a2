package com.aspose.slides.internal.bv;

/**
 * This is not a do_ subclass, so nothing is written before the do__7 value.
 */
public class this_ {

  public final boolean do__4(com.aspose.slides.internal.bc.const_ record, com.aspose.slides.internal.fw.if_ writer) {
    final com.aspose.slides.internal.bc.class_ rec = (com.aspose.slides.internal.bc.class_) record;
    final com.aspose.slides.internal.c0.class_ vw = new com.aspose.slides.internal.c0.class_();

    vw.do__4(writer, rec.do__7());
    // The count is unsigned 32-bit, and every int_ entry follows it before int__3.
    writer.do__14(rec.if__4() & 0xffffffffL);

    for (com.aspose.slides.internal.a9.int_ pk : rec.for__4()) {
      new com.aspose.slides.internal.bw.if_().do__4(writer, pk);
    }

    writer.do__9(rec.int__3());
    return true;
  }

}
