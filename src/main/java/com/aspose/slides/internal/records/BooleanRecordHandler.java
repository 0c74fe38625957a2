/*
 * Turns the generic record in slot zero of the array into a TransformRecord by reading one
 * transform matrix from the stream.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.objectreaders.TransformMatrixReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.recordtypes.TransformRecord;

public class BooleanRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecord, ByteStream byteStream)
  {
    TransformRecord rec = new TransformRecord(emfRecord[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    rec.setTransform((TransformMatrix)(new TransformMatrixReader()).read(reader));
    // Replacing the array element is how the typed record reaches the caller; the return value
    // only reports success.
    emfRecord[0] = rec;
    return true;
  }
}
