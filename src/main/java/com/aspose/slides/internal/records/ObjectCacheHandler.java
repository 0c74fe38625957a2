/*
 * Reads object records and parses their payload into an object: a brush, pen, path, region, image,
 * font, string format, image attributes or custom line cap. An object too large for one record is
 * split across continuable records. Their bytes wait in the context's payload map, keyed by the
 * low 8 bits of the object id, and are concatenated in arrival order. Once the bytes are complete,
 * read calls createObject, which picks a reader by type byte and parses from a memory stream over
 * those bytes. The pieces of one object must therefore arrive in order and share one context.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplus.RecordVersion;
import com.aspose.slides.internal.exceptions.EmfReadException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.objectreaders.BrushReader;
import com.aspose.slides.internal.objectreaders.CustomLineCapReader;
import com.aspose.slides.internal.objectreaders.FontReader;
import com.aspose.slides.internal.objectreaders.ImageAttributesReader;
import com.aspose.slides.internal.objectreaders.ImageReader;
import com.aspose.slides.internal.objectreaders.PathReader;
import com.aspose.slides.internal.objectreaders.PenReader;
import com.aspose.slides.internal.objectreaders.RegionReader;
import com.aspose.slides.internal.objectreaders.StringFormatReader;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.ObjectRecord;
import com.aspose.slides.ms.System.SystemArray2;

public class ObjectCacheHandler extends RecordReader
{
  @Override
  public boolean read(EmfRecord[] emfRecords, ByteStream byteStream)
  {
    ObjectRecord rec = new ObjectRecord(emfRecords[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    byte[] fullEnd = null;
    // Objects larger than one record arrive in pieces; the pieces are collected by object id until complete.
    if (rec.isContinuable())
    {
      // In a continuable record the first 4 data bytes hold the total object size, which is why
      // the piece read below is the data size minus 4.
      rec.setTotalObjectSize(reader.readInt32());
      byte[] readEnd = reader.readBytesUpTo(rec.getDataSize() - 4);
      rec.setObjectBytes(readEnd);
      // A pending entry means earlier pieces exist, and the new piece is appended after them.
      // Example: with a total of 10000, an earlier 6000 bytes plus 4000 now gives 10000, so the
      // object is built and the entry removed. If only 3000 arrive now, the result is 9000, which
      // is stored back to wait for more.
      if (rec.getContext().getPayloads().containsKey(rec.getObjectId() & 0xff))
      {
        byte[] oldReadBytes = rec.getContext().getPayloads().get_Item(rec.getObjectId() & 0xff);
        int oldLength = oldReadBytes.length;
        fullEnd = new byte[oldReadBytes.length + readEnd.length];

        SystemArray2.copyRange(SystemArray2.wrap(oldReadBytes), 0,
            SystemArray2.wrap(fullEnd), 0, oldReadBytes.length);

        SystemArray2.copyRange(SystemArray2.wrap(readEnd), 0,
                      SystemArray2.wrap(fullEnd), oldLength, readEnd.length);
        if (fullEnd.length < rec.getTotalObjectSize())
        {
            rec.getContext().getPayloads().set_Item(rec.getObjectId() & 0xff, fullEnd);
        }
        else if (fullEnd.length == rec.getTotalObjectSize())
        {
          byte[] r2 = fullEnd;
          rec.setObjectData(createObject(rec.getObjectType(), r2));
          rec.getContext().getPayloads().removeItemByKey(rec.getObjectId() & 0xff);
        }
        else
        {
            throw new EmfReadException("Object reading error. Was read more bytes than the object size.");
        }
      }
      else
      {
          // For a first piece that already equals the total, the object is built at once and
          // nothing is stored; a shorter piece starts a new map entry, and a longer one throws.
          if (readEnd.length < rec.getTotalObjectSize())
          {
              rec.getContext().getPayloads().addItem(rec.getObjectId() & 0xff, readEnd);
          }
          else if (readEnd.length == rec.getTotalObjectSize())
          {
              byte[] r2 = readEnd;
              rec.setObjectData(createObject(rec.getObjectType(), r2));
          }
          else
          {
              throw new EmfReadException("Object reading error. Was read more bytes than the object size.");
          }
      }
    }
    else
    {
      // A non-continuable record carries all remaining bytes. Any pending continuable pieces are
      // prepended and their entry cleared, and the object is built without any check against a
      // total size.
      byte[] nonTiled = reader.readBytesUpTo(rec.getDataSize());
      if (rec.getContext().getPayloads().containsKey(rec.getObjectId() & 0xff))
      {
        byte[] oldReadBytes = rec.getContext().getPayloads().get_Item(rec.getObjectId() & 0xff);
        int oldLength = oldReadBytes.length;
        fullEnd = new byte[oldLength + nonTiled.length];

        SystemArray2.copyRange(SystemArray2.wrap(oldReadBytes), 0,
            SystemArray2.wrap(fullEnd), 0, oldReadBytes.length);

        SystemArray2.copyRange(SystemArray2.wrap(nonTiled), 0,
            SystemArray2.wrap(fullEnd), oldLength, nonTiled.length);
        rec.getContext().getPayloads().removeItemByKey(rec.getObjectId() & 0xff);
      }
      else
      {
        fullEnd = nonTiled;
      }
      rec.setObjectData(createObject(rec.getObjectType(), fullEnd));
    }
    emfRecords[0] = rec;
    return true;
  }

  /**
   * Parses the assembled bytes according to the type id: ids 1 to 9 each map to one reader, while
   * 0 and every other id raise EmfReadException. The brush and pen readers also receive the byte
   * length. The unknown-type message prints the id as unsigned, so a byte of -1 shows as 255.
   */
  private RecordVersion createObject(byte typeId, byte[] objectBytes)
  {
    RecordVersion rv;
    BinaryReader reader = new BinaryReader(new MemoryStream(objectBytes));
    switch (typeId)
    {
      case 0:
        throw new EmfReadException("The object is not a valid object.");
      case 1:
        rv = (RecordVersion) (new BrushReader(objectBytes.length)).read(reader);
        break;
      case 2:
        rv = (RecordVersion) (new PenReader(objectBytes.length)).read(reader);
        break;
      case 3:
        rv = (RecordVersion) (new PathReader()).read(reader);
        break;
      case 4:
        rv = (RecordVersion) (new RegionReader()).read(reader);
        break;
      case 5:
        rv = (RecordVersion) (new ImageReader()).read(reader);
        break;
      case 6:
        rv = (RecordVersion) (new FontReader()).read(reader);
        break;
      case 7:
        rv = (RecordVersion) (new StringFormatReader()).read(reader);
        break;
      case 8:
        rv = (RecordVersion) (new ImageAttributesReader()).read(reader);
        break;
      case 9:
        rv = (RecordVersion) (new CustomLineCapReader()).read(reader);
        break;
      default:
        throw new EmfReadException("Unknown object type: " + (typeId & 0xff));
    }
    return rv;
  }
}
