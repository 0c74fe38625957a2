package com.aspose.slides;

/**
 * Reads and writes a rotation effect as a p:animRot element. The model keeps only the "by" angle,
 * in degrees; the element converts to and from 60000ths of a degree itself.
 */
class RotationEffectHandler {
    public static void loadRotationEffect(IRotationEffect rotationEffect, com.aspose.slides.internal.odf.AnimateRotationBehaviorData rotationBehavior) {
        ((RotationEffect) rotationEffect).setBy(rotationBehavior.getBy());
    }

    public static void saveRotationEffect(IRotationEffect rotationEffect, com.aspose.slides.internal.odf.NamedValue.Factory behAdder,
                                          com.aspose.slides.internal.odf.CommonBehaviorData[] behaviors) {
        com.aspose.slides.internal.odf.AnimateRotationBehaviorData rotBeh =
                (com.aspose.slides.internal.odf.AnimateRotationBehaviorData) behAdder.create("animRot").getElement();
        // The new behavior's common part is returned through behaviors[0].
        behaviors[0] = rotBeh.getCommonBehavior();
        // A NaN angle stays NaN, and the element then leaves out "by".
        rotBeh.setBy(((RotationEffect) rotationEffect).getBy());
    }
}
