/*
 * Merges a color image with a separate transparency image into one bitmap, taking each pixel's RGB
 * from the first and its alpha from the mask pixel's lowest byte; the two images are fixed at
 * construction and combine does all the work.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.ms.System.SystemMath;

public class ImageCombiner {
    private ArcPath paletteImage;
    private ArcPath transparencyImage;

    public ImageCombiner(ArcPath paletteImage, ArcPath transparencyImage) {
        this.paletteImage = paletteImage;
        this.transparencyImage = transparencyImage;
    }

    final public ArcPath combine(ValueList decode) {
        boolean invertTransparency = false;
        if (decode != null) {
            // A Decode array such as [1 0] has its first value above the second, so mask values
            // are inverted; [0 1] or no array keeps them as they are.
            invertTransparency = decode.getInt(0) > decode.getInt(1);
        }
        int width = paletteImage.getWidth();
        int height = paletteImage.getHeight();
        // Only the overlap of the two images is copied: a 100x80 color image with a 60x90 mask
        // fills columns 0-59 and rows 0-79 of the 100x80 output.
        int w = SystemMath.min(width, transparencyImage.getWidth());
        int h = SystemMath.min(height, transparencyImage.getHeight());

        ArcPath bitmap = new ArcPath(width, height, 2498570);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                ArgbColor srcColor = paletteImage.getPixel(x, y).toColor();
                ArgbColor mask = transparencyImage.getPixel(x, y).toColor();

                int color = srcColor.getArgb();
                int alpha = mask.getArgb();
                if (invertTransparency) {
                    alpha ^= -1;
                }

                // Shifting by 24 moves only the mask's lowest byte into alpha; inversion turns
                // that byte into 255 minus it. The color's own alpha bits are cleared before the OR.
                bitmap.setPixel(x, y, ArgbColor.fromArgb((color & 0x00FFFFFF) | (alpha << 24)).toColor().toColor());
            }
        }

        return bitmap;
    }
}
