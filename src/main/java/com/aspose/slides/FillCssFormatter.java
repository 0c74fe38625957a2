package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Locale;
import javax.imageio.ImageIO;

/**
 * Writes an effective fill as CSS background declarations. A solid fill gives "background-color:
 * ...;", which callers turn into a text colour; a gradient, pattern or picture fill gives a
 * background image; no fill gives an empty string.
 */
class FillCssFormatter {
    static <T> String format(IFillFormatEffectiveData fill, TemplateContext<T> ctx) {
        if (fill == null)
            return "";
        switch (fill.getFillType()) {
            case FillType.Solid:
                return StringHelper.format("background-color: {0};",
                        ColorCssHelper.toCssColor(((FillFormatData) fill).getSolidColor()));
            case FillType.Gradient:
                return gradientCss(fill.getGradientFormat());
            case FillType.Pattern: {
                IPatternFormatEffectiveData pattern = fill.getPatternFormat();
                BufferedImage tile = pattern.getTileImage(pattern.getBackColor(), pattern.getForeColor());
                return StringHelper.format("background-image: url({0}); background-repeat: repeat;", pngDataUri(tile));
            }
            case FillType.Picture: {
                IPictureFillFormatEffectiveData pictureFill = fill.getPictureFillFormat();
                if (pictureFill == null || pictureFill.getPicture() == null || pictureFill.getPicture().getImage() == null)
                    return "";
                String url = imageUrl(pictureFill.getPicture().getImage(), ctx);
                return url == null ? "" : StringHelper.format("background-image: url({0}); background-size: 100% 100%;", url);
            }
            default:
                return "";
        }
    }

    /**
     * A linear gradient turns the DrawingML angle (clockwise from left to right) into the CSS one
     * (clockwise from bottom to top) by adding 90 degrees; the other shapes give a radial gradient
     * from the centre. Stops are written at their position in percent.
     */
    private static String gradientCss(IGradientFormatEffectiveData gradient) {
        StringBuilder stops = new StringBuilder();
        IGradientStopCollectionEffectiveData collection = gradient.getGradientStops();
        for (int i = 0; i < collection.size(); i++) {
            GradientStopEffectiveData stop = (GradientStopEffectiveData) collection.get_Item(i);
            stops.append(", ").append(ColorCssHelper.toCssColor(stop.getColorValue()))
                    .append(String.format(Locale.ROOT, " %.1f%%", stop.getPosition() * 100f));
        }
        // Gradient shape 0 is linear; 1 (rectangle), 2 (radial) and 3 (path) spread from the centre.
        if (gradient.getGradientShape() == 0) {
            float angle = (gradient.getLinearGradientAngle() + 90f) % 360f;
            return String.format(Locale.ROOT, "background: linear-gradient(%.1fdeg%s);", angle, stops);
        }
        return String.format(Locale.ROOT, "background: radial-gradient(circle%s);", stops);
    }

    /**
     * With the "embedImages" global the picture is written into the page as a data URI; otherwise
     * the path of the output file bound to it, relative to the slides path, or null when none is.
     */
    private static <T> String imageUrl(IPPImage image, TemplateContext<T> ctx) {
        if ((Boolean) ctx.getGlobal().get("embedImages"))
            return StringHelper.concat4("'data:", image.getContentType(), ";base64, ",
                    StringHelper.concat(Base64.getEncoder().encodeToString(image.getBinaryData()), "'"));
        String path = ctx.getOutput().getResourcePath(image);
        return path == null ? null : TemplateShapeHelper.resolvePath(path, (String) ctx.getGlobal().get("slidesPath"));
    }

    private static String pngDataUri(BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage());
        }
        return StringHelper.concat("'data:image/png;base64, ", Base64.getEncoder().encodeToString(png.toByteArray()), "'");
    }
}
