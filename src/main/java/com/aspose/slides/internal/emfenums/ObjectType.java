/*
 * Names the EMF+ object kinds, 0 to 9, with 0 marking an invalid object. The static block
 * registers them with EnumBase.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The EMF+ object types.
 */
public final class ObjectType extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Kind 4 is the node tree of RegionData, 6 is FontData, 7 is StringFormatData and 8 is
        // ImageAttributesData.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ObjectType.class, Integer.class) {
            { addConstant("ObjectTypeInvalid", 0x0L); addConstant("ObjectTypeBrush", 0x1L); addConstant("ObjectTypePen", 0x2L); addConstant("ObjectTypePath", 0x3L); addConstant("ObjectTypeRegion", 0x4L); addConstant("ObjectTypeImage", 0x5L); addConstant("ObjectTypeFont", 0x6L); addConstant("ObjectTypeStringFormat", 0x7L); addConstant("ObjectTypeImageAttributes", 0x8L); addConstant("ObjectTypeCustomLineCap", 0x9L); }
        });
    }

    private ObjectType() {
    }
}
