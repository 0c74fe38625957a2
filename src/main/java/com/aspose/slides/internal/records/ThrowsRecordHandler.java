/*
 * Reads an EmfPlusHeader in this order: a signed 32-bit version value wrapped in a new
 * GraphicsVersion, an unsigned 32-bit flags field, then the logical DPI for X and for Y as signed
 * 32-bit values. The record is stored in slot zero.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfPlusHeader;
import com.aspose.slides.internal.emf2.EmfRecord;

public final class ThrowsRecordHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecord, ByteStream byteStream)
  {
    EmfPlusHeader rec = new EmfPlusHeader(emfRecord[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    // The GraphicsVersion must be attached before getVersion is called, because the version value
    // is written into that object.
    rec.setVersion(new GraphicsVersion());
    rec.getVersion().setValue(reader.readInt32());
    rec.setHeaderFlags(reader.readUInt32());
    rec.setLogicalDpiX(reader.readInt32());
    rec.setLogicalDpiY(reader.readInt32());

    emfRecord[0] = rec;
    return true;
  }
}
