/*
 * Equality comparer for IPictureFillFormat, shared through INSTANCE. areEqual checks DPI, fill
 * mode, the four crop edges, the four stretch offsets and the picture. computeHash combines fill
 * mode, picture and the same eight edge values, so it hashes only fields that areEqual also
 * compares; DPI is compared but not hashed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ValueUtil;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;

class PictureFillFormatComparer extends EqualityComparerBase<IPictureFillFormat, PictureFillFormatComparer> {

    public static final PictureFillFormatComparer INSTANCE = new PictureFillFormatComparer();

    /**
     * Floating fields are compared through ValueUtil.floatEquals (NaN equals NaN) rather than ==. The picture
     * comparison comes last, so cheaper field checks short-circuit first.
     */
    @Override
    protected boolean areEqual(IPictureFillFormat x, IPictureFillFormat y) {
        return x.getDpi() == y.getDpi() &&
                x.getPictureFillMode() == y.getPictureFillMode() &&
                ValueUtil.floatEquals(x.getCropLeft(), y.getCropLeft()) &&
                ValueUtil.floatEquals(x.getCropTop(), y.getCropTop()) &&
                ValueUtil.floatEquals(x.getCropRight(), y.getCropRight()) &&
                ValueUtil.floatEquals(x.getCropBottom(), y.getCropBottom()) &&
                ValueUtil.floatEquals(x.getStretchOffsetLeft(), y.getStretchOffsetLeft()) &&
                ValueUtil.floatEquals(x.getStretchOffsetTop(), y.getStretchOffsetTop()) &&
                ValueUtil.floatEquals(x.getStretchOffsetRight(), y.getStretchOffsetRight()) &&
                ValueUtil.floatEquals(x.getStretchOffsetBottom(), y.getStretchOffsetBottom()) &&
                PictureComparer.INSTANCE.equals(x.getPicture(), y.getPicture());
    }

    @Override
    protected int computeHash(IPictureFillFormat obj) {
        // Starts from a fixed seed and folds in each field by multiplying and adding. Int overflow
        // wraps, which only mixes the bits further.
        int hashCode = -324743029 + EnumFormatter.intValue(obj.getPictureFillMode());
        // The picture hash comes from PictureComparer, the same comparer whose equality areEqual
        // uses for the picture.
        hashCode = hashCode * 486187739 + PictureComparer.INSTANCE.hashOf(obj.getPicture());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getCropLeft());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getCropTop());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getCropRight());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getCropBottom());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getStretchOffsetLeft());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getStretchOffsetTop());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getStretchOffsetRight());
        hashCode = hashCode * 486187739 + FloatHelper.hashCode2(obj.getStretchOffsetBottom());
        return hashCode;
    }
}
