/*
 * Reads a point series record: a count, then that many points in the encoding the record's flags
 * select. The typed record is put back into slot zero of the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.PointReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.recordtypes.PointSeriesRecord;

public class CaseRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecord, ByteStream byteStream)
  {
    PointSeriesRecord rec = new PointSeriesRecord(emfRecord[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    // Unlike the point list record, the count here is read as a signed 32-bit value, so a stored
    // value above 2^31-1 arrives negative.
    rec.setCount(reader.readInt32());
    if (rec.isCompressed())
    {
      rec.setPoints(PointReader.readCompressedPointSeries(rec.getCount(), reader));
    }
    else if (rec.isRelative())
    {
      rec.setPoints(PointReader.readRelativePointSeries(rec.getCount(), reader));
    }
    else
    {
      rec.setPoints(PointReader.readFloatPointSeries(rec.getCount(), reader));
    }
    emfRecord[0] = rec;
    return true;
  }
}
