/*
 * Defines value equality and hashing for color formats through a single shared instance. Equality
 * requires every stored component, including the ARGB value, the preset, system and scheme ids,
 * the byte and float channels, HSL and the transform list, to match. Floats are compared with a
 * tolerance helper rather than with ==.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;

/**
 * Value equality for color formats. Both arguments are cast to ColorFormatImpl, so any other
 * IColorFormat implementation throws ClassCastException.
 */
class ColorFormatComparer extends EqualityComparerBase<IColorFormat, ColorFormatComparer> {
    /**
     * Shared stateless instance, so callers need not create their own.
     */
    public static final ColorFormatComparer instance = new ColorFormatComparer();

    @Override
    protected boolean areEqual(IColorFormat c1, IColorFormat c2) {
        return c1.getColorType() == c2.getColorType() &&
                ArgbColor.areEqual(((ColorFormatImpl) c1).getArgb(), ((ColorFormatImpl) c2).getArgb()) &&
                c1.getPresetColor() == c2.getPresetColor() &&
                c1.getSystemColor() == c2.getSystemColor() &&
                c1.getSchemeColor() == c2.getSchemeColor() &&
                c1.getR() == c2.getR() &&
                c1.getG() == c2.getG() &&
                c1.getB() == c2.getB() &&
                ExceptionLogger.floatEquals(c1.getFloatR(), c2.getFloatR()) &&
                ExceptionLogger.floatEquals(c1.getFloatG(), c2.getFloatG()) &&
                ExceptionLogger.floatEquals(c1.getFloatB(), c2.getFloatB()) &&
                ExceptionLogger.floatEquals(c1.getHue(), c2.getHue()) &&
                ExceptionLogger.floatEquals(c1.getSaturation(), c2.getSaturation()) &&
                ExceptionLogger.floatEquals(c1.getLuminance(), c2.getLuminance()) &&
                ColorOperationCollectionComparer.INSTANCE.equals(c1.getColorTransform(), c2.getColorTransform());
    }

    @Override
    protected int computeHash(IColorFormat obj) {
        // Hashing starts from a fixed seed and repeatedly multiplies by 486187739 and adds the
        // next field, wrapping on int overflow.
        int hc = -324743029 + EnumFormatter.intValue(obj.getColorType());
        hc = hc * 486187739 + EnumFormatter.intValue(obj.getPresetColor());
        hc = hc * 486187739 + EnumFormatter.intValue(obj.getSystemColor());
        hc = hc * 486187739 + EnumFormatter.intValue(obj.getSchemeColor());
        // scheme colors are compared by index only, so their channel values stay out of the hash
        if (obj.getColorType() != 3) {
            // Leaving fields out only makes more objects share a hash. Objects that areEqual
            // accepts still agree on every field that is included, so equal objects keep equal
            // hashes.
            hc = hc * 486187739 + (((ColorFormatImpl) obj).getArgb().hashCode());
            hc = hc * 486187739 + ByteUtils.toUnsignedInt(obj.getR());
            hc = hc * 486187739 + ByteUtils.toUnsignedInt(obj.getG());
            hc = hc * 486187739 + ByteUtils.toUnsignedInt(obj.getB());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getFloatR());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getFloatG());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getFloatB());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getHue());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getSaturation());
            hc = hc * 486187739 + FloatHelper.hashCode(obj.getLuminance());
        }
        // The transform list is always hashed, matching its place in areEqual.
        hc = hc * 486187739 + ColorOperationCollectionComparer.INSTANCE.hashOf(obj.getColorTransform());
        return hc;
    }
}
