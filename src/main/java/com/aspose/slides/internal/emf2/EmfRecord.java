/*
 * Holds the header shared by all the record classes: type, 16-bit flags, total size, data size and
 * stream offset, plus a context object. It also gives bit-level access to the flags. Subclasses
 * supply getBodySize. getRecordSize pads that value and adds a 12-byte header, and updateSizes
 * writes both size fields from the result. The copy constructor lets a subclass be built from a
 * generic header record. Equality and hashing cover type, flags, size and data size, but not the
 * offset or the context.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.resources.ResourceStore;
import com.aspose.slides.internal.emfenums.EmfPlusRecordType;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.StringHelper;

public class EmfRecord extends EmfObject {
    ///#region Fields
    
    private ResourceStore context;
    private short type;
    private short flags;
    private int size;
    private int dataSize;
    /**
     * Set through setOffset and copied by the copy constructor. It shows up in toString but never
     * in equals or hashCode.
     */
    private long offset;

    ///#endregion
    ///#region Properties
    
    public final ResourceStore getContext() {
        return context;
    }
    
    public final short getType() {
        return type;
    }
    public final void setType(short value) {
        type = value;
    }
    public short getFlags() {
        return flags;
    }
    public void setFlags(short value) {
        flags = value;
    }
    
    public int getSize() {
        return size;
    }
    public void setSize(int value) {
        size = value;
    }
    
    public int getDataSize() {
        return dataSize;
    }
    public void setDataSize(int value) {
        dataSize = value;
    }
    
    public final void setOffset(long value) {
        offset = value;
    }
    
    public final byte getLowFlags() {
        // Gives the same result as getFlagsLowByte.
        return (byte)(flags & 0xFF);
    }
    public final void setLowFlags(byte value) {
        // Clears the low byte first, so the OR that follows replaces it rather than merging with
        // it.
        flags &= (short)0xFF00;
        // The & 0xFF stops a negative byte from sign-extending into the high byte. For example,
        // (byte)-1 sets 0x00FF, not 0xFFFF.
        flags |= (short)((int)value & 0xFF);
    }
    
    /**
     * The combine mode of the EMF+ clip records, held in flag bits 8 to 11.
     */
    public final byte getModeValue() {
        // Shifts bits 8 to 11 down. For example, flags 0x0A05 give 10.
        return (byte)((flags >> 8) & 0x0F);
    }
    public final void setModeValue(byte value) {
        // Clears bits 8 to 11 and inserts the low 4 bits of the value. For example, flags 0x0305
        // with value 2 become 0x0205.
        flags = (short)((flags & 0xF0FF) | ((value & 0x0F) << 8));
    }

    public final byte getHighFlags() {
        // Returns the high byte as a signed byte. For example, flags 0xAB12 give 0xAB, which reads
        // as -85.
        return (byte)((flags & 0xFF00) >> 8);
    }
 
    ///#endregion
    ///#region Constructors
    
    public EmfRecord() {
    }
    
    public EmfRecord(ResourceStore context) {
        this.context = context;
    }

    public EmfRecord(EmfRecord record) {
        // Chaining to the context constructor makes the copy refer to the same context object as
        // the source.
        this(record.getContext());
        this.setType(record.getType());
        // Assigns the field directly instead of calling the overridable setFlags, so a subclass
        // check in that setter is not applied here.
        this.flags = record.getFlags();
        this.size = record.getSize();
        this.dataSize = record.getDataSize();
        this.offset = record.offset;
    }

    ///#endregion
    ///#region Methods
    
    public int getBodySize() {
        // Has no body layout of its own. getRecordSize and updateSizes throw on any class that
        // does not override this.
        throw new NotSupportedException("Should be overridden in inheritors");
    }
    
    // 12-byte header plus the body padded to a 4-byte boundary.
    public final int getRecordSize()
    {
        int bodySize = getBodySize();
        // Rounds the body up to a multiple of 4. For example, a body of 10 becomes 12 for a record
        // of 24, while a body of 8 stays 8 for a record of 20.
        if (bodySize % 4 != 0)
            bodySize += 4 - bodySize % 4;
        return 12 + bodySize;
    }
    
    public final void updateSizes() {
        // Size must be set first, because the data size is derived from it and so equals the
        // padded body size.
        this.setSize(this.getRecordSize());
        this.setDataSize(this.getSize() - 12);
    }
    
    public final boolean isFlagSet(int flagNumber) {
        boolean retval = false;

        // Only flag numbers 0 to 15 map to real flag bits of the short.
        int mask = 1 << flagNumber;
        if ((this.flags & mask) == mask)
            retval = true;

        return retval;
    }
    
    public final byte getFlagsLowByte() {
        return (byte)(this.flags & 0xFF);
    }
    
    public final void setFlag(int flagNumber, boolean value) {
        int mask = 1 << flagNumber;
        // Builds the result in int and truncates it back to 16 bits. ~mask clears just the chosen
        // bit.
        this.flags = (short)(value ? (this.getFlags() | mask) : (this.getFlags() & ~mask));
    }
    
    public final void setFlagsLowByte(byte value) {
        // Gives the same result as setLowFlags: the high byte is kept and the low byte is
        // replaced.
        this.flags = (short)((this.flags & 0xFF00) | (((int)value) & 0xFF));
    }

    @Override
    public String toString()
    {
        // The type goes through the EmfPlusRecordType formatter, while the flags print as a signed
        // short.
        return StringHelper.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}, Offset: {4}",
            EnumFormatter.formatEnum(EmfPlusRecordType.class, this.type), this.flags, this.size, this.dataSize, this.offset);
    }

    protected final boolean isHeaderEqual(EmfRecord other) {
        return this.type == other.type &&
            this.flags == other.flags &&
            this.size == other.size &&
            this.dataSize == other.dataSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isHeaderEqual((EmfRecord)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Because the hash starts at 0, the first step yields just the type.
        hashCode = (hashCode * 397) ^ (int)this.type;
        hashCode = (hashCode * 397) ^ Int16Formatter.hashCode(this.flags);
        hashCode = (hashCode * 397) ^ this.size;
        hashCode = (hashCode * 397) ^ this.dataSize;
        return hashCode;
    }

    ///#endregion
}
