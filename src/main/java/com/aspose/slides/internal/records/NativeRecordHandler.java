/*
 * Reads a PointArrayRecord: a signed 32-bit brush id, an unsigned 32-bit point count, then that
 * many points in the encoding the flags select. The typed record is written back into slot zero.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.PointReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.PointArrayRecord;

public class NativeRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    PointArrayRecord rec = new PointArrayRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setBrushId(reader.readInt32());
    rec.setCount(reader.readUInt32());
    // Relative is tested before compressed here, so if both flags are set the relative reader
    // wins; with neither flag set, float points are read.
    if (rec.isRelative())
    {
      rec.setPointData(PointReader.readRelativePoints(rec.getCount(), reader));
    }
    else if (rec.isCompressed())
    {
      rec.setPointData(PointReader.readCompressedPoints(rec.getCount(), reader));
    }
    else
    {
      rec.setPointData(PointReader.readFloatPoints(rec.getCount(), reader));
    }
    emfRecords[0] = rec;
    return true;
  }
}
