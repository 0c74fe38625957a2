/*
 * Holds a dash pattern as a float array with a separately stored length, giving value equality,
 * hashing, a size derived from that length, and a bracketed text form.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class DashedLineData extends PrimitiveData {
    private float[] pattern;
    /**
     * getSize treats this as an unsigned 32-bit entry count; hashCode uses only its low 32 bits.
     */
    private long dataSize;

    public final float[] getPattern() {
        return pattern;
    }

    public final void setPattern(float[] value) {
        pattern = value;
    }

    public final long getDataSize() {
        return dataSize;
    }

    public final void setDataSize(long value) {
        dataSize = value;
    }


    @Override
    public String toString() {
        MutableString data = new MutableString();
        // Each value is followed by ", ", including the last, so the text inside the brackets ends
        // with a separator.
        for (float f : pattern) {
            data.appendFloat(f);
            data.appendString(", ");
        }

        return StringHelper.format("DashedLineData: [{0}], DashedLineDataSize: {1}", data, dataSize);
    }

    protected final boolean fieldsEqual(DashedLineData other) {
        return ArrayComparer.floatArraysEqual(pattern, other.pattern) && dataSize == other.dataSize;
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
        return fieldsEqual((DashedLineData) obj);
    }

    @Override
    public int hashCode() {
        // Multiply-by-397 and xor combine the pattern hash with the narrowed count; a null pattern
        // counts as 0.
        return (pattern != null ? SystemArray2.wrap(pattern).hashCode() : 0) * 397 ^ (int) dataSize;
    }

    @Override
    public int getSize() {
        // 4 plus 4 per entry, worked in unsigned 32-bit arithmetic; dataSize 3 gives 4 + 12 = 16.
        return (int) (4L + ((dataSize & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL));
    }
}
