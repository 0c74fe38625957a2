/*
 * Holds one row of an ICC tag table, the tag signature with the offset and size of its data, as a
 * value type with copy, equality and formatted text.
 */
package com.aspose.slides.internal.icc;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;

class IccTagEntry extends ValueBase {
  public IccTagEntry() {}

  public int signature;

  /**
   * The profile reader masks this offset to its low 32 bits before seeking to the tag.
   */
  public long offset;

  public long size;

  @Override
  public String toString() {
    MutableString colorBuf = new MutableString();

    colorBuf
        .appendFormat("[TagSignature={0};", EnumFormatter.formatEnum(TagSignatures.class, signature));
    colorBuf.appendFormat(" Offset={0};", offset);
    colorBuf.appendFormat(" Size={0}]", size);

    return colorBuf.toString();
  }

  public void copyTo(IccTagEntry target) {
    target = target == null ? new IccTagEntry() : target;

    target.signature = signature;

    target.offset = offset;

    target.size = size;
  }

  public IccTagEntry copy() {
    IccTagEntry v = new IccTagEntry();
    copyTo(v);

    return v;
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Entries are equal when signature, offset and size all match.
   */
  private boolean isEqualTo(IccTagEntry v) {
    return (v.signature == signature)

        && (v.offset == offset)

        && (v.size == size);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (ObjectUtil.referenceEquals(this, obj)) {
      return true;
    }

    if (!(obj instanceof IccTagEntry)) {
      return false;
    }

    return isEqualTo((IccTagEntry) obj);
  }

  /**
   * Clone and CloneTo delegate to copy and copyTo; CloneTo requires an IccTagEntry target.
   */
  @Override
  public Object Clone() {
    return copy();
  }

  @Override
  public void CloneTo(Object target) {
    copyTo((IccTagEntry) target);
  }
}
