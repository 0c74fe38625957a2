package com.aspose.slides.internal.metafiles;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The GDI polygon fill mode of a metafile (META_SETPOLYFILLMODE, EMR_SETPOLYFILLMODE).
 */
public final class FillMode extends EnumBase {
    static {
        register(new EnumBase.PlainEnumInfo(FillMode.class, Integer.class) {
            {
                addConstant("Alternate", 1L);
                addConstant("Winding", 2L);
            }
        });
    }

    private FillMode() {
    }
}
