package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.enums.PathPointFlags;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.BitUtils;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * EMF+ path data: a point count, flags that pick the point encoding and fill mode, the points
 * themselves, and one type entry per point. Its equality, hash and size all depend on which
 * concrete point and type classes fill the arrays.
 */
public final class PathData extends RecordVersion {
    /// <summary>
    /// A 32 bit unsigned integer that specifies the number of points on the path.
    /// </summary>
    private long pathPointCount;

    /// <summary>
    /// A 16 bit unsigned integer that specifies whether the path points in the subsequent PathPoints array are specified as 
    /// floating-point data or integer (16 bit) data and whether the path points are even or odd.
    /// </summary>
    private short pathPointFlags;

    /// <summary>
    /// An array of point objects that specifies the coordinates for each path point. This array contains integers or 
    /// floating-point numbers, depending on the value of the path point flags.
    /// </summary>
    private PointData[] pathPoints;

    /// <summary>
    /// An array of bit-packed data that specifies information for each point that defines the path, 
    /// the point type, and the vertex.
    /// </summary>
    private PointData[] pathPointTypes;

    /// <summary>
    /// An optional array of bytes that specifies empty padding to align the data for proper positioning at 32-bit boundaries.
    ///</summary>
    private byte[] alignmentPadding;

    /// <summary>
    /// A 16-bit unsigned integer that is reserved for future use and does not affect the meaning or interpretation of 
    /// this record.
    /// </summary>
    private short reserved;

    /// <summary>
    /// Gets/Sets PathPointCount member value.
    /// </summary>
    public final long getPathPointCount() {
        return pathPointCount;
    }

    public final void setPathPointCount(long value) {
        pathPointCount = value;
    }

    /// <summary>
    /// Gets/Sets PathPointFlags member value.
    /// </summary>
    public final short getPathPointFlags() {
        return pathPointFlags;
    }

    public final void setPathPointFlags(short value) {
        pathPointFlags = value;
    }

    /// <summary>
    /// Gets/Sets PathPoints member value.
    /// </summary>
    public final PointData[] getPathPoints() {
        return pathPoints;
    }

    public final void setPathPoints(PointData[] value) {
        pathPoints = value;
    }

    /// <summary>
    /// Gets/Sets Reserved member value.
    /// </summary>
    public final short getReserved() {
        return reserved;
    }

    public final void setReserved(short value) {
        reserved = value;
    }

    /// <summary>
    /// Gets/Sets PathPointTypes member value.
    /// </summary>
    public final PointData[] getPathPointTypes() {
        return pathPointTypes;
    }

    public final void setPathPointTypes(PointData[] value) {
        pathPointTypes = value;
    }

    /// <summary>
    /// Gets/Sets AlignmentPadding member value.
    /// </summary>
    public final byte[] getAlignmentPadding() {
        return alignmentPadding;
    }

    public final void setAlignmentPadding(byte[] value) {
        alignmentPadding = value;
    }

    /// <summary>
    /// Overrides ToString() method of object to represent this data object as string.
    /// </summary>
    /// <returns>String that represents this data object.</returns>
    @Override
    public String toString() {
        // Each entry is followed by a comma. A null array prints as empty brackets rather than
        // failing.
        com.aspose.slides.internal.encoding.MutableString points = new com.aspose.slides.internal.encoding.MutableString();

        if (getPathPoints() != null) {
            for (PointData point : getPathPoints()) {
                points.appendFormat("{0},", point);
            }
        }

        com.aspose.slides.internal.encoding.MutableString pointTypes = new com.aspose.slides.internal.encoding.MutableString();
        if (pathPointTypes != null) {
            for (PointData point : getPathPointTypes()) {
                pointTypes.appendFormat("{0},", point.toString());
            }
        }

        return StringHelper.format(
                "{0}, PathPointCount: {1}, PathPointFlags: {2}, PathPoints: [{3}], PathPointTypes: [{4}], AlignmentPadding: {5}, Reserved: {6}",
                super.toString(),
                pathPointCount,
                EnumFormatter.formatEnum(PathPointFlags.class, pathPointFlags),
                points,
                pointTypes,
                alignmentPadding,
                reserved);
    }

    /// <summary>
    /// Checks if this object is equal to another one.
    /// </summary>
    /// <param name="other">Another data object</param>
    /// <returns><c>true</c> if objects are equal; otherwise, <c>false</c>.</returns>
    private boolean isEqualTo(PathData other) {
        // Arrays are compared through ArrayComparer, and the padding bytes take part too. Because
        // getSize can replace alignmentPadding, calling it may change the outcome of equals and
        // hashCode.
        return super.isEqualTo(other) && pathPointCount == other.pathPointCount && pathPointFlags == other.pathPointFlags
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(pathPoints, other.pathPoints)
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(pathPointTypes, other.pathPointTypes)
                && com.aspose.slides.internal.collections.ArrayComparer.areBytesEqual(alignmentPadding, other.alignmentPadding)
                && reserved == other.reserved;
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

        // The class is final, so this instance test accepts only PathData objects.
        return TypeCasts.isInstance2(obj, PathData.class) && isEqualTo((PathData) obj);
    }

