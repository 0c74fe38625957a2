/*
 * Describes an int-valued type for XML value handling: it reports int and int[] type info and a
 * fixed bound of 0 to 65535, and parses text into a boxed Integer. parse reports failure by
 * returning the exception instead of throwing it, and fills result[0] only on success. Its steps
 * run in a fixed order: bound-driven preprocessing of the text, unsigned-short parsing, then a
 * range check.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntTypeHandler extends ChartElementsDrawer {
    private static final ReflectType intType = TypeCasts.getTypeInfo(Integer.TYPE);
    private static final ReflectType intArrayType = TypeCasts.getTypeInfo(int[].class);
    /**
     * This one bounds object both preprocesses the text in parse and checks the parsed number, so
     * changing it affects both steps.
     */
    private static final GeometryPath intBounds = new RangeBounds(TypeCasts.toNativeValue(0, 8).toRangeBound(),
        TypeCasts.toNativeValue(65535, 8).toRangeBound());

    @Override
    public GeometryPath getBounds() {
        return intBounds;
    }

    @Override
    public int getSize() {
        return 50;
    }

    @Override
    public int compareValue(Object left, Object right) {
        // left is unboxed as an int through TypeCasts.checkNotNull, while right is handed to
        // Int32Helper as an Object.
        return Int32Helper.compareTo(TypeCasts.checkNotNull(left, Integer.TYPE).intValue(), right);
    }

    @Override
    public ReflectType getType() {
        return intType;
    }

    @Override
    public ReflectType getArrayType() {
        return intArrayType;
    }

    @Override
    public RuntimeException parse(String value, NameTable context, INamespaceResolver resolver, Object[] result) {
        // Cleared first so callers see null whenever an error is returned.
        result[0] = null;
        String[] valueRef = new String[1];
        valueRef[0] = value;
        // parseValue gets the text in a one-slot array and may replace it; the updated text is
        // read back before number parsing.
        RuntimeException parseError = intBounds.parseValue(valueRef, this);
        value = valueRef[0];
        if (parseError != null) {
            return parseError;
        }

        int resultValue = 0;
        int[] resultRef = new int[1];
        resultRef[0] = 0;
        com.aspose.slides.exceptions.Exception exception = XmlValueConverter.tryParseUShort(value, resultRef);
        resultValue = resultRef[0];
        if (exception != null) {
            return exception;
        }

        // Example: "300" parses to 300, and 300 & 65535 is still 300, which lies inside 0..65535,
        // so result[0] becomes Integer 300.
        RuntimeException boundError = intBounds.checkIntRange(resultValue & 65535, this);
        if (boundError != null) {
            return boundError;
        }

        result[0] = Integer.valueOf(resultValue);
        return null;
    }
}
