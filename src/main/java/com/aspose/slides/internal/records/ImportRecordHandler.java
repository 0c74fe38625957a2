/*
 * Reads an ArcRecord2: a signed 32-bit brush id, the start and sweep angles as floats, then a
 * rectangle. The typed record is stored into slot zero of the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.CompressedRectData;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.objectreaders.RectFReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.ArcRecord2;
import com.aspose.slides.internal.emf2.EmfRecord;

public class ImportRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    ArcRecord2 rec = new ArcRecord2(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setBrushId(reader.readInt32());
    rec.setStartAngle(reader.readFloat());
    rec.setSweepAngle(reader.readFloat());

    RectData tempVar;
    // Here the relative flag chooses the rectangle format: when it is set, the Presentation reader
    // yields CompressedRectData; otherwise RectFReader yields a FontCollection.
    if (rec.isRelative())
    {
      tempVar = (CompressedRectData) new com.aspose.slides.internal.objectreaders.Presentation().read(reader);
    }
    else
    {
      tempVar = (FontCollection) new RectFReader().read(reader);
    }
    rec.setRectData(tempVar);
    emfRecords[0] = rec;
    return true;
  }
}
