/*
 * Describes a long-valued type for XML value handling: it reports long and long[] type info and a
 * bound starting at 0, and parses text into a boxed Long with tryParseULong. Errors are returned
 * rather than thrown, and result[0] is filled only on success. The steps run in order:
 * bound-driven preprocessing of the text, parsing, then a range check against longBounds.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int64;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LongTypeHandler extends ChartElementsDrawer {
    private static final ReflectType longType = TypeCasts.getTypeInfo(Long.TYPE);
    private static final ReflectType longArrayType = TypeCasts.getTypeInfo(long[].class);
    // -1L stands for the unsigned maximum
    private static final GeometryPath longBounds = new RangeBounds(TypeCasts.toNativeValue(0L, 12).toRangeBound(),
        TypeCasts.toNativeValue(-1L, 12).toRangeBound());

    @Override
    public GeometryPath getBounds() {
        return longBounds;
    }

    @Override
    public int getSize() {
        return 48;
    }

    @Override
    public int compareValue(Object left, Object right) {
        return Int64.compareObject(TypeCasts.checkNotNull(left, Long.TYPE).longValue(), right);
    }

    @Override
    public ReflectType getType() {
        return longType;
    }

    @Override
    public ReflectType getArrayType() {
        return longArrayType;
    }

    @Override
    public RuntimeException parse(String value, NameTable context, INamespaceResolver resolver, Object[] result) {
        // Cleared first so callers see null whenever an error is returned.
        result[0] = null;
        String[] valueRef = new String[1];
        valueRef[0] = value;
        // parseValue gets the text in a one-slot array and may replace it; the updated text is
        // read back before number parsing.
        RuntimeException parseError = longBounds.parseValue(valueRef, this);
        value = valueRef[0];
        if (parseError != null) {
            return parseError;
        }

        long resultValue = 0L;
        long[] resultRef = new long[1];
        resultRef[0] = 0L;
        // The parsed number is read back from the array even on failure, but it is only used when
        // no exception came back.
        com.aspose.slides.exceptions.Exception exception = XmlValueConverter.tryParseULong(value, resultRef);
        resultValue = resultRef[0];
        if (exception != null) {
            return exception;
        }

        // The parsed long goes through the same toNativeValue(..., 12).toRangeBound() conversion
        // as the two limits, so the check compares values of the same form.
        RuntimeException boundError = longBounds.checkRange(TypeCasts.toNativeValue(resultValue, 12).toRangeBound(),
            this);
        if (boundError != null) {
            return boundError;
        }

        result[0] = Long.valueOf(resultValue);
        return null;
    }
}
