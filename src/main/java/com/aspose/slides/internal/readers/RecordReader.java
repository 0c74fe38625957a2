package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Reads the data of one kind of metafile record. The handler gets the generic record in
 * emfRecords[0], reads its data from the stream and puts the typed record in its place.
 */
public abstract class RecordReader
{
  /**
   * @param emfRecords one element: the record read so far, replaced by the typed record
   * @param byteStream the record's data
   * @return true when the record was read
   */
  public abstract boolean read(EmfRecord[] emfRecords, ByteStream byteStream);
}
