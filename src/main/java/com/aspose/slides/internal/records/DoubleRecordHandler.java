/*
 * Wraps the record in slot zero as an EmptyRecord that carries only a signed 32-bit brush id read
 * from the stream, and stores it back in the same slot.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.EmptyRecord;

public class DoubleRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    EmptyRecord rec = new EmptyRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setBrushId(reader.readInt32());
    emfRecords[0] = rec;
    return true;
  }
}
