/*
 * Equality and hashing for pairs of PortionProperties and String, where two pairs match when seven
 * formatting fields agree and the strings are equal ordinally. The typed entry points equalsT and
 * hashCodeT cast their arguments and delegate to equalsKeyValuePair and hashKeyValuePair. equals
 * and hashCode on plain objects instead use sameness and the object's own hash.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;

class KeyValuePairComparer implements IGenericEqualityComparer {
    public final boolean equalsKeyValuePair(KeyValuePair<PortionProperties, String> pair1,
            KeyValuePair<PortionProperties, String> pair2) {
        // Any null key or value fails with InvalidOperationException rather than being compared.
        if (pair1.getKey() == null || pair2.getKey() == null
                || pair1.getValue() == null || pair2.getValue() == null)
            throw new InvalidOperationException();

        return equalsShapeKey(pair1.getKey(), pair2.getKey()) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(pair1.getValue(), pair2.getValue());
    }

    @Override
    public boolean equals(Object x, Object y) {
        return com.aspose.slides.ms.System.ObjectUtil.areSame(x, y);
    }

    public final int hashKeyValuePair(KeyValuePair<PortionProperties, String> pair) {
        // The hash starts at -324743029, is multiplied by 486187739, and then the string hash is
        // added; int overflow wraps silently. A null value throws NullPointerException here.
        return (-324743029 + hashShapeKey(pair.getKey())) * 486187739 + pair.getValue().hashCode();
    }

    @Override
    public int hashCode(Object obj) {
        return obj.hashCode();
    }

    private boolean equalsShapeKey(PortionProperties left, PortionProperties right) {
        // Compares the same seven fields that hashShapeKey mixes, in the same order; the two
        // spacing floats go through areEqual rather than ==.
        return left.getCapType() == right.getCapType()
                && com.aspose.slides.internal.markup.ExceptionLogger.areEqual(left.getCharSpacing(), right.getCharSpacing()) &&
                com.aspose.slides.internal.markup.ExceptionLogger.areEqual(left.getScaleFactor(), right.getScaleFactor()) &&
                com.aspose.slides.ms.System.StringHelper.equalsOrdinal(left.getFontName(), right.getFontName()) &&
                left.getFontSizeInt() == right.getFontSizeInt() && left.getFontFamilyCode() == right.getFontFamilyCode() &&
                left.getStyleBits() == right.getStyleBits();
    }

    private int hashShapeKey(PortionProperties props) {
        // Folds the seven fields one by one: start at -324743029, and for each field multiply the
        // running value by 486187739 and add the field's hash. A null font name throws
        // NullPointerException.
        return ((((((-324743029 + com.aspose.slides.ms.System.EnumFormatter.toInt(props.getCapType())) * 486187739
                + com.aspose.slides.ms.System.FloatHelper.hashCode2(props.getCharSpacing())) * 486187739
                + com.aspose.slides.ms.System.FloatHelper.hashCode2(props.getScaleFactor())) * 486187739
                + props.getFontName().hashCode()) * 486187739
                + com.aspose.slides.ms.System.Int16Formatter.getHashCode(props.getFontSizeInt())) * 486187739
                + com.aspose.slides.ms.System.EnumFormatter.toUnsignedIntValue(props.getFontFamilyCode())) * 486187739
                + com.aspose.slides.ms.System.EnumFormatter.intValue(props.getStyleBits());
    }

    @Override
    public int hashCodeT(Object o) {
        return hashKeyValuePair((KeyValuePair<PortionProperties, String>) o);
    }

    @Override
    public boolean equalsT(Object o, Object o1) {
        return equalsKeyValuePair((KeyValuePair<PortionProperties, String>) o, (KeyValuePair<PortionProperties, String>) o1);
    }
}
