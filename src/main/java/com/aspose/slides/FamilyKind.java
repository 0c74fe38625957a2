/*
 * Registers six named integer constants with EnumBase when the class loads, so the class serves as
 * an enum of values 0 to 5.
 */
package com.aspose.slides;

/**
 * PANOSE family kind (the first of the ten PANOSE bytes).
 */
final class FamilyKind extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FamilyKind.class, Integer.class) {
            { ; addConstant("Any", 0L); addConstant("NoFit", 1L); addConstant("TextDisplay", 2L); addConstant("Script", 3L); addConstant("Decorative", 4L); addConstant("Pictorial", 5L); }
        });
    }

    /**
     * Private, so no instances are made; only the registered constants are used.
     */
    private FamilyKind() {
    }
}
