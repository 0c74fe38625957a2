/*
 * Names the two EMF graphics modes, 1 and 2, with no constant for 0. The static block registers
 * them with EnumBase when the class loads.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The EMF graphics modes.
 */
public final class GraphicsMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(GraphicsMode.class, Integer.class) {
            { addConstant("GM_COMPATIBLE", 0x1L); addConstant("GM_ADVANCED", 0x2L); }
        });
    }

    private GraphicsMode() {
    }
}
