/*
 * Holds a list of float values with a separately stored entry count, giving value equality,
 * hashing, a size derived from that count, and a bracketed text form.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class CompoundLineData extends PrimitiveData {
    private float[] values;
    /**
     * getSize reads this count, not values.length, so the reported size follows this number even
     * when the array length differs.
     */
    private int dataSize;

    public final float[] getValues() {
        return values;
    }

    public final void setValues(float[] value) {
        values = value;
    }

    public final int getDataSize() {
        return dataSize;
    }

    public final void setDataSize(int value) {
        dataSize = value;
    }


    @Override
    public String toString() {
        // Each value is followed by ", ", the last one included, so the bracket text ends with a
        // trailing separator.
        MutableString values = new MutableString();
        for (float f : this.values) {
            values.appendFloat(f);
            values.appendString(", ");
        }

        return StringHelper.format("CompoundLineData: [{0}], CompoundLineDataSize: {1}", values, dataSize);
    }

    protected final boolean fieldsEqual(CompoundLineData other) {
        // The arrays are compared through ArrayComparer, and dataSize must match as well.
        return ArrayComparer.floatArraysEqual(values, other.values) && dataSize == other.dataSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((CompoundLineData) obj);
    }

    @Override
    public int hashCode() {
        return (values != null ? SystemArray2.wrap(values).hashCode() : 0) * 397 ^ dataSize;
    }

    @Override
    public int getSize() {
        // 4 for the count plus 4 per entry; dataSize 3 gives 4 + 12 = 16.
        return 4 + 4 * dataSize;
    }
}
