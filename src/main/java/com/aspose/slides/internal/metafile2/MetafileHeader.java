/*
 * Represents a metafile header carried inside a comment record. It adds a version, a reserved
 * value, a checksum, flags, an embedded WMF size and a WmfMetafile. The constructor copies the
 * base comment and its comment identifiers; the remaining fields are filled in through setters,
 * two of which accept only zero. toString formats the version through MetafileVersion, and
 * equality and hashing cover every field together with the inherited comment fields.
 */
package com.aspose.slides.internal.metafile2;

public class MetafileHeader extends CommentRecord {
    private int version;
    /// <summary>
    /// <para>Must be 0x0000.</para>
    /// </summary>
    private short reserved;
    private long checksum;
    private int flags;
    private long winMetafileSize;
    private com.aspose.slides.internal.wmf2.WmfMetafile winMetafile;

    public MetafileHeader(CommentRecord comment) {
        super(comment);
        // Takes the comment identifier and the public comment identifier from the source comment
        // record.
        this.setCommentIdentifier(comment.getCommentIdentifier());
        this.setPublicCommentIdentifier(comment.getPublicCommentIdentifier());
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int value) {
        this.version = value;
    }

    public final short getReserved() {
        return this.reserved;
    }

    public final void setReserved(short value) {
        // Rejects any nonzero value with ArgumentOutOfRangeException before assigning it, so this
        // setter can only store 0, which is also the field's default.
        if (value != 0x0000) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
        }
        this.reserved = value;
    }

    public final long getChecksum() {
        return this.checksum;
    }

    public final void setChecksum(long value) {
        this.checksum = value;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int value) {
        // Like the reserved field, flags accepts only 0; any other value throws before the field
        // changes, so the stored value is left as it was.
        if (value != 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
        }
        this.flags = value;
    }

    public final long getWinMetafileSize() {
        return this.winMetafileSize;
    }

    public final void setWinMetafileSize(long value) {
        this.winMetafileSize = value;
    }

    public final com.aspose.slides.internal.wmf2.WmfMetafile getWinMetafile() {
        return this.winMetafile;
    }

    public final void setWinMetafile(com.aspose.slides.internal.wmf2.WmfMetafile value) {
        this.winMetafile = value;
    }

    /// <summary>
    /// Overrides ToString method
    /// </summary>
    /// <returns> Returns string representation of MetafileHeader object's values</returns>
    @Override
    public String toString() {
        // The version goes through EnumFormatter with MetafileVersion so it is formatted as a
        // value of that enum; the other fields are passed in as they are.
        return com.aspose.slides.ms.System.StringHelper.format(
                "{0}, Version: {1}, Reserved: {2}, Checksum: {3}, Flags: {4}, WinMetafileSize: {5}, WinMetafile: {6}",
                super.toString(), com.aspose.slides.ms.System.EnumFormatter.formatEnum(
                        com.aspose.slides.internal.metafile.MetafileVersion.class, this.getVersion()), this.getReserved(),
                this.getChecksum(), this.getFlags(), this.getWinMetafileSize(), this.getWinMetafile());
    }

    /// <summary>
    /// Indicates whether the current object is equal to another object of the same type.
    /// </summary>
    /// <param name="other"> An object to compare with this object.</param>
    /// <returns> <b>true</b> if the current object is equal to the other parameter; otherwise, <b>false</b>.</returns>
    protected final boolean equalsOther(MetafileHeader other) {
        // Compares the five primitive fields with == and the embedded WmfMetafile through
        // ObjectUtil.areEqual, after the inherited equalsFields check.
        return super.equalsFields(other)
                && this.version == other.version
                && this.reserved == other.reserved
                && this.checksum == other.checksum
                && this.flags == other.flags
                && this.winMetafileSize == other.winMetafileSize
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.winMetafile, other.winMetafile));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((MetafileHeader) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // The mask keeps only the low 16 bits of version, so versions 0x00010002 and 0x00000002
        // hash alike; equals still compares the full int.
        hash = (hash * 397) ^ (this.version & 0xffff);
        // The short is hashed through Int16Formatter, while checksum and winMetafileSize are cast
        // to int and keep only their low 32 bits.
        hash = (hash * 397) ^ com.aspose.slides.ms.System.Int16Formatter.getHashCode(this.reserved);
        hash = (hash * 397) ^ (int) this.checksum;
        hash = (hash * 397) ^ this.flags;
        hash = (hash * 397) ^ (int) this.winMetafileSize;
        hash = (hash * 397) ^ (this.winMetafile != null ? this.winMetafile.hashCode() : 0);
        return hash;
    }
}
