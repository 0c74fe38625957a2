package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Writes an effective fill as ODF draw:fill attributes (ODF 1.2, 20.127) on graphic properties or
 * on drawing-page properties. Codes of draw:fill: 1 none, 2 solid, 3 bitmap, 4 gradient; of
 * style:repeat: 2 repeat, 3 stretch.
 */
class FillFormatWriter {
    private FillFormatWriter() {
    }

    /**
     * An undefined fill (-1) and a group fill (5) write nothing, so the style inherits the fill.
     * A pattern has no hatch of the same look in ODF, so its tile is written as a repeated bitmap.
     */
    public static void writeFill(IFillFormatEffectiveData fillFormat, PictureFillFormatSerializationContext fillContext, OdpSerializationContext context) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (fillContext == null)
            throw new ArgumentNullException("fillContext");

        switch (fillFormat.getFillType()) {
            case 0:
                fillContext.setFillOffsetY(1);
                break;
            case 1: {
                ArgbColor color = ((FillFormatData) fillFormat).getSolidColor();
                fillContext.setFillOffsetY(2);
                fillContext.setFillBlendMode(OdpHelpers.formatColor(color));
                int alpha = color.getA() & 0xff;
                if (alpha != 255)
                    fillContext.setFillRelativePosition(OdpHelpers.formatPercent(alpha * 100.0 / 255.0));
                break;
            }
            case 2:
                GradientFormatApplier.applyGradientFormat(fillFormat.getGradientFormat(), fillContext, context);
                break;
            case 3:
                writePatternFill(fillFormat.getPatternFormat(), fillContext, context);
                break;
            case 4: {
                IPictureFillFormatEffectiveData pictureFill = fillFormat.getPictureFillFormat();
                if (pictureFill.getPicture() == null || pictureFill.getPicture().getImage() == null) {
                    fillContext.setFillOffsetY(1);
                    break;
                }
                fillContext.setFillOffsetY(3);
                // PictureFillMode: 0 tile, 1 stretch.
                fillContext.setFillTransparency(pictureFill.getPictureFillMode() == 0 ? 2 : 3);
                context.applyImageFill(fillContext, pictureFill.getPicture().getImage());
                break;
            }
            default:
                break;
        }
    }

    private static void writePatternFill(IPatternFormatEffectiveData pattern, PictureFillFormatSerializationContext fillContext, OdpSerializationContext context) {
        java.awt.image.BufferedImage tile = pattern.getTileImage(pattern.getBackColor(), pattern.getForeColor());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(tile, "png", png);
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.InvalidOperationException(e.getMessage(), e);
        }
        fillContext.setFillOffsetY(3);
        fillContext.setFillTransparency(2);
        ImageCollection images = context.getPresentation().getImages();
        context.applyImageFill(fillContext, images.addImage(png.toByteArray()));
    }
}
