/*
 * Registers its named constants with the shared enum registry when the class is first loaded, and
 * holds no state of its own.
 */
package com.aspose.slides;

/**
 * Direction of a transition effect: horizontal or vertical.
 */
final class Orientation extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(Orientation.class, Integer.class) {
            { ; addConstant("Horizontal", 0L); addConstant("Vertical", 1L); }
        });
    }

    /**
     * Private, so no instances are made outside this class.
     */
    private Orientation() {
    }
}
