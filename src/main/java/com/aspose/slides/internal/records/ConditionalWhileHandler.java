/*
 * Builds an EmfPlusRectRecord from the record in slot zero: a signed 32-bit brush id, then one
 * rectangle read in compressed or uncompressed form depending on the compressed flag. The typed
 * record is written back into that slot.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.CompressedRectData;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.objectreaders.Presentation;
import com.aspose.slides.internal.objectreaders.RectFReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfPlusRectRecord;
import com.aspose.slides.internal.emf2.EmfRecord;

public class ConditionalWhileHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    EmfPlusRectRecord rec = new EmfPlusRectRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    // The brush id precedes the rectangle in the stream, so it must be read first for the
    // rectangle reader to start at the right offset.
    rec.setBrushId(reader.readInt32());
    if (rec.isCompressedFlag())
    {
      rec.setRectData((CompressedRectData) new Presentation().read(reader));
    }
    else
    {
      rec.setRectData((FontCollection) new RectFReader().read(reader));
    }
    emfRecords[0] = rec;
    return true;
  }
}
