/*
 * Parses an ICC profile from a byte stream: load reads the fixed header and the tag table at once,
 * while each tag's body is decoded only on its first findTag and then cached in that tag. The
 * reader stays open between those calls, so findTag on a tag not yet loaded needs load to have run
 * and close not to have run since. Lookup tags under the A2B and B2A signatures also receive
 * colour-space bounds when loaded.
 */
package com.aspose.slides.internal.icc;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.iccerrors.InvalidIccException;
import com.aspose.slides.internal.icctags.LutTagBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class IccProfile {
  private IccDataReader reader;
  private IccHeader header = new IccHeader();
  private final List<IccTag> tags;

  public IccProfile() {
    reader = null;
    header = new IccHeader();
    tags = new List<IccTag>();
  }

  public final void load(ByteStream icc) {
    reader = new IccDataReader(icc);
    readProfile();
  }

  /**
   * Drops the reader; the header and already-loaded tag data remain usable.
   */
  public final void close() {
    reader = null;
  }

  private void readProfile() {
    header.size = reader.readUInt32();
    header.cmmId = reader.readUInt32();
    header.version = reader.readUInt32();
    header.deviceClass = reader.readUInt32() & 0xFFFFFFFFL;
    header.colorSpace = reader.readUInt32() & 0xFFFFFFFFL;
    header.pcs = reader.readUInt32() & 0xFFFFFFFFL;
    header.date.year = reader.readUInt16();
    header.date.month = reader.readUInt16();
    header.date.day = reader.readUInt16();
    header.date.hours = reader.readUInt16();
    header.date.minutes = reader.readUInt16();
    header.date.seconds = reader.readUInt16();
    header.magic = reader.readUInt32();
    header.platform = reader.readUInt32() & 0xFFFFFFFFL;
    header.flags = reader.readUInt32() & 0xFFFFFFFFL;
    header.manufacturer = reader.readUInt32();
    header.model = reader.readUInt32();
    header.attributes = reader.readUInt32BigEndian();
    header.renderingIntent = (int) reader.readUInt32();
    // Fixed-point value with 16 fraction bits: a raw 0x00010000 becomes 1.0.
    header.illuminant.X = (float) (reader.readUInt32() & 0xFFFFFFFFL) / 0x10000;
    header.illuminant.Y = (float) (reader.readUInt32() & 0xFFFFFFFFL) / 0x10000;
    header.illuminant.Z = (float) (reader.readUInt32() & 0xFFFFFFFFL) / 0x10000;
    header.creator = reader.readUInt32();
    header.profileId = reader.readBytes(16);
    header.reserved = reader.readBytes(28);


    // 'acsp' profile file signature
    if ((header.magic & 0xFFFFFFFFL) != 0x61637370L) {
      throw new InvalidIccException();
    }
    // Only intents 0 to 3 are accepted; anything else aborts loading with its formatted name.
    if (header.renderingIntent != 3 &&
        header.renderingIntent != 0 &&
        header.renderingIntent != 1 &&
        header.renderingIntent != 2) {
      throw new InvalidIccException(
          StringHelper.format("Invalid rendering intent {0}", EnumFormatter
              .formatEnum(RenderingIntent.class, header.renderingIntent)));
    }

    // Clearing lets a second load replace the previous tag list.
    tags.clear();
    // One entry is reused for reading and each tag receives its own copy, so later rows do not
    // overwrite earlier tags.
    IccTagEntry entry = new IccTagEntry();
    long tagCount = reader.readUInt32();
    for (int i = 0; i < (tagCount & 0xFFFFFFFFL); ++i) {
      entry.signature = (int) reader.readUInt32();
      entry.offset = reader.readUInt32();
      entry.size = reader.readUInt32();
      tags.addItem(new IccTag(entry.copy()));
    }
  }

  public final com.aspose.slides.internal.icctags.IccTag findTag(int signature) {
    // Linear search; with duplicate signatures the first listed tag wins, and an absent signature
    // returns null.
    IccTag t = null;
    Iterator<IccTag> iterator = this.tags.iterator();
    try {
      while (iterator.hasNext()) {
        IccTag tt = iterator.next();
        if (tt.getEntry().signature == signature) {
          t = tt;
          break;
        }
      }
    } finally {
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    if (t == null) {
      return null;
    }

    if (t.getData() == null) {
      loadTagData(t);
    }

    return t.getData();
  }

  private void loadTagData(IccTag tag) {
    // The first four bytes at the offset give the tag type that IccTag.create uses to pick the
    // class; the position is then reset so read sees the tag from its start.
    reader.setPosition(tag.getEntry().offset & 0xFFFFFFFFL);
    com.aspose.slides.internal.icctags.IccTag data = com.aspose.slides.internal.icctags.IccTag.create((int) reader.readUInt32());
    reader.setPosition(tag.getEntry().offset & 0xFFFFFFFFL);
    data.read(reader);

    switch (tag.getEntry().signature) {
      case 0x41324230: // A2B0
      case 0x41324231: // A2B1
      case 0x41324232: // A2B2
        // Data that is not a LutTagBase gets no bounds; A2B tags take colorSpace then pcs, and the
        // B2A cases below take the reverse order.
        LutTagBase rangeTagData = TypeCasts.cast(data, LutTagBase.class);
        if (rangeTagData != null) {
          rangeTagData.setBounds(getHeader().colorSpace, getHeader().pcs);
        }
        break;
      case 0x42324130: // B2A0
      case 0x42324131: // B2A1
      case 0x42324132: // B2A2
        rangeTagData = TypeCasts.cast(data, LutTagBase.class);
        if (rangeTagData != null) {
          rangeTagData.setBounds(getHeader().pcs, getHeader().colorSpace);
        }
        break;
      default:
        break;
    }

    // Cached so later findTag calls skip the reader.
    tag.setData(data);
  }

  public final IccHeader getHeader() {
    return header;
  }

  // true when the colour space signature is 'CMYK'
  public final boolean isValid() {
    return header.colorSpace == 0x434D594BL;
  }
}
