/*
 * Turns extracted page content into slide shapes through static helpers that keep no shared state.
 * addTextBox places an auto shape with zero line width near a text line's bounds and fills it with
 * one paragraph holding one portion per font info. addPicture re-decodes a picture entry's raster
 * image, rebuilds its alpha from a sub-image through convertPixels when one exists, and adds a
 * picture frame carrying the entry's flips and rotation. addRenderedPicture rasterizes shape data
 * into a transparent ARGB bitmap, filling through applyBrush and then stroking through applyPen,
 * and adds the result as a picture. Streams, bitmaps, canvases, brushes and pens created along the
 * way are disposed in finally blocks.
 */
package com.aspose.slides;

class SlideShapeConverter {
    /**
     * Sizes the box from the line bounds, adds it to the slide, then replaces its text with a
     * single paragraph built from the line's font infos.
     */
    public static void addTextBox(ISlide slide, com.aspose.slides.internal.intmap.TextLine line) {
        // Width grows by 28.8, height by 3.6 twice, and about 5.4 plus the height is subtracted
        // from Y; bounds x=100, y=200, w=50, h=10 give left 96.04, top 184.6, width 78.8, height
        // 17.2.
        float y = line.getBounds().getY() - line.getBounds().getHeight() - 5.3999996f;
        float width = line.getBounds().getWidth() + 28.8f;
        float height = line.getBounds().getHeight() + 3.6f + 3.6f;
        // Only a negative padded size stops it, that is a bounds width below -28.8 or height below
        // -7.2; zero-size bounds still produce a box.
        if (width < 0 || height < 0) {
            return;
        }

        IAutoShape shape = slide.getShapes()
                .addAutoShape(5, line.getBounds().getX() - 3.96f, y, width, height);
        shape.getFillFormat().setFillType((byte) 0);
        shape.getLineFormat().getFillFormat().setFillType((byte) 0);
        shape.getLineFormat().setWidth(0);
        // 3.5999999046325684 is the float 3.6f widened to double, so these margins equal the 3.6
        // added twice to the height above.
        shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.5999999046325684);
        shape.getTextFrame().getTextFrameFormat().setMarginTop(3.5999999046325684);
        shape.getTextFrame().getTextFrameFormat().setMarginRight(3.5999999046325684);
        shape.getTextFrame().getTextFrameFormat().setMarginLeft(3.5999999046325684);
        Paragraph paragraph = new Paragraph();
        // Clearing first means the paragraph holds only the portions built from the font infos, in
        // their order; an empty font-info list leaves it with none.
        paragraph.getPortions().clear();
        paragraph.getParagraphFormat().setMarginLeft(0);
        paragraph.getParagraphFormat().setMarginRight(0);
        for (com.aspose.slides.internal.intmap.FontInfo fontInfo : line.getFontInfos()) {
            IPortion portion = createPortion(fontInfo);
            paragraph.getPortions().add(portion);
        }
        // Clearing before adding leaves the new shape's text frame with exactly this one
        // paragraph.
        shape.getTextFrame().getParagraphs().clear();
        shape.getTextFrame().getParagraphs().add(paragraph);
    }

    /**
     * Builds one run from getFontName, with its Latin font named by getFamilyName and its height
     * taken from getWeight. The flags map one to one: isItalic to strikethrough type 1, isBold to
     * underline type 2, isHeavy to bold and isSlanted to italic, each 0 when false.
     */
    private static IPortion createPortion(com.aspose.slides.internal.intmap.FontInfo fontInfo) {
        IPortion portion = new Portion(fontInfo.getFontName());
        portion.getPortionFormat().setLatinFont(new FontData(fontInfo.getFamilyName()));
        portion.getPortionFormat().setFontHeight(fontInfo.getWeight());
        portion.getPortionFormat().setStrikethroughType(fontInfo.isItalic() ? (byte) 1 : (byte) 0);
        portion.getPortionFormat().setFontUnderline(fontInfo.isBold() ? (byte) 2 : (byte) 0);
        portion.getPortionFormat().setFontBold(fontInfo.isHeavy() ? (byte) 1 : (byte) 0);
        portion.getPortionFormat().setFontItalic(fontInfo.isSlanted() ? (byte) 1 : (byte) 0);
        // Fill type 1 is set before the color is written; the cast needs the solid fill color to
        // be a ColorFormatImpl, otherwise a ClassCastException is thrown.
        portion.getPortionFormat().getFillFormat().setFillType((byte) 1);
        ((ColorFormatImpl) portion.getPortionFormat().getFillFormat().getSolidFillColor())
                .setColor(fontInfo.getFirstTransform().toArgbColor());
        return portion;
    }

    /**
     * Encodes the entry's raster image into a memory stream and decodes those bytes back into a
     * bitmap, which is added to the presentation's images either as is or with alpha rebuilt from
     * the sub-image; an entry that writes no bytes adds nothing.
     */
    public static void addPicture(ISlide slide, com.aspose.slides.internal.intmap.PictureEntry img) {
        com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            img.getRasterImage().writeTo(memoryStream);
            memoryStream.flush();
            byte[] imgBytes = memoryStream.toArray();
            // The empty check runs after toArray, so a zero-length write returns before any bitmap
            // or frame is created, and the finally still disposes the stream.
            if (memoryStream.getLength() <= 0) {
                return;
            }

            com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream(
                    imgBytes);
            try {
                com.aspose.slides.internal.drawing2.ArcPath bitmap = new com.aspose.slides.internal.drawing2.ArcPath(
                        ms);
                try {
                    IPPImage ppImage;
                    // With a sub-image, convertPixels builds a new bitmap whose alpha comes from
                    // the sub-image's bytes, and addRenderedPicture0 adds that instead of the
                    // decoded bitmap.
                    com.aspose.slides.internal.codecs.RasterImage inImg = img.getRasterImage().getSubImage();
                    if (inImg != null) {
                        ppImage = addRenderedPicture0(slide, inImg, bitmap);
                    } else {
                        ppImage = ((ImageCollection) slide.getPresentation().getImages()).addImage(bitmap);
                    }

                    // cropRect is a copy, so later writes to it leave the entry's own picture
                    // bounds untouched.
                    com.aspose.slides.internal.drawing2.FloatRectangle cropRect = img.getPictureBounds().copy();
                    if (img.getMask() != null) {
                    }

                    if (com.aspose.slides.internal.xmlnames.TypeCasts
                            .toInt32(com.aspose.slides.ms.System.SystemMath.round(img.getRotation()), 14) != 0) {
                        img.getPictureBounds().copyTo(cropRect);
                    }

                    // The frame is added at cropRect and then given a ShapeFrame with the same
                    // rectangle, the flip flags (1 when set, else 0) and the unrounded rotation.
                    IPictureFrame pictureFrame = slide.getShapes().addPictureFrame(5, cropRect.getX(),
                            cropRect.getY(), cropRect.getWidth(), cropRect.getHeight(), ppImage);
                    pictureFrame.setFrame(new ShapeFrame(cropRect.getX(), cropRect.getY(), cropRect.getWidth(),
                            cropRect.getHeight(),
                            img.isFlipHorizontal() ? (byte) 1 : (byte) 0, img.isFlipVertical() ? (byte) 1 : (byte) 0,
                            img.getRotation()));
                    // Each crop is the gap between the picture bounds and cropRect on that side as
                    // a percentage of the bounds height or width; bounds top 0 and height 200 with
                    // cropRect top 20 would give a top crop of 10.
                    pictureFrame.getPictureFormat()
                            .setCropBottom(((img.getPictureBounds().getBottom() - cropRect.getBottom())
                                    / img.getPictureBounds().getHeight()) * 100);
                    pictureFrame.getPictureFormat()
                            .setCropTop(
                                    ((cropRect.getTop() - img.getPictureBounds().getTop())
                                            / img.getPictureBounds().getHeight()) * 100);
                    pictureFrame.getPictureFormat()
                            .setCropRight(((img.getPictureBounds().getRight() - cropRect.getRight())
                                    / img.getPictureBounds().getWidth()) * 100);
                    pictureFrame.getPictureFormat()
                            .setCropLeft(((cropRect.getLeft() - img.getPictureBounds().getLeft()) / img
                                    .getPictureBounds().getWidth()) * 100);
                } finally {
                    // Disposal runs innermost first, the decoded bitmap, then the byte-array
                    // stream, then the encoding stream, on normal return and on exception alike.
                    if (bitmap != null) {
                        bitmap.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    /**
     * Rasterizes the shape data into a bitmap one pixel larger than its bounds in each direction
     * and places it on the slide at the bounds origin as a picture frame.
     */
    public static void addRenderedPicture(ISlide slide, com.aspose.slides.internal.intmap.ShapeData data) {
        // Because && binds tighter than ||, this skips hidden data and data with a fill alpha of 0
        // and no stroke; a transparent fill with a stroke is still drawn, and unfilled, unstroked
        // data still yields a fully transparent picture.
        if (data.isHidden() || (data.isFilled() && (data.getFill().getAlpha() & 0xFF) == 0)
                && !data.isStroked()) {
            return;
        }

        // The extra pixel goes into both the bitmap size and the frame size, so they stay in step;
        // bounds of 40 by 20 give a 41 by 21 bitmap and a 41 by 21 frame.
        int pad = 1;
        com.aspose.slides.internal.drawing2.FloatRectangle bounds = data.getSourceShape().getBounds()
                .copy();
        com.aspose.slides.internal.drawing2.ArcPath bitmap = new com.aspose.slides.internal.drawing2.ArcPath(
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getWidth(), 13) + pad,
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getHeight(), 13) + pad, 2498570); // 32 bpp ARGB
        try {
            com.aspose.slides.internal.drawing2.Canvas graphics = com.aspose.slides.internal.drawing2.Canvas
                    .create(bitmap);
            try {
                configureGraphics(graphics);
                // The matrix is built from the negated bounds origin and handed to the data before
                // drawing, matching the bitmap being placed at that origin on the slide.
                com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
                transform.translate2(-bounds.getX(), -bounds.getY());
                data.applyTransform(transform);

                // Fill is drawn before the stroke, so the outline lies on top of the filled
                // interior.
                if (data.isFilled()) {
                    applyBrush(data, graphics, data.getSourceShape());
                }

                if (data.isStroked()) {
                    applyPen(data, graphics, data.getSourceShape());
                }

                // The picture frame uses the unrounded bounds origin with the padded size.
                IPPImage ppImage = ((ImageCollection) slide.getPresentation().getImages()).addImage(bitmap);
                slide.getShapes().addPictureFrame(5, bounds.getX(), bounds.getY(), bounds.getWidth() + pad,
                        bounds.getHeight() + pad, ppImage);
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    /**
     * Converts the decoded bitmap with the sub-image, adds the result to the presentation's images
     * and disposes the converted bitmap once addImage returns; the caller still owns and disposes
     * bitmap.
     */
    private static IPPImage addRenderedPicture0(ISlide slide,
                                                com.aspose.slides.internal.codecs.RasterImage inImg,
                                                com.aspose.slides.internal.drawing2.ArcPath bitmap) {
        com.aspose.slides.internal.drawing2.ArcPath scanClearedBitmap = convertPixels(inImg, bitmap);
        try {
            return ((ImageCollection) slide.getPresentation().getImages()).addImage(scanClearedBitmap);
        } finally {
            if (scanClearedBitmap != null) {
                scanClearedBitmap.dispose();
            }
        }
    }

    /**
     * Returns a new 32 bpp ARGB bitmap the size of bitmap that copies its RGB and takes alpha from
     * the sub-image's bytes, one byte per pixel in row-major order. Only the first getOptionalInt
     * columns and getIntProperty rows are written, and the byte array must hold at least width
     * times height entries or indexing throws.
     */
    private static com.aspose.slides.internal.drawing2.ArcPath convertPixels(
            com.aspose.slides.internal.codecs.RasterImage inImg, com.aspose.slides.internal.drawing2.ArcPath bitmap) {
        int width = inImg.getOptionalInt();
        int height = inImg.getIntProperty();
        byte[] pixels = inImg.getWrappedColorSpace().getBytes();
        // A Decode array whose first value is above the second, such as [1 0], inverts the mask
        // samples, as ImageCombiner reads it.
        com.aspose.slides.internal.pdf.ValueList decode = inImg.getDecodeArray();
        boolean invert = decode != null && decode.getInt(0) > decode.getInt(1);

        // 32 bpp ARGB
        com.aspose.slides.internal.drawing2.ArcPath scanClearedBitmap = new com.aspose.slides.internal.drawing2.ArcPath(
                bitmap.getWidth(), bitmap.getHeight(), 2498570);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                com.aspose.slides.internal.drawing2.ArgbColor color = bitmap.getPixel(x, y).toArgbColor();
                // & 0xFF turns each signed byte into 0 to 255, so a mask byte of -1 gives alpha
                // 255; index x + y * width reads rows of width bytes, so (2, 1) in a width-4 mask
                // reads byte 6.
                color = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(pixels[x + y * width] & 0xFF,
                        color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF).toArgbColor();
                // An inverted decode flips the alpha, so a mask value of 64 becomes 191 while the
                // RGB stays.
                if (invert) {
                    color = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(255 - (color.getAlpha() & 0xFF), color);
                }
                scanClearedBitmap.setPixel(x, y, color.toArgbColor());
            }
        }

        return scanClearedBitmap;
    }

    /**
     * Picks one paint by priority: path data, then geometry, then an image source, and the solid
     * fill color otherwise; the paint fills path on the canvas and is disposed afterwards.
     */
    private static void applyBrush(com.aspose.slides.internal.intmap.ShapeData data,
                                   com.aspose.slides.internal.drawing2.Canvas graphics,
                                   com.aspose.slides.internal.drawing2d.CompositeShape path) {

        com.aspose.slides.internal.drawing2.TransformablePaint transformablePaint;
        // The gradient is sized from the path data's bounds width and size height, starts with the
        // default color at both ends, and gets a new PathData holding the source segments and
        // weights.
        if (data.getPathData() != null) {
            com.aspose.slides.internal.drawing2d.PathData pathData = new com.aspose.slides.internal.drawing2d.PathData();
            pathData.setSegments(data.getPathData().getSegments());
            pathData.setWeights(data.getPathData().getWeights());
            com.aspose.slides.internal.graphics.LinearGradientBrush gradientBrush = new com.aspose.slides.internal.graphics.LinearGradientBrush(
                    data.getPathData().getBounds().getWidth(), data.getPathData().getSize().getHeight(),
                    com.aspose.slides.internal.drawing2.ArgbColor.getDefaultColor().toArgbColor(),
                    com.aspose.slides.internal.drawing2.ArgbColor.getDefaultColor().toArgbColor());
            gradientBrush.setPathData(pathData);
            transformablePaint = gradientBrush;
        } else if (data.getGeometry() != null) {
            transformablePaint = buildPath(data);
        } else if (data.getImageSource() != null) {
            transformablePaint = renderImage(data);
        } else {
            transformablePaint = new com.aspose.slides.internal.drawing2.SolidBrush(data.getFill().toArgbColor());
        }

        try {
            graphics.drawPaint(transformablePaint, path);
        } finally {
            if (transformablePaint != null) {
                transformablePaint.dispose();
            }
        }
    }

    // building gradient fill
    private static com.aspose.slides.internal.drawing2d.PathGradientBrush buildPath(com.aspose.slides.internal.intmap.ShapeData data) {
        // The ellipse is centred on the geometry bounds' left and top with the given radius; left
        // 50, top 40 and radius 10 give the box (40, 30, 20, 20).
        com.aspose.slides.internal.drawing2d.CompositeShape shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
        try {
            float cx = data.getGeometry().getBounds().getLeft();
            float cy = data.getGeometry().getBounds().getTop();
            float r = data.getGeometry().getRadius();
            shape.addEllipse(cx - r, cy - r, 2 * r, 2 * r);
            // Allocates an ArgbColor array with one slot per geometry segment; it becomes the
            // segment list of the brush's path data.
            com.aspose.slides.internal.drawing2.ArgbColor[] segments = ((com.aspose.slides.internal.drawing2.ArgbColor[]) com.aspose.slides.ms.System.SystemArray2.unwrap(
                    com.aspose.slides.ms.System.SystemArray2.newArray(
                            com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(com.aspose.slides.internal.drawing2.ArgbColor.class), data.getGeometry().getSegments().length)));
            // the segments are stored in reverse order
            for (int i = 0; i < data.getGeometry().getSegments().length; i++) {
                int k = data.getGeometry().getSegments().length - 1 - i;
                data.getGeometry().getSegments()[k].setFrom(segments[i]);
            }

            com.aspose.slides.internal.drawing2d.PathData pd = new com.aspose.slides.internal.drawing2d.PathData();
            pd.setSegments(segments);
            pd.setWeights(data.getGeometry().getWeights());
            // The brush is built around the ellipse and then given the geometry's factors and the
            // path data with its weights.
            com.aspose.slides.internal.drawing2d.PathGradientBrush gb = new com.aspose.slides.internal.drawing2d.PathGradientBrush(shape);
            gb.setFactors(data.getGeometry().getSegmentInfo().getFactors());
            gb.setPath(pd);
            return gb;
        } finally {
            if (shape != null) {
                shape.dispose();
            }
        }
    }

    /**
     * Builds a texture brush from the data's image source, scaled to the whole-pixel size of the
     * source shape bounds, and returns null when the source writes no bytes.
     */
    private static com.aspose.slides.internal.drawing2.TextureBrush renderImage(
            com.aspose.slides.internal.intmap.ShapeData data) {
        com.aspose.slides.internal.drawing2.TextureBrush texture = null;
        com.aspose.slides.internal.drawing2.FloatRectangle bounds = data.getSourceShape().getBounds()
                .copy();
        // The size is copied for each drawBitmap call, so drawBitmap's in-place change of zero
        // dimensions to one does not reach this local value.
        com.aspose.slides.internal.drawing2.Size size = new com.aspose.slides.internal.drawing2.Size(
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getWidth(), 13),
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(bounds.getHeight(), 13));

        com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            data.getImageSource().writeTo(memoryStream);
            memoryStream.flush();

            byte[] imgBytes = memoryStream.toArray();
            if (memoryStream.getLength() <= 0) {
                return texture;
            }

            com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream(
                    imgBytes);
            try {
                com.aspose.slides.internal.drawing2.ArcPath bitmap = new com.aspose.slides.internal.drawing2.ArcPath(
                        ms);
                try {
                    com.aspose.slides.internal.codecs.RasterImage inImg = data.getImageSource().getSubImage();
                    // As in addPicture, a sub-image means alpha is rebuilt through convertPixels;
                    // the converted bitmap is disposed once drawBitmap returns.
                    if (inImg != null) {
                        com.aspose.slides.internal.drawing2.ArcPath scanClearedBitmap = convertPixels(inImg, bitmap);
                        try {
                            texture = drawBitmap(scanClearedBitmap, size.copySize());
                        } finally {
                            if (scanClearedBitmap != null) {
                                scanClearedBitmap.dispose();
                            }
                        }
                    } else {
                        texture = drawBitmap(bitmap, size.copySize());
                    }
                } finally {
                    if (bitmap != null) {
                        bitmap.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }

        return texture;
    }

    /**
     * Draws bitmap scaled into a new image of the requested size and the same pixel format, then
     * wraps the result in a texture brush that the caller must dispose; size is changed in place.
     */
    private static com.aspose.slides.internal.drawing2.TextureBrush drawBitmap(
            com.aspose.slides.internal.drawing2.ArcPath bitmap,
            com.aspose.slides.internal.drawing2.Size size) {
        com.aspose.slides.internal.drawing2.TextureBrush texture;
        // A zero dimension becomes 1 so zero-size bounds still get an image; a 0 by 12 request
        // yields a 1 by 12 texture.
        if (size.getWidth() == 0) {
            size.setWidth(1);
        }
        if (size.getHeight() == 0) {
            size.setHeight(1);
        }

        com.aspose.slides.internal.drawing2.FloatRectangle dstBound = new com.aspose.slides.internal.drawing2.FloatRectangle(
                0, 0, size.getWidth(), size.getHeight());
        com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(
                size.getWidth(), size.getHeight(), bitmap.getPixelFormat());
        try {
            // For the listed pixel formats the drawing goes through a copy of image; any other
            // format is drawn onto image directly with the same settings.
            if (!(bitmap.getPixelFormat() == 197634 ||
                    bitmap.getPixelFormat() == 196865 ||
                    bitmap.getPixelFormat() == 198659 ||
                    bitmap.getPixelFormat() == 0 ||
                    bitmap.getPixelFormat() == 0 ||
                    bitmap.getPixelFormat() == 397319 ||
                    bitmap.getPixelFormat() == 1052676)) {
                com.aspose.slides.internal.drawing2.Canvas graphics = com.aspose.slides.internal.drawing2.Canvas.create(image);
                try {
                    graphics.setRenderQuality(7);
                    graphics.setCompositeMode(2);
                    graphics.setStrokeMode(2);
                    // The whole bitmap is stretched into a rectangle at the origin that covers the
                    // full target size.
                    graphics.drawImage(bitmap, dstBound.copy());
                    texture = new com.aspose.slides.internal.drawing2.TextureBrush(image,
                            4);
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
            } else {
                // these pixel formats cannot be drawn on directly, so a copy is drawn on instead
                com.aspose.slides.internal.drawing2.ArcPath tmp = new com.aspose.slides.internal.drawing2.ArcPath(
                        image);
                com.aspose.slides.internal.drawing2.Canvas graphics = com.aspose.slides.internal.drawing2.Canvas.create(
                        tmp);
                try {
                    graphics.setRenderQuality(7);
                    graphics.setCompositeMode(2);
                    graphics.setStrokeMode(2);
                    graphics.drawImage(bitmap, dstBound.copy());
                    texture = new com.aspose.slides.internal.drawing2.TextureBrush(tmp,
                            4);
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                    // tmp is disposed here along with the canvas, while image is disposed by the
                    // outer finally.
                    tmp.dispose();
                }
            }
        } finally {
            if (image != null) {
                image.dispose();
            }
        }

        return texture;
    }

    /**
     * Used only by addRenderedPicture; clearing to transparent leaves every pixel that the fill
     * and stroke do not cover fully transparent in the final picture.
     */
    private static void configureGraphics(com.aspose.slides.internal.drawing2.Canvas graphics) {
        graphics.setRenderQuality(6);
        graphics.setTextMode(2);
        graphics.setCompositeMode(2);
        graphics.setStrokeMode(4);
        graphics.clear(com.aspose.slides.internal.drawing2.ArgbColor.transparent().toArgbColor());
    }

    /**
     * Builds a pen from the stroke color and width; dash style, scale and pattern are applied only
     * when the dash style is 1, while miter limit, line join and caps are set every time before
     * path is drawn.
     */
    private static void applyPen(com.aspose.slides.internal.intmap.ShapeData data,
                                 com.aspose.slides.internal.drawing2.Canvas graphics, com.aspose.slides.internal.drawing2d.CompositeShape path) {
        com.aspose.slides.internal.drawing2.Pen pen = new com.aspose.slides.internal.drawing2.Pen(data.getStroke().toArgbColor(), data.getStrokeWidth());

        try {
            if (data.getDashStyle() == 1)
            {
                pen.setDashStyle(data.getDashStyle());
                pen.setDashScale(data.getDashScale());
                pen.setDashPattern(data.getDashPattern());
            }

            pen.setWidth(data.getStrokeWidth());
            pen.setMiterLimit(data.getMiterLimit());
            pen.setLineJoin(data.getLineJoin());
            pen.setCaps(data.getStartCap(), data.getStartCap(), data.getEndCap());
            graphics.drawPen(pen, path);
        } finally {
            if (pen != null) {
                pen.dispose();
            }
        }
    }
}
