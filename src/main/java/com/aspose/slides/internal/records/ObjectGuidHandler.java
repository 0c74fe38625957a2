/*
 * Reads a record made of a 16-byte GUID, a 32-bit length and that many payload bytes, then parses
 * the payload with the reader the GUID selects. The GUID's string form is looked up in the
 * objectGuids table, and its position there picks the switch case, so the table order and the
 * cases must stay aligned. The parsed object is stored on the record, which replaces slot zero of
 * the array.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.emfplus.DataBase;
import com.aspose.slides.internal.exceptions.EmfReadException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.objectreaders.BlurEffectReader;
import com.aspose.slides.internal.objectreaders.BrightnessContrastEffectReader;
import com.aspose.slides.internal.objectreaders.ColorBalanceEffectReader;
import com.aspose.slides.internal.objectreaders.ColorCurveEffectReader;
import com.aspose.slides.internal.objectreaders.ColorLookupTableEffectReader;
import com.aspose.slides.internal.objectreaders.ColorMatrixEffectReader;
import com.aspose.slides.internal.objectreaders.HueSaturationLightnessEffectReader;
import com.aspose.slides.internal.objectreaders.LevelsEffectReader;
import com.aspose.slides.internal.objectreaders.RedEyeCorrectionEffectReader;
import com.aspose.slides.internal.objectreaders.SharpenEffectReader;
import com.aspose.slides.internal.objectreaders.Vector4;
import com.aspose.slides.internal.guid.Guid;
import com.aspose.slides.internal.readers.RecordReader;
import com.aspose.slides.internal.emf2.EmfPlusImageData;
import com.aspose.slides.internal.emf2.EmfRecord;

public class ObjectGuidHandler extends RecordReader
{
  /**
   * The position in this table is the switch index in read: entry 0 goes to BlurEffectReader and
   * entry 10 to Vector4. An entry must not move unless its case moves with it.
   */
  private static final AttributeNameTable objectGuids = new AttributeNameTable(
      "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}", "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}",
      "{537E597D-251E-48DA-9664-29CA496B70F8}", "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}",
      "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}", "{718F2615-7933-40E3-A511-5F68FE14DD74}",
      "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}", "{99C354EC-2A31-4F3A-8C34-17A803B33A25}",
      "{74D29D05-69A4-4266-9549-3CC52836B632}", "{63CBF3EE-C526-402C-8F71-62C540BF5142}",
      "{1077AF00-2848-4441-9489-44AD4C2D7A2C}");

  @Override
  public boolean read(EmfRecord[] emfRecord, ByteStream byteStream)
  {
    EmfPlusImageData rec = new EmfPlusImageData(emfRecord[0]);
    BinaryReader reader = new BinaryReader(byteStream);

    // The GUID is assembled from one 4-byte, two 2-byte and one 8-byte unsigned field. Java
    // evaluates the arguments left to right, so the fields are read in that order and 16 bytes are
    // consumed.
    rec.setStream(new Guid(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(),
        reader.readUInt64()));

    rec.setLength(reader.readUInt32());

    // The whole payload is read before any parsing, so the outer stream has already moved past
    // this record even if parsing then fails.
    rec.setPayload(reader.readBytesUpTo((int)rec.getLength()));

    Object dataType = null;
    // Reassigning reader aims the parsing at the payload alone, so an effect reader cannot consume
    // the next record's bytes. The finally block disposes this payload reader, not the outer one.
    reader = new BinaryReader(new MemoryStream(rec.getPayload()));

    try
    {
      // Any index without a matching case, such as one for a GUID absent from the table, falls to
      // default and throws with the GUID text.
      switch (objectGuids.indexOf(rec.getStream().toString()))
      {
        case 0:
          dataType = (new BlurEffectReader()).read(reader);
          break;
        case 1:
          dataType = (new BrightnessContrastEffectReader()).read(reader);
          break;
        case 2:
          dataType = (new ColorBalanceEffectReader()).read(reader);
          break;
        case 3:
          dataType = (new ColorCurveEffectReader()).read(reader);
          break;
        case 4:
          dataType = (new ColorLookupTableEffectReader()).read(reader);
          break;
        case 5:
          dataType = (new ColorMatrixEffectReader()).read(reader);
          break;
        case 6:
          dataType = (new HueSaturationLightnessEffectReader()).read(reader);
          break;
        case 7:
          dataType = (new LevelsEffectReader()).read(reader);
          break;
        case 8:
          dataType = (new RedEyeCorrectionEffectReader()).read(reader);
          break;
        case 9:
          dataType = (new SharpenEffectReader()).read(reader);
          break;
        case 10:
          dataType = (new Vector4()).read(reader);
          break;
        default:
          throw new EmfReadException("Unknown ObjectGuid: " + rec.getStream().toString());
      }
    }
    finally
    {
      if (reader != null)
      {
        reader.dispose();
      }
    }

    // The cast runs after the finally block; a case result that is not a DataBase makes it throw.
    rec.setDataType((DataBase) dataType);
    emfRecord[0] = rec;
    return true;
  }
}
