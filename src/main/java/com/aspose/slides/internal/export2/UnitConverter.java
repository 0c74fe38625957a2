package com.aspose.slides.internal.export2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Converts values for the XAML writers: numbers to double and brush wrap modes to XAML tile
 * mode names.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static double toDouble(int value) {
        return value;
    }

    /**
     * The XAML TileMode name of a WrapMode value: Tile (0) gives "Tile", TileFlipX (1) "FlipX",
     * TileFlipY (2) "FlipY", TileFlipXY (3) "FlipXY" and Clamp (4) "None".
     */
    public static String toTileMode(int wrapMode) {
        switch (wrapMode) {
            case 0:
                return "Tile";
            case 1:
                return "FlipX";
            case 2:
                return "FlipY";
            case 3:
                return "FlipXY";
            case 4:
                return "None";
            default:
                throw new ArgumentOutOfRangeException("wrapMode");
        }
    }
}
