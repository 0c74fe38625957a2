/*
 * Holds an unsigned 16-bit offset and a signed 16-bit index, read from and written to a stream as
 * two 16-bit fields, with copying and field-by-field equality.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class GlyphWriter extends ValueBase {
  public int offset;
  public short index;

  public GlyphWriter() {
  }

  public GlyphWriter(int offset, short index) {
    this.offset = offset;
    this.index = index;
  }

  public GlyphWriter(BinaryReader stream) {
    // offset is kept as an int so the unsigned 16-bit value stays non-negative.
    offset = stream.readUInt16();
    index = stream.readInt16();
  }

  public final void writeTo(BinaryWriter stream) {
    // Only the low 16 bits of offset are written.
    stream.writeInt16(offset & 0xFFFF);
    stream.writeInt16(index);
  }

  public void copyTo(GlyphWriter instance) {
    instance.offset = offset;
    instance.index = index;
  }

  public GlyphWriter copy() {
    GlyphWriter instance = new GlyphWriter();
    copyTo(instance);
    return instance;
  }

  @Override
  public Object clone() {
    return copy();
  }

  private boolean equalsFields(GlyphWriter instance) {
    return instance.offset == offset && instance.index == index;
  }

  @Override
  public boolean equals(Object instance) {
    if (ObjectUtil.areSame(null, instance)) {
      return false;
    }
    if (ObjectUtil.areSame(this, instance)) {
      return true;
    }
    if (!(instance instanceof GlyphWriter)) {
      return false;
    }
    return equalsFields((GlyphWriter)instance);
  }

  @Override
  public Object Clone() {
    return copy();
  }

  @Override
  public void CloneTo(Object value) {
    copyTo(((GlyphWriter)value));
  }
}
