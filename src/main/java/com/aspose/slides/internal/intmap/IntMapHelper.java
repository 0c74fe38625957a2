package com.aspose.slides.internal.intmap;

/**
 * Maps the integer line style values of a page's graphics state to the codes the pen uses.
 */
public final class IntMapHelper {
    private IntMapHelper() {
    }

    /**
     * A PDF line cap (0 butt, 1 round, 2 projecting square) as the pen's cap (0 flat, 2 round,
     * 1 square). Any other value gives 0, the butt cap a page starts with.
     */
    public static int getLineCapName(int lineCap) {
        switch (lineCap) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * A PDF line join (0 miter, 1 round, 2 bevel) as the pen's join (0 miter, 2 round, 1 bevel).
     * Any other value gives 0, the miter join a page starts with.
     */
    public static int getLineJoinName(int lineJoin) {
        switch (lineJoin) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * The font size of an ExtGState /Font entry. A missing entry, or one whose size is not
     * positive, gives defaultSize.
     */
    public static float getFontSize(com.aspose.slides.internal.pdfobjects.GraphicsStateEntry.FontEntry fontEntry,
            float defaultSize) {
        if (fontEntry == null || fontEntry.getSize() <= 0f) {
            return defaultSize;
        }
        return fontEntry.getSize();
    }
}
