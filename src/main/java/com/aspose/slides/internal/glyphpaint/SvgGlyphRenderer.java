/*
 * Draws an SVG image element onto the renderer's canvas. render measures the element's box and
 * loads its bytes, then takes one of two paths: SVG data is parsed as a nested document and
 * rasterized at the box size, and other data is read directly as a raster image. Both paths end in
 * drawStream, which fits the image into the box using preserveAspectRatio and scales its alpha by
 * the element's opacity. drawStream saves the canvas pixel-offset mode and clip region first and
 * reapplies them in a finally block, so those changes don't carry over into later drawing.
 */
package com.aspose.slides.internal.glyphpaint;

import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry5.SvgDocumentLoader;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.ImageFrame;
import com.aspose.slides.internal.imaging3.ColorMatrix;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.svgstructure.SvgImageElement;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.svg3.SvgDocument;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class SvgGlyphRenderer {
    /**
     * Paints an image element into its measured box, as render does.
     */
    public static void renderImage(SvgTreeRenderer renderer, SvgImageElement image, SizeF visualViewport) {
        render(renderer, image, visualViewport);
    }

    /**
     * Draws nothing when the measured box is empty or no bytes could be loaded; in either branch,
     * every stream opened here is disposed in a finally block even if parsing or rendering throws.
     */
    public static void render(SvgTreeRenderer renderer, SvgImageElement glyph, SizeF visualViewport) {
        FloatRectangle bbox = glyph.computeBounds(renderer.getResources(), visualViewport.copy()).copy();
        if (bbox.isEmpty())
            return;
        // A null result means the image source gave no data, which is not an error here; the
        // element is simply skipped.
        byte[] data = glyph.loadImageData(renderer.getOptions());
        if (data == null)
            return;
        if (glyph.isSvgImage()) {
            {
                MemoryStream stream = new MemoryStream(data);
                try {
                    {
                        // The whole byte array is read back as text with the default encoding,
                        // because the document loader below takes a string rather than bytes.
                        PeekableReader reader = new PeekableReader(stream, Encoding2.getDefaultEncoding());
                        try {
                            {
                                // The data is an SVG document: load it and rasterize it at the box size
                                String text = reader.readString();
                                SvgDocumentLoader loader = new SvgDocumentLoader(renderer.getOptions(),
                                        renderer.getLoader());
                                // The parsed root is edited below before rendering, and
                                // renderToStream receives both the original text and this modified
                                // document.
                                SvgDocument svgData = loader.parseDocument(text);
                                SvgRootElement attr = svgData.getRoot();
                                // Forces the document's viewport to fill the box, at zero offsets,
                                // whatever the document specified.
                                attr.setWidth(Length.percent(100));
                                attr.setHeight(Length.percent(100));
                                attr.setX(Length.unitless(0));
                                attr.setY(Length.unitless(0));
                                // The image's own preserveAspectRatio replaces the document's, whose
                                // clip and overflow are ignored then.
                                if (glyph.attributes.hasAttribute("preserveAspectRatio")) {
                                    attr.attributes.removeAttribute("clip");
                                    attr.attributes.removeAttribute("overflow");
                                    attr.setPreserveAspectRatio(glyph.getPreserveAspectRatio());
                                }
                                // The box width and height, converted to integers, become the
                                // pixel size of the nested rendering, so the raster already
                                // matches the destination box that drawStream fits it into.
                                RasterImageSaver img = RasterImageSaver
                                        .fromStream(loader.renderToStream(text, svgData,
                                                TypeCasts.toInt32(bbox.getWidth(), 13),
                                                TypeCasts.toInt32(bbox.getHeight(), 13)));
                                drawStream(img, renderer, glyph, bbox);
                            }
                        } finally {
                            if (reader != null)
                                reader.dispose();
                        }
                    }
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            }
        } else {
            {
                // Non-SVG data is decoded straight from the bytes as a raster image, with no
                // sizing step.
                MemoryStream stream = new MemoryStream(data);
                try {
                    RasterImageSaver img = RasterImageSaver.fromStream(stream);
                    drawStream(img, renderer, glyph, bbox);
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            }
        }
    }

    /**
     * Shared by both branches of render; img must already be decoded, since its pixel size defines
     * the source rectangle.
     */
    private static void drawStream(RasterImageSaver img, SvgTreeRenderer renderer, SvgImageElement glyph,
            FloatRectangle bbox) {
        // The source rectangle covers the whole image in its own pixel units, starting at the
        // origin.
        FloatRectangle imgBox = new FloatRectangle(0, 0, img.getWidth(), img.getHeight());
        // preserveAspectRatio maps the image rectangle into the element's box, and the result is
        // the rectangle the whole image is drawn into.
        FloatRectangle destBox = StyleParser.transformRect(glyph.getPreserveAspectRatio(), imgBox.copy(), bbox.copy()).copy();
        CompositeShape bounds = new CompositeShape();
        bounds.setBounds(bbox.copy());
        // The current clip and pixel-offset mode are saved before anything is changed, so the
        // finally block can put them back even if drawing fails.
        PathSegmentList prevPath = renderer.getCanvas().getClipRegion();
        int renderMode = renderer.getCanvas().getPixelOffsetMode();
        try {
            renderer.getCanvas().setPixelOffsetMode(3);
            renderer.getCanvas().setTextRenderingHint(bbox.copy(), 1);
            // Scale only alpha by the image's opacity
            float scale = glyph.getOpacity();
            ImageFrame attr = new ImageFrame();
            // All rows are identity except the alpha row, so colour channels pass through
            // unchanged; with opacity 0.5, a pixel with alpha 200 is drawn with alpha 100.
            attr.addFrame(new ColorMatrix(new float[][] { { 1, 0, 0, 0, 0 }, { 0, 1, 0, 0, 0 },
                    { 0, 0, 1, 0, 0 }, { 0, 0, 0, scale, 0 }, { 0, 0, 0, 0, 1 } }));
            // Each coordinate is rounded to a whole pixel separately; for example, x 10.4 becomes
            // 10 and width 99.6 becomes 100.
            IntRectangle destBoxInt = new IntRectangle(
                    TypeCasts.toInt32(Double.valueOf(SystemMath.round(destBox.getX())), 14),
                    TypeCasts.toInt32(Double.valueOf(SystemMath.round(destBox.getY())), 14),
                    TypeCasts.toInt32(Double.valueOf(SystemMath.round(destBox.getWidth())), 14),
                    TypeCasts.toInt32(Double.valueOf(SystemMath.round(destBox.getHeight())), 14));
            // The full source image, from (0, 0) to its width and height, is drawn into the
            // rounded destination rectangle using the alpha-scaling attributes.
            renderer.getCanvas().drawImage(new BitmapImage(img), destBoxInt.copy(), 0, 0, imgBox.getWidth(),
                    imgBox.getHeight(), 2, attr);
        } finally {
            renderer.getCanvas().setPixelOffsetMode(renderMode);
            // Reapplies the clip region saved before drawing.
            renderer.getCanvas().intersectClip(prevPath, 0);
        }
    }
}
