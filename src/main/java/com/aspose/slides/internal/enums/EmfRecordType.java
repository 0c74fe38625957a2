/*
 * Registers the EMF record type numbers with EnumBase as a plain, Long-backed enum, in a static
 * initializer that runs when the class loads, so a record's numeric type can be matched to a name.
 * The private constructor means the class is never instantiated; it serves only as the key of that
 * registration.
 */
package com.aspose.slides.internal.enums;

/**
 * EMF record types (the record type field of each record).
 */
public final class EmfRecordType extends com.aspose.slides.ms.System.EnumBase {
    static {
        // PlainEnumInfo rather than FlagEnumInfo is used because a record type is one whole value,
        // not a set of bits. Long as the underlying type holds any unsigned 32-bit type field.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(EmfRecordType.class, Long.class) {
            {
                // Values run upward from 1 with Header first; each addConstant pairs a name with
                // its number.
                addConstant("Header", 1L); addConstant("PolyBezier", 2L); addConstant("Polygon", 3L); addConstant("Polyline", 4L);
                addConstant("PolyBezierTo", 5L); addConstant("PolyLineTo", 6L); addConstant("PolyPolyline", 7L); addConstant("PolyPolygon", 8L);
                addConstant("SetWindowExtEx", 9L); addConstant("SetWindowOrgEx", 10L); addConstant("SetViewportExtEx", 11L); addConstant("SetViewportOrgEx", 12L);
                // Eof, at 14, sits among the state-setting records rather than at the end of the
                // numbering.
                addConstant("SetBrushOrgEx", 13L); addConstant("Eof", 14L); addConstant("SetPixelV", 15L); addConstant("SetMapperFlags", 16L);
                addConstant("SetMapMode", 17L); addConstant("SetBkMode", 18L); addConstant("SetPolyFillMode", 19L); addConstant("SetRop2", 20L);
                addConstant("SetStretchBltMode", 21L); addConstant("SetTextAlign", 22L); addConstant("SetColorAdjustment", 23L); addConstant("SetTextColor", 24L);
                addConstant("SetBkColor", 25L); addConstant("OffsetClipRgn", 26L); addConstant("MoveToEx", 27L); addConstant("SetMetaRgn", 28L);
                addConstant("ExcludeClipRect", 29L); addConstant("IntersectClipRect", 30L); addConstant("ScaleViewportExtEx", 31L); addConstant("ScaleWindowExtEx", 32L);
                addConstant("SaveDc", 33L); addConstant("RestoreDc", 34L); addConstant("SetWorldTransform", 35L); addConstant("ModifyWorldTransform", 36L);
                addConstant("SelectObject", 37L); addConstant("CreatePen", 38L); addConstant("CreateBrushIndirect", 39L); addConstant("DeleteObject", 40L);
                addConstant("AngleArc", 41L); addConstant("Ellipse", 42L); addConstant("Rectangle", 43L); addConstant("RoundRect", 44L);
                addConstant("Arc", 45L); addConstant("Chord", 46L); addConstant("Pie", 47L); addConstant("SelectPalette", 48L);
                addConstant("CreatePalette", 49L); addConstant("SetPaletteEntries", 50L); addConstant("ResizePalette", 51L); addConstant("RealizePalette", 52L);
                addConstant("ExtFloodFill", 53L); addConstant("LineTo", 54L); addConstant("ArcTo", 55L); addConstant("PolyDraw", 56L);
                addConstant("SetArcDirection", 57L); addConstant("SetMiterLimit", 58L); addConstant("BeginPath", 59L); addConstant("EndPath", 60L);
                addConstant("CloseFigure", 61L); addConstant("FillPath", 62L); addConstant("StrokeAndFillPath", 63L); addConstant("StrokePath", 64L);
                addConstant("FlattenPath", 65L); addConstant("WidenPath", 66L); addConstant("SelectClipPath", 67L); addConstant("AbortPath", 68L);
                // No name is registered for 69, nor for 107 and 117 further down, so those numbers
                // have no constant in this table.
                addConstant("Comment", 70L); addConstant("FillRgn", 71L); addConstant("FrameRgn", 72L); addConstant("InvertRgn", 73L);
                addConstant("PaintRgn", 74L); addConstant("ExtSelectClipRgn", 75L); addConstant("BitBlt", 76L); addConstant("StretchBlt", 77L);
                addConstant("MaskBlt", 78L); addConstant("PlgBlt", 79L); addConstant("SetDiBitsToDevice", 80L); addConstant("StretchDiBits", 81L);
                addConstant("ExtCreateFontIndirectW", 82L); addConstant("ExtTextOutA", 83L); addConstant("ExtTextOutW", 84L); addConstant("PolyBezier16", 85L);
                // From 85 to 92 the names repeat earlier drawing records with a 16 suffix, each
                // registered as its own value.
                addConstant("Polygon16", 86L); addConstant("Polyline16", 87L); addConstant("PolyBezierTo16", 88L); addConstant("PolyLineTo16", 89L);
                addConstant("PolyPolyline16", 90L); addConstant("PolyPolygon16", 91L); addConstant("PolyDraw16", 92L); addConstant("CreateMonoBrush", 93L);
                addConstant("CreateDibPatternBrushPt", 94L); addConstant("ExtCreatePen", 95L); addConstant("PolyTextOutA", 96L); addConstant("PolyTextOutW", 97L);
                addConstant("SetIcmMode", 98L); addConstant("CreateColorSpace", 99L); addConstant("SetColorSpace", 100L); addConstant("DeleteColorSpace", 101L);
                addConstant("GlsRecord", 102L); addConstant("GlsBoundedRecord", 103L); addConstant("PixelFormat", 104L); addConstant("DrawEscape", 105L);
                addConstant("ExtEscape", 106L); addConstant("SmallTextOut", 108L); addConstant("ForceUfiMapping", 109L); addConstant("NamedEscape", 110L);
                addConstant("ColorCorrectPalette", 111L); addConstant("SetIcmProfileA", 112L); addConstant("SetIcmProfileW", 113L); addConstant("AlphaBlend", 114L);
                addConstant("SetLayout", 115L); addConstant("TransparentBlt", 116L); addConstant("GradientFill", 118L); addConstant("SetLinkedUfis", 119L);
                // The table ends at 122; a record number above it has no name registered.
                addConstant("SetTextJustification", 120L); addConstant("ColorMatchToTargetW", 121L); addConstant("CreateColorSpaceW", 122L);
            }
        });
    }

    /**
     * Private so that the type exists only through its registration with EnumBase.
     */
    private EmfRecordType() {
    }
}
