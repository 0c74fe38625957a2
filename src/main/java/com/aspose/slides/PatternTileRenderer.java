/*
 * Turns an effective pattern fill into an image fill for ODP output. It rasterises the pattern's
 * resolved back and fore colours into a tile with PatternEffectiveData.buildTileImage and adds
 * that tile to the presentation's images. It then lets the serialization context apply the image
 * to the fill.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class PatternTileRenderer
 {
    public static void render
    (
        IPatternFormatEffectiveData patternFormat,
        PictureFillFormatSerializationContext fillFormatContext,
        OdpSerializationContext context
    )
    {
        if (patternFormat == null)
         {
            throw new ArgumentNullException("patternFormat");
        }

        if (fillFormatContext == null)
         {
            throw new ArgumentNullException("fillFormatContext");
        }

        fillFormatContext.setFillTransparency(2);
        // 0 only when both resolved colours have alpha 255. For example, a back alpha of 128 gives
        // 1, which selects 0x26200A instead of 0x21808 for the tile.
        int hasTransparency = (((PatternEffectiveData)patternFormat).getBackColorValue().alpha() & 0xFF) >= 255 &&
                                         (((PatternEffectiveData)patternFormat).getForeColorValue().alpha() & 0xFF) >= 255
            ? 0 
            : 1;
        context.applyImageFill(fillFormatContext, context.getPresentation().getImages().addImage(
            (PatternEffectiveData.buildTileImage(
                hasTransparency != 0 ? 0x26200A : 0x21808,
                patternFormat.getPatternStyle(),
                ((PatternEffectiveData)patternFormat).getBackColorValue().toColor(),
                ((PatternEffectiveData)patternFormat).getForeColorValue().toColor())
                ))
        );
    }
}
