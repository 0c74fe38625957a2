/*
 * Reads a ClipRecord whose only content is one rectangle, produced by RectFReader as a
 * FontCollection, and puts the typed record into slot zero of the array. No flag is checked, so
 * the compressed rectangle reader is never used here.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.objectreaders.RectFReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.ClipRecord;
import com.aspose.slides.internal.emf2.EmfRecord;

public class SynchronizedRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecord, ByteStream byteStream)
  {
    ClipRecord rec = new ClipRecord(emfRecord[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setClipRect((FontCollection) new RectFReader().read(reader));
    emfRecord[0] = rec;
    return true;
  }
}
