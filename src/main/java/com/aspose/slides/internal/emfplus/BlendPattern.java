package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/// <summary>
///  The BlendPattern object specifies linearly interpolated (blend) values for positioning a gradient.
///</summary>
public class BlendPattern extends PrimitiveData {
    /// <summary>
    /// A variable-length array of floating-point numbers that specifies a blend pattern for a gradient. The numbers
    /// in this array MUST be in the range 0 to 1. The numbers MUST increase sequentially from 0 to 1. The first
    /// number MUST be 0 and the last number MUST be 1. In this array, 0 means the starting point of the line, and
    /// 1 means the ending point of the line.
    /// </summary>
    private float[] positions;

    /// <summary>
    /// A 32-bit unsigned integer that specifies the number of elements in the Positions array. If this is 0, the
    /// positions MUST be evenly and monotonically increasing within the range 0 to 1, and the Positions array MUST
    /// NOT be present.
    /// </summary>
    private long positionCount;


    /// <summary>
    /// Gets/Sets Positions member value.
    /// </summary>
    public final float[] getPositions() {
        return positions;
    }

    public final void setPositions(float[] value) {
        positions = value;
    }

    /// <summary>
    /// Gets/Sets PositionCount member value.
    /// </summary>
    public final long getPositionCount() {
        return positionCount;
    }

    public final void setPositionCount(long value) {
        positionCount = value;
    }

    /// <summary>
    /// Overrides ToString() method of object to represent this data object as string.
    /// </summary>
    /// <returns>String that represents this data object.</returns>
    @Override
    public String toString() {
        com.aspose.slides.internal.encoding.MutableString pos = new com.aspose.slides.internal.encoding.MutableString();
        // Iterates positions without a null check. Even when positionCount is 0, positions must
        // hold an array, empty if need be, or this throws.
        for (float position : positions) {
            pos.appendString(StringHelper.concat4(FloatHelper.toString(position), ", "));
        }

        return StringHelper.format(
                "BlendPositions: [{0}], PositionCount: {1}",
                pos,
                positionCount);
    }

    /// <summary>
    /// Checks if this object is equal to another one.
    /// </summary>
    /// <param name="other">Another data object</param>
    /// <returns><c>true</c> if objects are equal; otherwise, <c>false</c>.</returns>
    protected final boolean isEqualTo(BlendPattern other) {
        // The array and the count are compared separately. Equal objects therefore need both to
        // match, and the two are not checked against each other.
        return com.aspose.slides.internal.collections.ArrayComparer.areFloatsEqual(positions, other.positions) &&
                positionCount == other.positionCount;
    }

    /// <summary>
    /// Checks if this object is equal to another one.
    /// </summary>
    /// <param name="obj">Another data object.</param>
    /// <returns><c>true</c> if objects are equal; otherwise, <c>false</c>.</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        return isEqualTo((BlendPattern) obj);
    }

    /// <summary>
    /// Returns the hash code of this data object.
    /// </summary>
    /// <returns>Hash code of this object.</returns>
    @Override
    public int hashCode() {
        // The array hash is multiplied by 397 and XORed with the low 32 bits of the count. A null
        // array contributes 0.
        return (positions != null ? SystemArray2.wrap(positions).hashCode() : 0) * 397 ^ (int) positionCount;
    }

    /// <summary>
    /// Returns size of this data record data in bytes.
    /// </summary>
    /// <returns>Size of the data record.</returns>
    @Override
    public int getSize() {
        // 4 bytes for the count plus 4 per position, with the count read as unsigned and the
        // product kept to 32 bits. For example, 3 positions give 16, and a zero count gives 4. The
        // size comes from positionCount, not from the array length.
        return (int) (4 + ((4 * (positionCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
    }
}
