package com.aspose.slides.internal.emfplusenums;

/**
 * The EMF+ graphics versions a metafile can be written for.
 */
public final class GraphicsVersionType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(GraphicsVersionType.class, Integer.class) {
            { addConstant("GraphicsVersion1", 0x1L); addConstant("GraphicsVersion1_1", 0x2L); }
        });
    }

    private GraphicsVersionType() {
    }
}
