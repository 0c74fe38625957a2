package com.aspose.slides.internal.imageutils;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Colour operations applied to the pixels of a bitmap.
 */
public final class ImageColorOps
{
    private ImageColorOps()
    {
    }

    /**
     * Gives every pixel whose colour is at least similarity percent alike to color's RGB the colour
     * itself, alpha included; a colour change to a transparent colour so clears those pixels. At
     * 99 each channel may differ by up to 2.
     */
    public static void applyColor(ArcPath bitmap, ArgbColor color, int similarity)
    {
        int tolerance = (100 - similarity) * 255 / 100;
        int r = color.getR() & 0xFF;
        int g = color.getG() & 0xFF;
        int b = color.getB() & 0xFF;
        for (int y = 0; y < bitmap.getHeight(); y++)
        {
            for (int x = 0; x < bitmap.getWidth(); x++)
            {
                ArgbColor pixel = bitmap.getPixel(x, y);
                if (Math.abs((pixel.getR() & 0xFF) - r) <= tolerance
                        && Math.abs((pixel.getG() & 0xFF) - g) <= tolerance
                        && Math.abs((pixel.getB() & 0xFF) - b) <= tolerance)
                {
                    bitmap.setPixel(x, y, color.copy());
                }
            }
        }
    }
}
