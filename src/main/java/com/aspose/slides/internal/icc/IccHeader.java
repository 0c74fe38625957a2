/*
 * Holds the decoded fixed header of an ICC profile as a mutable value with copy, equality and text
 * formatting. The date and illuminant are owned sub-objects created up front, and copyTo fills the
 * target's own instances rather than sharing them, while the profile ID and reserved byte arrays
 * are shared by reference. toString renders signatures through the enum formatters and byte fields
 * in hexadecimal.
 */
package com.aspose.slides.internal.icc;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;

public class IccHeader extends ValueBase {
  /**
   * Creates the date and illuminant objects so the profile reader and copyTo can assign into them
   * directly.
   */
  private void initBlock() {
    this.date = new DateTimeValue();
    this.illuminant = new XyzColor();
  }

  public IccHeader() {
    initBlock();
  }

  public long size;

  public long cmmId;

  public long version;

  public long deviceClass;

  public long colorSpace;

  public long pcs;

  public DateTimeValue date;

  public long magic;

  public long platform;

  public long flags;

  public long manufacturer;

  public long model;

  public long attributes;

  /**
   * The profile reader only accepts values 0 to 3 here.
   */
  public int renderingIntent;

  public XyzColor illuminant;

  public long creator;

  public byte[] profileId;

  public byte[] reserved;

  @Override
  public String toString() {
    MutableString colorBuf = new MutableString();

    colorBuf.appendFormat("[Size={0};", size);
    colorBuf.appendFormat(" CmmId={0};", cmmId);
    byte[] ver = BitConverter.getBytesUInt32(version);
    colorBuf
        .appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", ver[3], ver[2], ver[1],
            ver[0]);
    colorBuf.appendFormat(" DeviceClass={0};", ColorMath.getProfileClassName(deviceClass));
    colorBuf.appendFormat(" ColorSpace={0};",
        EnumFormatter.formatEnum(ColorDataSignatures.class, colorSpace));
    colorBuf.appendFormat(" Pcs={0};", EnumFormatter.formatEnum(ColorDataSignatures.class, pcs));
    colorBuf.appendFormat(" Date={0};", date.copy());
    // The signature is shown as four characters, one per byte, each masked with 0xFF so it maps to
    // 0-255.
    byte[] mag = BitConverter.getBytesUInt32(magic);
    colorBuf
        .appendFormat(" Magic={0}{1}{2}{3};", (char) (mag[3] & 0x000000FF), (char) (mag[2] & 0xFF),
            (char) (mag[1] & 0xFF), (char) (mag[0] & 0xFF));
    colorBuf.appendFormat(" Platform={0};", EnumFormatter.formatEnum(PlatformId.class, platform));
    colorBuf.appendFormat(" Flags={0};", EnumFormatter.formatEnum(ProfileFlags.class, flags));
    colorBuf.appendFormat(" Manufacturer={0};", manufacturer);
    colorBuf.appendFormat(" Model={0};", model);
    colorBuf
        .appendFormat(" Attributes={0};", EnumFormatter.formatEnum(ProfileAttributes.class, attributes));
    colorBuf
        .appendFormat(" RenderingIntent={0};", EnumFormatter.formatEnum(RenderingIntent.class, renderingIntent));
    colorBuf.appendFormat(" Illuminant={0};", illuminant.copy());
    colorBuf.appendFormat(" Creator={0};", creator);
    MutableString idBuf = new MutableString();
    // ID bytes are appended in hex with no separator between them.
    for (byte b : profileId)
      idBuf.appendFormat("{0:x}", b);

    colorBuf.appendFormat(" ProfileID={0};", idBuf);
    // Only the first reserved byte is shown.
    colorBuf.appendFormat(" Reserved={0}]", reserved[0]);

    return colorBuf.toString();
  }

  public void copyTo(IccHeader target) {
    target = target == null ? new IccHeader() : target;

    target.size = size;

    target.cmmId = cmmId;

    target.version = version;

    target.deviceClass = deviceClass;

    target.colorSpace = colorSpace;

    target.pcs = pcs;

    // Date and illuminant are copied into the target's existing objects, which a new IccHeader
    // provides through initBlock.
    date.copyTo(target.date);

    target.magic = magic;

    target.platform = platform;

    target.flags = flags;

    target.manufacturer = manufacturer;

    target.model = model;

    target.attributes = attributes;

    target.renderingIntent = renderingIntent;

    illuminant.copyTo(target.illuminant);

    target.creator = creator;

    // Byte arrays are shared, not copied, so the copy and the source see the same contents.
    target.profileId = profileId;

    target.reserved = reserved;
  }

  public IccHeader copy() {
    IccHeader v = new IccHeader();
    copyTo(v);

    return v;
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Compares every header field; nested values and arrays go through ObjectUtil.equals.
   */
  private boolean isEqualTo(IccHeader v) {
    return (v.size == size)

        && (v.cmmId == cmmId)

        && (v.version == version)

        && (v.deviceClass == deviceClass)

        && (v.colorSpace == colorSpace)

        && (v.pcs == pcs)

        && ObjectUtil.equals(v.date, date)

        && (v.magic == magic)

        && (v.platform == platform)

        && (v.flags == flags)

        && (v.manufacturer == manufacturer)

        && (v.model == model)

        && (v.attributes == attributes)

        && (v.renderingIntent == renderingIntent)

        && ObjectUtil.equals(v.illuminant, illuminant)

        && (v.creator == creator)

        && ObjectUtil.equals(v.profileId, profileId)

        && ObjectUtil.equals(v.reserved, reserved);
  }

  @Override
  public boolean equals(Object obj) {
    // Null and non-IccHeader objects are unequal; the same reference is equal without comparing
    // fields.
    if (obj == null) {
      return false;
    }

    if (ObjectUtil.referenceEquals(this, obj)) {
      return true;
    }

    if (!(obj instanceof IccHeader)) {
      return false;
    }

    return isEqualTo((IccHeader) obj);
  }

  /**
   * Clone and CloneTo route to copy and copyTo; CloneTo requires an IccHeader target.
   */
  @Override
  public Object Clone() {
    return copy();
  }

  @Override
  public void CloneTo(Object target) {
    copyTo((IccHeader) target);
  }
}
