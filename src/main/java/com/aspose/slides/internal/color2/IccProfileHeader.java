/*
 * Holds the fixed fields of a colour profile header as public mutable fields and gives the header
 * value semantics. copyInto copies each field into a target, while copy and both clone forms build
 * a fresh header through copyInto. equals compares every field. The nested date and illuminant
 * objects are copied member by member into the target's own instances, but the two byte arrays are
 * shared by reference. toString builds one line of debug text and relies on
 * IccUtils.profileClassName for the device class.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ObjectUtil;

public class IccProfileHeader extends ValueBase {
    public long size;
    public long cmmId;
    public long version;
    public int deviceClass;
    public int colorSpace;
    public int pcs;
    /**
     * Created up front because copyInto copies date into the target's existing instance instead of
     * replacing it; illuminant below is created early for the same reason.
     */
    public IccDateTime date = new IccDateTime();
    public long magic;
    public long platform;
    public long flags;
    public long manufacturer;
    public long model;
    public long attributes;
    public int renderingIntent;
    public com.aspose.slides.internal.color2.XyzNumber illuminant = new com.aspose.slides.internal.color2.XyzNumber();
    public long creator;
    public byte[] profileId;
    public byte[] reserved;

    @Override
    public String toString() {
        MutableString sb = new MutableString();
        sb.appendFormat("[Size={0};", TypeCasts.boxLong(this.size));
        sb.appendFormat(" CmmId={0};", TypeCasts.boxLong(this.cmmId));
        // The version is split into four bytes and printed from index 3 down to index 0, each byte
        // in hex and separated by dots.
        byte[] versionBytes = BitConverter.getBytesUInt32(this.version);
        sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", TypeCasts.boxByte(versionBytes[3]), TypeCasts.boxByte(versionBytes[2]), TypeCasts.boxByte(versionBytes[1]), TypeCasts.boxByte(versionBytes[0]));
        // profileClassName throws NotSupportedException for a device class it does not list, so
        // toString fails on such a header.
        sb.appendFormat(" DeviceClass={0};", IccUtils.profileClassName(this.deviceClass));
        sb.appendFormat(" ColorSpace={0};", TypeCasts.boxInt(this.colorSpace));
        sb.appendFormat(" Pcs={0};", TypeCasts.boxInt(this.pcs));
        sb.appendFormat(" Date={0};", TypeCasts.cloneIfCloneable(this.date));
        byte[] magicBytes = BitConverter.getBytesUInt32(this.magic);
        // Each of the four bytes is cast to a char and printed, byte 3 first, with no separator
        // between them.
        sb.appendFormat(" Magic={0}{1}{2}{3};", TypeCasts.boxChar((char) magicBytes[3]), TypeCasts.boxChar((char) magicBytes[2]), TypeCasts.boxChar((char) magicBytes[1]), TypeCasts.boxChar((char) magicBytes[0]));
        sb.appendFormat(" Platform={0};", TypeCasts.boxLong(this.platform));
        sb.appendFormat(" Flags={0};", TypeCasts.boxLong(this.flags));
        sb.appendFormat(" Manufacturer={0};", TypeCasts.boxLong(this.manufacturer));
        sb.appendFormat(" Model={0};", TypeCasts.boxLong(this.model));
        sb.appendFormat(" Attributes={0};", TypeCasts.boxLong(this.attributes));
        sb.appendFormat(" RenderingIntent={0};", TypeCasts.boxInt(this.renderingIntent));
        sb.appendFormat(" Illuminant={0};", TypeCasts.cloneIfCloneable(this.illuminant));
        sb.appendFormat(" Creator={0};", TypeCasts.boxLong(this.creator));
        MutableString profileIdText = new MutableString();

        // Each byte is appended in hex with no separator or padding, so a byte below 16 gives a
        // single digit; a null profileId makes this loop throw.
        for (byte b : this.profileId) {
            profileIdText.appendFormat("{0:x}", TypeCasts.boxByte(b));
        }

        sb.appendFormat(" ProfileID={0};", profileIdText);
        // Only the first reserved byte is printed, so reserved must be non-null and hold at least
        // one element.
        sb.appendFormat(" Reserved={0}]", TypeCasts.boxByte(this.reserved[0]));
        return sb.toString();
    }

    public void copyInto(IccProfileHeader other) {
        IccProfileHeader target = other == null ? new IccProfileHeader() : other;
        target.size = this.size;
        target.cmmId = this.cmmId;
        target.version = this.version;
        target.deviceClass = this.deviceClass;
        target.colorSpace = this.colorSpace;
        target.pcs = this.pcs;
        // Nested values are copied into the target's existing objects, so target.date and
        // target.illuminant must be non-null.
        this.date.copyTo(target.date);
        target.magic = this.magic;
        target.platform = this.platform;
        target.flags = this.flags;
        target.manufacturer = this.manufacturer;
        target.model = this.model;
        target.attributes = this.attributes;
        target.renderingIntent = this.renderingIntent;
        this.illuminant.copyInto(target.illuminant);
        target.creator = this.creator;
        // The arrays are assigned, not duplicated, so after a copy both headers refer to the same
        // profileId and reserved arrays and a change through one shows in the other.
        target.profileId = this.profileId;
        target.reserved = this.reserved;
    }

    public com.aspose.slides.internal.color2.IccProfileHeader copy() {
        com.aspose.slides.internal.color2.IccProfileHeader result = new com.aspose.slides.internal.color2.IccProfileHeader();
        this.copyInto(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isEqualTo(com.aspose.slides.internal.color2.IccProfileHeader other) {
        // Numeric fields are compared with ==, and nested objects and arrays through
        // ObjectUtil.areEqual; other must be non-null, which equals ensures before calling this.
        return other.size == this.size && other.cmmId == this.cmmId && other.version == this.version && other.deviceClass == this.deviceClass && other.colorSpace == this.colorSpace && other.pcs == this.pcs && ObjectUtil.areEqual(other.date, this.date) && other.magic == this.magic && other.platform == this.platform && other.flags == this.flags && other.manufacturer == this.manufacturer && other.model == this.model && other.attributes == this.attributes && other.renderingIntent == this.renderingIntent && ObjectUtil.areEqual(other.illuminant, this.illuminant) && other.creator == this.creator && ObjectUtil.areEqual(other.profileId, this.profileId) && ObjectUtil.areEqual(other.reserved, this.reserved);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        } else if (ObjectUtil.areSame(this, obj)) {
            return true;
        } else if (!(obj instanceof com.aspose.slides.internal.color2.IccProfileHeader)) {
            return false;
        } else {
            return this.isEqualTo((com.aspose.slides.internal.color2.IccProfileHeader) obj);
        }
    }

    /**
     * Clone and CloneTo are the ValueBase forms of copy and copyInto; CloneTo casts its argument,
     * so a non-header object throws ClassCastException.
     */
    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object o) {
        this.copyInto((com.aspose.slides.internal.color2.IccProfileHeader) o);
    }
}
