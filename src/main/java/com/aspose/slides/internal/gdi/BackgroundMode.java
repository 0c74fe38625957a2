package com.aspose.slides.internal.gdi;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Whether the gaps of hatched brushes, dashed pens and text are left alone or filled with the background colour.
 */
public final class BackgroundMode extends EnumBase {
    static {
        register(new PlainEnumInfo(BackgroundMode.class, Integer.class) {
            {
                addConstant("TRANSPARENT", 0x0001L);
                addConstant("OPAQUE", 0x0002L);
            }
        });
    }
}
