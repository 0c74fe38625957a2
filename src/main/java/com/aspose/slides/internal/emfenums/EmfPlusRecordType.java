/*
 * Maps each EMF+ record type name to its 16-bit Type value. The static block registers all 58
 * constants with EnumBase when the class loads, and the private constructor allows no instances.
 */
package com.aspose.slides.internal.emfenums;

/**
 * The EMF+ record types: the 16-bit Type field of every EMF+ record, 0x4001 (header) to 0x403A.
 */
public final class EmfPlusRecordType extends com.aspose.slides.ms.System.EnumBase {
    static {
        // The anonymous PlainEnumInfo subclass adds its constants in its instance initializer, so
        // they are all in place before register receives it.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(EmfPlusRecordType.class, Integer.class) {
            {
            // Values run without gaps from 0x4001 to 0x403A, one per line in order, so each is
            // 0x4000 plus its position in this list.
            addConstant("EmfPlusHeader", 0x4001L);
            // 16386 (0x4002) is the type that the end-of-file record, which has no body, sets in
            // its constructor.
            addConstant("EmfPlusEndOfFile", 0x4002L);
            addConstant("EmfPlusComment", 0x4003L);
            addConstant("EmfPlusGetDC", 0x4004L);
            addConstant("EmfPlusMultiFormatStart", 0x4005L);
            addConstant("EmfPlusMultiFormatSection", 0x4006L);
            addConstant("EmfPlusMultiFormatEnd", 0x4007L);
            // An Object record defines one of the object kinds listed in ObjectType, such as
            // fonts, regions or string formats.
            addConstant("EmfPlusObject", 0x4008L);
            addConstant("EmfPlusClear", 0x4009L);
            addConstant("EmfPlusFillRects", 0x400AL);
            addConstant("EmfPlusDrawRects", 0x400BL);
            addConstant("EmfPlusFillPolygon", 0x400CL);
            addConstant("EmfPlusDrawLines", 0x400DL);
            addConstant("EmfPlusFillEllipse", 0x400EL);
            addConstant("EmfPlusDrawEllipse", 0x400FL);
            addConstant("EmfPlusFillPie", 0x4010L);
            addConstant("EmfPlusDrawPie", 0x4011L);
            addConstant("EmfPlusDrawArc", 0x4012L);
            addConstant("EmfPlusFillRegion", 0x4013L);
            addConstant("EmfPlusFillPath", 0x4014L);
            // 16405 (0x4015) is the type DrawPathRecord sets; that record keeps the path id in its
            // flags and the pen id in its body.
            addConstant("EmfPlusDrawPath", 0x4015L);
            addConstant("EmfPlusFillClosedCurve", 0x4016L);
            addConstant("EmfPlusDrawClosedCurve", 0x4017L);
            addConstant("EmfPlusDrawCurve", 0x4018L);
            addConstant("EmfPlusDrawBeziers", 0x4019L);
            addConstant("EmfPlusDrawImage", 0x401AL);
            addConstant("EmfPlusDrawImagePoints", 0x401BL);
            addConstant("EmfPlusDrawString", 0x401CL);
            addConstant("EmfPlusSetRenderingOrigin", 0x401DL);
            addConstant("EmfPlusSetAntiAliasMode", 0x401EL);
            addConstant("EmfPlusSetTextRenderingHint", 0x401FL);
            addConstant("EmfPlusSetTextContrast", 0x4020L);
            addConstant("EmfPlusSetInterpolationMode", 0x4021L);
            addConstant("EmfPlusSetPixelOffsetMode", 0x4022L);
            addConstant("EmfPlusSetCompositingMode", 0x4023L);
            addConstant("EmfPlusSetCompositingQuality", 0x4024L);
            // Save and Restore, and the container records below, bracket changes to the graphics
            // state.
            addConstant("EmfPlusSave", 0x4025L);
            addConstant("EmfPlusRestore", 0x4026L);
            addConstant("EmfPlusBeginContainer", 0x4027L);
            addConstant("EmfPlusBeginContainerNoParams", 0x4028L);
            addConstant("EmfPlusEndContainer", 0x4029L);
            // These six records set, reset or combine the world transform; SetPageTransform
            // follows them.
            addConstant("EmfPlusSetWorldTransform", 0x402AL);
            addConstant("EmfPlusResetWorldTransform", 0x402BL);
            addConstant("EmfPlusMultiplyWorldTransform", 0x402CL);
            addConstant("EmfPlusTranslateWorldTransform", 0x402DL);
            addConstant("EmfPlusScaleWorldTransform", 0x402EL);
            addConstant("EmfPlusRotateWorldTransform", 0x402FL);
            addConstant("EmfPlusSetPageTransform", 0x4030L);
            addConstant("EmfPlusResetClip", 0x4031L);
            addConstant("EmfPlusSetClipRect", 0x4032L);
            addConstant("EmfPlusSetClipPath", 0x4033L);
            // 16436 (0x4034) is the type RegionRecord sets; the combine mode it holds takes its
            // values from CombineMode.
            addConstant("EmfPlusSetClipRegion", 0x4034L);
            addConstant("EmfPlusOffsetClip", 0x4035L);
            addConstant("EmfPlusDrawDriverString", 0x4036L);
            addConstant("EmfPlusStrokeFillPath", 0x4037L);
            addConstant("EmfPlusSerializableObject", 0x4038L);
            addConstant("EmfPlusSetTSGraphics", 0x4039L);
            addConstant("EmfPlusSetTSClip", 0x403AL);
            }
        });
    }

    private EmfPlusRecordType() {
    }
}
