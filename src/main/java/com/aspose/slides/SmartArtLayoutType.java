package com.aspose.slides;

/**
 * Layout types of a SmartArt diagram. The code names Custom (134), the type that
 * ShapeCollection refuses to create, and VerticalList (135), the one built-in layout that ships (a
 * vertical list of boxes, one per top-level node); the built-in layouts are the numbers that
 * LayoutTemplates and the data model templates are kept under.
 */
public final class SmartArtLayoutType extends com.aspose.slides.ms.System.EnumBase {
    public static final int Custom = 134;
    public static final int VerticalList = 135;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SmartArtLayoutType.class, Integer.class) {
            {
                addConstant("Custom", 134L);
                addConstant("VerticalList", 135L);
            }
        });
    }

    private SmartArtLayoutType() {
    }
}
