/*
 * Gives IThreeDFormat objects value equality, so two formats with the same content compare equal
 * and hash alike. areEqual checks the three sizes first. It then hands the bevels, colors, camera
 * and light rig to their own shared comparers and compares the material with ==. computeHash folds
 * the same parts, minus the material, into one int. The single shared instance holds no state of
 * its own.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.DoubleHelper;

class ThreeDFormatComparer extends EqualityComparerBase<IThreeDFormat, ThreeDFormatComparer> {

    /**
     * Shared instance used by callers in place of new comparers; the class keeps no per-call
     * state.
     */
    public static final ThreeDFormatComparer instance = new ThreeDFormatComparer();

    @Override
    protected boolean areEqual(IThreeDFormat format1, IThreeDFormat format2) {
        return ExceptionLogger.isEqual(format1.getContourWidth(), format2.getContourWidth()) &&
                ExceptionLogger.isEqual(format1.getExtrusionHeight(), format2.getExtrusionHeight()) &&
                ExceptionLogger.isEqual(format1.getDepth(), format2.getDepth()) &&
                BevelComparer.instance.equals(format1.getBevelTop(), format2.getBevelTop()) &&
                BevelComparer.instance.equals(format1.getBevelBottom(), format2.getBevelBottom()) &&
                ColorFormatComparer.instance.equals(format1.getContourColor(), format2.getContourColor()) &&
                ColorFormatComparer.instance.equals(format1.getExtrusionColor(), format2.getExtrusionColor()) &&
                CameraComparer.instance.equals(format1.getCamera(), format2.getCamera()) &&
                LightRigComparer.instance.equals(format1.getLightRig(), format2.getLightRig()) &&
                format1.getMaterial() == format2.getMaterial();
    }

    @Override
    protected int computeHash(IThreeDFormat format) {
        // the material does not take part in the hash
        int hash = -324743029 + DoubleHelper.hashOf(format.getContourWidth());
        // Each step multiplies the running int by 486187739 and adds the next part's hash; int
        // overflow wraps silently, so the result depends on this field order, and leaving out the
        // material stays consistent with areEqual because formats it calls equal still hash alike.
        hash = hash * 486187739 + DoubleHelper.hashOf(format.getExtrusionHeight());
        hash = hash * 486187739 + DoubleHelper.hashOf(format.getDepth());
        hash = hash * 486187739 + BevelComparer.instance.hashOf(format.getBevelTop());
        hash = hash * 486187739 + BevelComparer.instance.hashOf(format.getBevelBottom());
        hash = hash * 486187739 + ColorFormatComparer.instance.hashOf(format.getContourColor());
        hash = hash * 486187739 + ColorFormatComparer.instance.hashOf(format.getExtrusionColor());
        hash = hash * 486187739 + CameraComparer.instance.hashOf(format.getCamera());
        hash = hash * 486187739 + LightRigComparer.instance.hashOf(format.getLightRig());
        return hash;
    }
}
