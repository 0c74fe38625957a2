/*
 * Holds a GUID as four numeric parts and formats it as five hexadecimal groups of 8, 4, 4, 4 and
 * 12 digits, with data4 supplying the last two groups. Equality compares all four parts by value.
 */
package com.aspose.slides.internal.guid;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Int64;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

public class Guid extends ValueBase {
    private long data1;
    private int data2;
    private int data3;
    private long data4;

    public Guid() {
    }

    /**
     * Delegates to the no-argument constructor, then fills each part through its setter.
     */
    public Guid(long data1, int data2, int data3, long data4) {
        this();
        this.setData1(data1);
        this.setData2(data2);
        this.setData3(data3);
        this.setData4(data4);
    }

    public final long getData1() {
        return this.data1;
    }

    public final void setData1(long data1) {
        this.data1 = data1;
    }

    public final int getData2() {
        return this.data2;
    }

    public final void setData2(int data2) {
        this.data2 = data2;
    }

    public final int getData3() {
        return this.data3;
    }

    public final void setData3(int data3) {
        this.data3 = data3;
    }

    public final long getData4() {
        return this.data4;
    }

    public final void setData4(long data4) {
        this.data4 = data4;
    }


    @Override
    public String toString() {
        long mask = 0xffffffffffffL;
        // Data4 holds the last two groups: the top 16 bits and the low 48 bits
        int part4 = (int) ((this.getData4() >> 48) & 0xffffL);
        // For data4 0x0123456789ABCDEF, part4 is 0x0123 and part5 is 0x456789ABCDEF. The masks
        // also keep negative data4 values in range, so -1 gives FFFF and FFFFFFFFFFFF.
        long part5 = this.getData4() & 0xffffffffffffL;
        return StringHelper.format("{{{0}-{1}-{2}-{3}-{4}}}", UInt32.format(this.getData1(), "X8"),
                Int32Helper.format(this.getData2(), "X4"), Int32Helper.format(this.getData3(), "X4"),
                Int32Helper.format(part4, "X4"), Int64.format(part5, "X12"));
    }

    /**
     * other must be non-null, and all four parts must match exactly.
     */
    public final boolean isEqualTo(Guid other) {
        return this.getData1() == other.getData1() && this.getData2() == other.getData2()
                && this.getData3() == other.getData3() && this.getData4() == other.getData4();
    }

    public void copyTo(Guid target) {
    }

    public Guid copy() {
        Guid target = new Guid();
        this.copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean isSameKind(Guid other) {
        return this.isEqualTo(other);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj))
            return false;
        if (ObjectUtil.referenceEquals(this, obj))
            return true;
        // The instanceof test lets a Guid subclass compare equal to a Guid with the same four
        // parts.
        if (!(obj instanceof Guid))
            return false;
        return isSameKind((Guid) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Guid) target);
    }

}
