/*
 * Reads an ArcRecord: two floats, the start angle and then the sweep angle, then a bounding
 * rectangle whose format depends on the compressed flag. The typed record is stored into slot zero
 * of the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.CompressedRectData;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.objectreaders.RectFReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.recordtypes.ArcRecord;
import com.aspose.slides.internal.emf2.EmfRecord;

public class ConditionalObjectHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    ArcRecord rec = new ArcRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setStartAngle(reader.readFloat());
    rec.setSweepAngle(reader.readFloat());

    RectData tempVar;
    // When the record is compressed, the rectangle comes from the Presentation reader as
    // CompressedRectData; otherwise RectFReader produces it as a FontCollection. Both are stored
    // through the common RectData type.
    if (rec.isCompressed())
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
