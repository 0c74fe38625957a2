/*
 * Names the layout modes as Integer constants registered at class initialization.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The layout orientation of a device context.
 */
public final class LayoutMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Values are 0, 1 and 8; the 8 stands apart from the two direction values instead of
        // following them as 2.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LayoutMode.class, Integer.class) {
            { addConstant("LAYOUT_LTR", 0x0L); addConstant("LAYOUT_RTL", 0x1L); addConstant("LAYOUT_BITMAPORIENTATIONPRESERVED", 0x8L); }
        });
    }

    private LayoutMode() {
    }
}
