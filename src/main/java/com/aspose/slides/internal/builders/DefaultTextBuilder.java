package com.aspose.slides.internal.builders;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.intmap.PictureEntry;

/**
 * The picture collector of one content parser. Each picture takes its index from the build
 * context it shares with the path builder, so pictures and rendered shapes number in one sequence.
 */
public class DefaultTextBuilder implements TextBuilder {
    private final BuildContext context;
    private final List<PictureEntry> pictures = new List<PictureEntry>();

    public DefaultTextBuilder(BuildContext context) {
        this.context = context;
    }

    /**
     * The name is not kept; the entry holds the image itself.
     */
    @Override
    public void drawString(String name, RasterImage image, FloatRectangle bounds, float rotation, RasterImage mask,
                           boolean flipHorizontal, boolean flipVertical) {
        pictures.addItem(new PictureEntry(context.nextIndex(), image, mask, bounds, rotation, flipHorizontal,
                flipVertical));
    }

    /**
     * The live list, not a copy; reset empties it.
     */
    @Override
    public List<PictureEntry> getTextState() {
        return pictures;
    }

    /**
     * Clears the pictures only; the shared counter is reset by the build context's owner.
     */
    @Override
    public void reset() {
        pictures.clear();
    }
}
