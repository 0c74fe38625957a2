/*
 * Wraps a raw byte array as a record body, and its flag setter accepts only zero. The body size is
 * the array length, which getRecordSize pads to a 4-byte boundary. Equality and hashing depend on
 * the bytes alone, so the header fields do not take part.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class DataRecord extends EmfRecord {
    ///#region Fields
    
    private byte[] data;

    ///#endregion
    ///#region Properties
    
    public final byte[] getData() {
        return data;
    }
    public final void setData(byte[] value) {
        data = value;
    }
    
    @Override
    public short getFlags()
    {
        return super.getFlags();
    }
    @Override
    public void setFlags(short value)
    {
        // Rejects any nonzero value before it reaches the base field. The copy constructor assigns
        // the base field directly and does not pass through this check.
        if (value != 0)
            throw new ArgumentOutOfRangeException("value");
        super.setFlags(value);
    }

    ///#endregion
    ///#region Constructors
    
    public DataRecord() {
        this.setType((short)16387);
    }

    public DataRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    @Override
    public int getBodySize()
    {
        // Returns the unpadded length. For example, 5 bytes give a body of 5, which getRecordSize
        // pads to 8 for a record of 20. Null data throws here.
        return this.getData().length;
    }

    protected final boolean isDataEqual(DataRecord other) {
        // Compares contents only. Type, size and flags are not compared.
        return ArrayComparer.bytesEqual(this.getData(), other.getData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isDataEqual((DataRecord)obj);
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0. Otherwise the hash is taken over the wrapped array.
        return this.getData() != null ? SystemArray2.wrap(this.getData()).hashCode() : 0;
    }
    
    ///#endregion
}
