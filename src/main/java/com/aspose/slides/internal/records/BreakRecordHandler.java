/*
 * Reads a point list record: an unsigned 32-bit point count, then that many points in the encoding
 * the record's flags select. The typed record is stored back into slot zero of the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.PointReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.recordtypes.PointListRecord;

public class BreakRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    PointListRecord rec = new PointListRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setCount(reader.readUInt32());

    // Compressed is tested before relative, so if both flags are set the compressed reader is
    // used; with neither flag set, the float point reader is used.
    if (rec.isCompressed())
    {
      rec.setPoints(PointReader.readCompressedPoints(rec.getCount(), reader));
    }
    else if (rec.isRelative())
    {
      rec.setPoints(PointReader.readRelativePoints(rec.getCount(), reader));
    }
    else
    {
      rec.setPoints(PointReader.readFloatPoints(rec.getCount(), reader));
    }
    emfRecords[0] = rec;
    return true;
  }
}
