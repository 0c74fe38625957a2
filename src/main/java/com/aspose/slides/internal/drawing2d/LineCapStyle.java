package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Pen line cap style.
 */
public final class LineCapStyle extends EnumBase {
    static {
        register(new PlainEnumInfo(LineCapStyle.class, Integer.class) {
            {
                // AnchorMask covers the high nibble: every anchored cap sets 0x10, so Square 0x01
                // and SquareAnchor 0x11 differ only in that bit. Custom 0xFF also sets all mask
                // bits.
                addConstant("AnchorMask", 0xF0L);
                addConstant("ArrowAnchor", 0x14L);
                addConstant("Custom", 0xFFL);
                addConstant("DiamondAnchor", 0x13L);
                addConstant("Flat", 0x00L);
                addConstant("NoAnchor", 0x10L);
                addConstant("Round", 0x02L);
                addConstant("RoundAnchor", 0x12L);
                addConstant("Square", 0x01L);
                addConstant("SquareAnchor", 0x11L);
                addConstant("Triangle", 0x03L);
            }
        });
    }

    /**
     * Maps square caps (plain or anchored) to Round and round caps (plain or
     * anchored) to Square; any other cap maps to Flat.
     */
    public static int swapCapKind(int capKind) {
        // Case labels are the raw values of Square/SquareAnchor and Round/RoundAnchor. Flat,
        // Triangle, the other anchors and unknown values all fall through to Flat.
        switch (capKind) {
        case 1:
        case 17:
            return 2;

        case 2:
        case 18:
            return 1;
        }

        return 0;
    }
}
