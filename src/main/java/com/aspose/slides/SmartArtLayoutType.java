package com.aspose.slides;

/**
 * Layout types of a SmartArt diagram. The code names only Custom (134), the type that
 * ShapeCollection refuses to create; the built-in layouts are the numbers that LayoutTemplates
 * and the data model templates are kept under.
 */
public final class SmartArtLayoutType extends com.aspose.slides.ms.System.EnumBase {
    public static final int Custom = 134;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SmartArtLayoutType.class, Integer.class) {
            {
                addConstant("Custom", 134L);
            }
        });
    }

    private SmartArtLayoutType() {
    }
}
