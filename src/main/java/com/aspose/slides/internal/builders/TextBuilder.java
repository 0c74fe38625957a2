package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.intmap.PictureEntry;

/**
 * Collects the images a page content stream draws. The XObject operator hands each drawn image to
 * it; the parser reads the collected pictures once the whole stream has run.
 */
public interface TextBuilder {
    /**
     * Adds the image drawn under the XObject name as the page's next drawn object.
     *
     * @param name           the XObject name the image was drawn under
     * @param image          the image
     * @param bounds         where the image lands on the page
     * @param rotation       rotation in degrees
     * @param mask           the mask drawn with the image, or null
     * @param flipHorizontal whether the image is mirrored horizontally
     * @param flipVertical   whether the image is mirrored vertically
     */
    void drawString(String name, RasterImage image, FloatRectangle bounds, float rotation, RasterImage mask,
                    boolean flipHorizontal, boolean flipVertical);

    /**
     * The pictures drawn since the last reset, in drawing order.
     */
    List<PictureEntry> getTextState();

    /**
     * Starts a new page: no pictures.
     */
    void reset();
}