    /// <summary>
    /// Returns the hash code of this data object.
    /// </summary>
    /// <returns>Hash code of this object.</returns>
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The (int) cast keeps the low 32 bits, which hold the whole 32-bit unsigned count.
        hashCode = (hashCode * 397) ^ (int) pathPointCount;
        hashCode = (hashCode * 397) ^ (int) pathPointFlags;
        hashCode = (hashCode * 397) ^ (pathPoints != null
                ? SystemArray2.wrap(pathPoints).hashCode()
                : 0);
        hashCode = (hashCode * 397) ^ (pathPointTypes != null
                ? SystemArray2.wrap(pathPointTypes).hashCode()
                : 0);
        hashCode = (hashCode * 397) ^ (alignmentPadding != null
                ? SystemArray2.wrap(alignmentPadding).hashCode()
                : 0);
        hashCode = (hashCode * 397) ^ Int16Formatter.hashCode(reserved);

        return hashCode;
    }

    /// <summary>
    /// Returns CompositeShape object that represents this data.
    /// </summary>
    /// <returns>CompositeShape object.</returns>
    public final com.aspose.slides.internal.drawing2d.CompositeShape toDataRecord() {
        // Requires both pathPointTypes and pathPoints to be non-null. Each point gets one type.
        byte[] types = new byte[pathPoints.length];
        // copyTo below writes into points[index], so every slot must already hold a PointD after
        // newArray.
        com.aspose.slides.internal.drawing2.PointD[] points = (com.aspose.slides.internal.drawing2.PointD[]) SystemArray2
                .unwrap(SystemArray2.newArray(
                        TypeCasts.getTypeInfo(com.aspose.slides.internal.drawing2.PointD.class), pathPoints.length));

        for (int index = 0, point = 0; index < getPathPointTypes().length; ++index) {
            // A run-length encoded PathPointData entry gives its type to the next run count points.
            PointData entry = getPathPointTypes()[index];
            int run = entry instanceof PathPointData ? ((PathPointData) entry).getRunCount() : 1;
            int type = entry instanceof PathPointData ? ((PathPointData) entry).getPointType().getPointType()
                    : ((PathPointType) entry).getPointType();
            for (int k = 0; k < run && point < types.length; ++k) {
                types[point++] = (byte) type;
            }
        }

        for (int index = 0; index < pathPoints.length; ++index) {
            // Short and float points alike are converted to float coordinates before being copied.
            pathPoints[index].toPointF().copyTo(points[index]);
        }

        com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape(points,
                types);
        // Bit 13 of the flags selects fill mode 1; when it is clear the mode is 0.
        path.setFillMode(BitUtils.isBitSet(getPathPointFlags(), 13) ? 1 : 0);

        return path;
    }

    /// <summary>
    /// Returns size of this data record data in bytes.
    /// </summary>
    /// <returns>Size of the data record.</returns>
    @Override
    public int getSize() {
        // Fixed 12-byte part that comes before the point and type arrays.
        int result = 12;

        // Path points.
        if ((pathPointCount & 0xffffffffL) > 0L && pathPoints.length > 0) {
            // Check first point (2 floats or 2 integers).
            if (TypeCasts.isInstance2(pathPoints[0], ShortPoint.class)) {
                result += 4 * pathPoints.length;
            } else {
                result += 8 * pathPoints.length;
            }
        }

        // Path types.
        if (pathPointTypes != null && pathPointTypes.length > 0) {
            // PathPointType entries take 1 byte each and PathPointData entries 2 bytes. Any other
            // class adds nothing.
            if (TypeCasts.isInstance2(pathPointTypes[0], PathPointType.class)) {
                result += pathPointTypes.length;
            } else if (TypeCasts.isInstance2(pathPointTypes[0], PathPointData.class)) {
                result += 2 * pathPointTypes.length;
            }
        }

        // alignment.
        if (result % 4 != 0) {
            // Pads up to the next multiple of 4. For example, 12 + 3 * 4 + 3 type bytes = 27 gives
            // 1 padding byte, for a total of 28. When the size is already aligned, any earlier
            // padding array is kept but not counted.
            int paddingLength = 4 - (result % 4);
            // Allocate mandatory number of bytes.
            alignmentPadding = new byte[paddingLength];
            if (alignmentPadding != null) {
                result += alignmentPadding.length;
            }
        }

        return result;
    }
}
