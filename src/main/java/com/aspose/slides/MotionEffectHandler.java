package com.aspose.slides;

/**
 * Reads and writes a motion effect as a p:animMotion element. The model keeps only the path text,
 * which is copied as it stands in the "path" attribute.
 */
class MotionEffectHandler {
    public static void loadMotionEffect(IMotionEffect motionEffect, com.aspose.slides.internal.odf.AnimateMotionBehaviorData motionBehavior) {
        ((MotionEffect) motionEffect).setPathInternal(motionBehavior.getPath());
    }

    public static void saveMotionEffect(IMotionEffect motionEffect, com.aspose.slides.internal.odf.NamedValue.Factory behAdder,
                                        com.aspose.slides.internal.odf.CommonBehaviorData[] behaviors) {
        com.aspose.slides.internal.odf.AnimateMotionBehaviorData motionBeh =
                (com.aspose.slides.internal.odf.AnimateMotionBehaviorData) behAdder.create("animMotion").getElement();
        // The new behavior's common part is returned through behaviors[0].
        behaviors[0] = motionBeh.getCommonBehavior();
        motionBeh.setPath(((MotionEffect) motionEffect).getPathInternal());
    }
}
