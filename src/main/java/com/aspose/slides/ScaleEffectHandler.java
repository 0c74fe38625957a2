package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Reads and writes a scale effect as a p:animScale element. The model keeps only the "by" point;
 * its x and y are the element's offsets as read.
 */
class ScaleEffectHandler {
    public static void loadScaleEffect(IScaleEffect scaleEffect, com.aspose.slides.internal.odf.AnimateScaleBehavior scaleBehavior) {
        // Without a <by> child the effect keeps the point it already had.
        if (scaleBehavior.getBy() != null) {
            ((ScaleEffect) scaleEffect).setByInternal(new PointD(scaleBehavior.getBy().getOffsetX(), scaleBehavior.getBy().getOffsetY()));
        }
    }

    public static void saveScaleEffect(IScaleEffect scaleEffect, com.aspose.slides.internal.odf.NamedValue.Factory behAdder,
                                       com.aspose.slides.internal.odf.CommonBehaviorData[] behaviors) {
        com.aspose.slides.internal.odf.AnimateScaleBehavior scaleBeh =
                (com.aspose.slides.internal.odf.AnimateScaleBehavior) behAdder.create("animScale").getElement();
        // The new behavior's common part is returned through behaviors[0].
        behaviors[0] = scaleBeh.getCommonBehavior();
        // A <by> child is added only when the effect has a point.
        if (((ScaleEffect) scaleEffect).getByInternal() != null) {
            AnimationTimeLineReader.setPosition(scaleBeh.getAddByProvider(), ((ScaleEffect) scaleEffect).getByInternal());
        }
    }
}
