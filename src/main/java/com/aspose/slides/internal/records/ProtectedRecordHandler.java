/*
 * Reads a ScaleMatrixRecord as two floats: the first is stored through setSx and the second
 * through setSy. The typed record is then written back into slot zero of the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.ScaleMatrixRecord;

public class ProtectedRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    ScaleMatrixRecord rec = new ScaleMatrixRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setSx(reader.readFloat());
    rec.setSy(reader.readFloat());
    emfRecords[0] = rec;
    return true;
  }
}
