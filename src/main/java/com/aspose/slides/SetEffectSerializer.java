/*
 * Converts the target value of a set animation effect to and from an ODF set behavior, leaving the
 * value out in either direction when it is null.
 */
package com.aspose.slides;

class SetEffectSerializer {
    public static void loadSetEffect(ISetEffect setEffect, com.aspose.slides.internal.odf.SetBehavior setBehavior) {
        if (setBehavior.getToValue() != null) {
            setEffect.setTo(ValueConverter.readValue(setBehavior.getToValue()));
        }
    }

    public static void saveSetEffect(ISetEffect setEffect, com.aspose.slides.internal.odf.NamedValue.Factory behAdder,
                                     com.aspose.slides.internal.odf.CommonBehaviorData[] behaviors) {
        com.aspose.slides.internal.odf.SetBehavior setBeh = (com.aspose.slides.internal.odf.SetBehavior) behAdder.create("set").getElement();
        // The caller receives the common behavior data through element 0 of the array, so the
        // array needs at least one slot.
        behaviors[0] = setBeh.getBehavior();

        if (setEffect.getTo() != null) {
            setBeh.getToAdder().create();
            ValueConverter.writeValue(setEffect.getTo(), setBeh.getToValue());
        }
    }
}
