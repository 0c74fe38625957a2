package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.delegates.Func2;
import com.aspose.slides.internal.drawing2.ArcPath;

import java.awt.image.BufferedImage;

/**
 * Combines two images of the same size pixel by pixel.
 */
public final class PixelBlender {
    private PixelBlender() {
    }

    /**
     * Replaces each ARGB pixel of target by blend(target pixel, pixel of source at the same place).
     */
    public static void blendPixels(ArcPath target, ArcPath source, Func2<Integer, Integer, Integer> blend) {
        BufferedImage first = target.getBitmap();
        BufferedImage second = source.getBitmap();
        int width = first.getWidth();
        int height = first.getHeight();
        if (second.getWidth() != width || second.getHeight() != height) {
            throw new ArgumentException("The images to blend must have the same size.");
        }
        int[] firstRow = new int[width];
        int[] secondRow = new int[width];
        for (int y = 0; y < height; y++) {
            first.getRGB(0, y, width, 1, firstRow, 0, width);
            second.getRGB(0, y, width, 1, secondRow, 0, width);
            for (int x = 0; x < width; x++) {
                firstRow[x] = blend.invoke(firstRow[x], secondRow[x]);
            }
            first.setRGB(0, y, width, 1, firstRow, 0, width);
        }
    }
}
