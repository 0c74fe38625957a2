/*
 * Reads a PointRecord as two unsigned 32-bit values, X and then Y, and stores the typed record
 * back into slot zero of the array it was given.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.PointRecord;

public class PairRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    PointRecord rec = new PointRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setPointX(reader.readUInt32());
    rec.setPointY(reader.readUInt32());
    emfRecords[0] = rec;
    return true;
  }
}
