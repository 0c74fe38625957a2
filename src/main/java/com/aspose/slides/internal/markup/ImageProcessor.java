package com.aspose.slides.internal.markup;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.o6.MetafileTypeDetector;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imageio.ImageConverter;
import com.aspose.slides.internal.images.Image;
import com.aspose.slides.internal.images.Metafile;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.FrameDimension;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.imaging3.RasterImage;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.metafilerendering.RenderSettings;
import com.aspose.slides.internal.metafilerendering.MetafileRenderer;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Utility class that performs various image-related operations such as format detection,
 * conversion, scaling, cropping, and raster rendering for the Slides API.
 */
public class ImageProcessor
{
    public static final ArgbColor white = ArgbColor.fromArgb(255, 255, 255, 255).copy();
    private static final byte[] pngSignature = new byte[]{ -119, 80, 78, 71, 13, 10, 26, 10 };

    // Format detection

    /**
     * Determines whether the specified data begins with a WMF (Windows Metafile) header signature.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data has a WMF signature; otherwise {@code false}.
     */
    public static boolean isWmf(byte[] data)
    {
        // Null data throws NullPointerException here, as in the other byte checks. Two 4-byte
        // prefixes are accepted, and either one matches.
        if (data.length < 4)
            return false;
        //place wmf
        if ((data[0] & 0xFF) == 0xd7 && (data[1] & 0xFF) == 0xcd && (data[2] & 0xFF) == 0xc6 && (data[3] & 0xFF) == 0x9a)
            return true;
        if ((data[0] & 0xFF) == 0x01 && (data[1] & 0xFF) == 0x00 && (data[2] & 0xFF) == 0x09 && (data[3] & 0xFF) == 0x00)
            return true;
        return false;
    }

    /**
     * Determines whether the specified data contains an EMF (Enhanced Metafile) format signature.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data has an EMF signature; otherwise {@code false}.
     */
    public static boolean isEmf(byte[] data)
    {
        // The signature sits at bytes 40 to 47, so at least 48 bytes are needed.
        if (data.length < 48)
            return false;
        if (((data[40] & 0xFF) == 0x20)
            && ((data[41] & 0xFF) == 0x45)
            && ((data[42] & 0xFF) == 0x4D)
            && ((data[43] & 0xFF) == 0x46)
            && ((data[44] & 0xFF) == 0x00)
            && ((data[45] & 0xFF) == 0x00)
            && ((data[46] & 0xFF) == 0x01)
            && ((data[47] & 0xFF) == 0x00))
            return true;
        else
            return false;
    }

    /**
     * Determines whether the specified byte array contains an in-memory PNG image.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data has a PNG signature; otherwise {@code false}.
     */
    public static boolean isPng(byte[] data)
    {
        if (data.length < 8)
            return false;
        // Bytes are compared as signed Java bytes, so the table holds signed values and no masking
        // is needed.
        byte[] buf = new byte[8];
        System.arraycopy(data, 0, buf, 0, 8);
        if (buf[0] == pngSignature[0] && buf[1] == pngSignature[1] && buf[2] == pngSignature[2] && buf[3] == pngSignature[3]
            && buf[4] == pngSignature[4] && buf[5] == pngSignature[5] && buf[6] == pngSignature[6] && buf[7] == pngSignature[7])
            return true;
        return false;
    }

    /**
     * Determines whether the specified data begins with a JPEG format signature.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data has a JPEG signature; otherwise {@code false}.
     */
    public static boolean isJpeg(byte[] data)
    {
        if (data.length < 4)
            return false;
        if ((data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8)
            return true;
        return false;
    }

    /**
     * Determines whether the specified data begins with a TIFF format signature.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data has a TIFF signature; otherwise {@code false}.
     */
    public static boolean isTiff(byte[] data)
    {
        if (data.length < 4)
            return false;
        // Either of two 2-byte prefixes matches; bytes 2 and 3 are not checked.
        if (((data[0] & 0xFF) == 0x49 && (data[1] & 0xFF) == 0x49) || ((data[0] & 0xFF) == 0x4D && (data[1] & 0xFF) == 0x4D))
            return true;
        return false;
    }

    /**
     * Determines whether the data starts with the signature of a raster format that can be decoded
     * to a bitmap: PNG, JPEG, GIF, BMP or TIFF. Metafiles, PICT and unknown data give false.
     *
     * @param data The data to inspect.
     * @return {@code true} if the data is a raster image; otherwise {@code false}.
     */
    public static boolean isRaster(byte[] data)
    {
        switch (com.aspose.slides.internal.o6.ImageTypeDetector.detect(data))
        {
            case com.aspose.slides.internal.o6.ImageTypeDetector.PNG:
            case com.aspose.slides.internal.o6.ImageTypeDetector.JPEG:
            case com.aspose.slides.internal.o6.ImageTypeDetector.GIF:
            case com.aspose.slides.internal.o6.ImageTypeDetector.BMP:
            case com.aspose.slides.internal.o6.ImageTypeDetector.TIFF:
                return true;
            default:
                return false;
        }
    }

    // Raster operations

    /**
     * Saves the image to memory in its own format and rasterizes it into the given rectangle.
     *
     * @param image The source image to render.
     * @param destRect The destination rectangle in the output space.
     * @param matrix Not used.
     * @param imageData Not used.
     * @return An {@link ArcPath} containing the rendered output.
     */
    public static ArcPath renderImage(RasterImage image, FloatRectangle destRect, AffineMatrix matrix, ImageData imageData)
    {
        MemoryStream ms = new MemoryStream();
        try
        {
            // The image is encoded in its own format and then decoded again by rasterize. The
            // matrix and imageData parameters are ignored.
            image.saveToStream(ms, image.getImageFormat());
            return rasterize(ms.toArray(), destRect.copy());
        }
        finally
        {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Decodes and resizes an image from the specified byte array to the given width and height.
     *
     * @param imageData The encoded image data.
     * @param width The target width in pixels.
     * @param height The target height in pixels.
     * @return A new <see cref="ArcPath"/> with the decoded and resized image.
     */
    public static ArcPath decodeResized(byte[] imageData, int width, int height)
    {
        Metafile loadImage = Image.load(new MemoryStream(imageData));
        try
        {
            // The same size is passed to the load options and to toBitmap.
            return MetafileRenderer.create(loadImage, new RenderSettings(new Size(width, height)))
                .createPath(width, height);
        }
        finally
        {
            if (loadImage != null)
                loadImage.dispose();
        }
    }

    /**
     * Rasterizes the specified image data into a new <see cref="ArcPath"/> bounded by the given rectangle.
     *
     * @param imageData The raw image or vector data to rasterize.
     * @param bounds The destination rectangle for rasterization.
     * @return A new <see cref="ArcPath"/> containing the rasterized output.
     */
    public static ArcPath rasterize(byte[] imageData, FloatRectangle bounds)
    {
        return rasterizeWithOptions(imageData, null, bounds.copy(), new SizeF(1, 1));
    }

    /**
     * Rasterizes the specified image data into a new <see cref="ArcPath"/> using the given rectangle, canvas, and output size.
     * An empty rectangle is replaced by four times the size of the source image.
     *
     * @param imageData The raw image or vector data to rasterize.
     * @param canvas The canvas whose rendering settings are used; default settings are used when {@code null}.
     * @param bounds The destination rectangle for rasterization.
     * @param outputSize The scale passed to the renderer.
     * @return A new <see cref="ArcPath"/> containing the rasterized output.
     */
    public static ArcPath rasterizeWithOptions(byte[] imageData, Canvas canvas, FloatRectangle bounds,
                                               SizeF outputSize)
    {
        Metafile loadImage = Image.load(new MemoryStream(imageData));
        try
        {
            RenderSettings imageLoadOptions;
            // An empty rectangle is changed in place here. rasterize passes a copy, but a direct
            // caller's rectangle is modified. A 100 x 50 source gives 400 x 200.
            if (bounds.isEmpty())
            {
                bounds.setWidth(loadImage.getIntWidth() * 4);
                bounds.setHeight(loadImage.getIntHeight() * 4);
            }

            // Metafile records are played by the players the thumbnails use, through drawImage.
            if (isEmf(imageData) || isWmf(imageData))
            {
                ArcPath raster = new ArcPath(TypeCasts.castToInt32(Double.valueOf(SystemMath.round(bounds.getWidth())), 14),
                    TypeCasts.castToInt32(Double.valueOf(SystemMath.round(bounds.getHeight())), 14));
                Canvas rasterCanvas = Canvas.fromImage(raster);
                try
                {
                    drawImage(rasterCanvas, imageData, new FloatRectangle(0, 0, bounds.getWidth(), bounds.getHeight()));
                }
                finally
                {
                    rasterCanvas.dispose();
                }
                return raster;
            }

            // Only image type 1 gets the target size in its load options. Other types are loaded
            // at their own size and scaled by toBitmap.
            if (loadImage.getKind() == 1)
            {
                imageLoadOptions =
                    new RenderSettings(ArgbColor.EMPTY.copy(), new Size(TypeCasts.castToInt32(Float.valueOf(bounds.getWidth()), 13), TypeCasts.castToInt32(Float.valueOf(bounds.getHeight()), 13)));
            }
            else
            {
                imageLoadOptions = new RenderSettings(ArgbColor.EMPTY.copy());
            }

            if (canvas != null)
            {
                imageLoadOptions.setTextRenderingHint(new Nullable<Integer>(canvas.getTextAntialiasMode()));
                imageLoadOptions.setSmoothingMode(new Nullable<Integer>(canvas.getSmoothingMode()));
                imageLoadOptions.setRenderingQuality(new Nullable<Integer>(canvas.getRenderingQuality()));
                imageLoadOptions.setPixelOffsetMode(new Nullable<Integer>(canvas.getPixelOffsetMode()));
                imageLoadOptions.setInterpolationMode(new Nullable<Integer>(canvas.getInterpolationMode()));
                imageLoadOptions.setCompositingQuality(new Nullable<Integer>(canvas.getCompositingQuality()));
                imageLoadOptions.setColorDepth(new Nullable<Integer>(canvas.getColorDepth()));
            }
            else
            {
                // These defaults match the fixed settings in drawImage, so output is the same
                // whether a null canvas is passed or drawImage is used; keep the two sets in step.
                imageLoadOptions.setTextRenderingHint(new Nullable<Integer>(0));
                imageLoadOptions.setSmoothingMode(new Nullable<Integer>(0));
                imageLoadOptions.setRenderingQuality(new Nullable<Integer>(3));
                imageLoadOptions.setPixelOffsetMode(new Nullable<Integer>(0));
                imageLoadOptions.setInterpolationMode(new Nullable<Integer>(3));
                imageLoadOptions.setCompositingQuality(new Nullable<Integer>(3));
                imageLoadOptions.setColorDepth(new Nullable<Integer>(4));
            }

            // outputSize is passed as the renderer scale, not as pixel dimensions; the pixel size
            // comes from bounds.
            imageLoadOptions.copyScaleFrom(outputSize.copy());
            return MetafileRenderer.create(loadImage, imageLoadOptions).createPath(bounds.getWidth(), bounds.getHeight());
        }
        finally
        {
            if (loadImage != null)
                loadImage.dispose();
        }
    }

    /**
     * Draws an image from the specified byte array onto the given canvas within the specified bounds.
     * The rendering settings and state of the canvas are restored afterwards.
     *
     * @param canvas The canvas to draw on.
     * @param imageData The encoded image data.
     * @param bounds The destination rectangle on the canvas.
     */
    public static void drawImage(Canvas canvas, byte[] imageData, FloatRectangle bounds)
    {
        // A metafile is drawn as the thumbnails draw it: the canvas plays it with the full players.
        if (isEmf(imageData) || isWmf(imageData))
        {
            canvas.drawImage(new RasterImage(new MemoryStream(imageData)), bounds.copy());
            return;
        }

        // Every setting is captured before anything can throw, so the finally block can always
        // restore them.
        int prevTextAntialiasMode = canvas.getTextAntialiasMode();
        int prevSmoothingMode = canvas.getSmoothingMode();
        int prevRenderingQuality = canvas.getRenderingQuality();

        int prevPixelOffsetMode = canvas.getPixelOffsetMode();
        int prevInterpolationMode = canvas.getInterpolationMode();
        int prevCompositingQuality = canvas.getCompositingQuality();
        int prevColorDepth = canvas.getColorDepth();

        Metafile loadImage = Image.load(new MemoryStream(imageData));
        try
        {
            RenderState state = canvas.save();
            try
            {
                RenderSettings imageLoadOptions;

                if (loadImage.getKind() == 1)
                {
                    imageLoadOptions = new RenderSettings(ArgbColor.EMPTY.copy(),
                        new Size(TypeCasts.castToInt32(Float.valueOf(bounds.getWidth()), 13),
                            TypeCasts.castToInt32(Float.valueOf(bounds.getHeight()), 13)));
                }
                else
                {
                    imageLoadOptions = new RenderSettings(ArgbColor.EMPTY.copy());
                }

                // The image is always loaded with these fixed settings, whatever the canvas uses.
                imageLoadOptions.setTextRenderingHint(new Nullable<Integer>(0));
                imageLoadOptions.setSmoothingMode(new Nullable<Integer>(0));
                imageLoadOptions.setRenderingQuality(new Nullable<Integer>(3));

                imageLoadOptions.setPixelOffsetMode(new Nullable<Integer>(0));
                imageLoadOptions.setInterpolationMode(new Nullable<Integer>(3));
                imageLoadOptions.setCompositingQuality(new Nullable<Integer>(3));
                imageLoadOptions.setColorDepth(new Nullable<Integer>(4));

                MetafileRenderer all = MetafileRenderer.create(loadImage, imageLoadOptions);
                drawTransformed(all, canvas, bounds.copy());
            }
            finally
            {
                canvas.setTextAntialiasMode(prevTextAntialiasMode);
                canvas.setSmoothingMode(prevSmoothingMode);
                canvas.setRenderingQuality(prevRenderingQuality);

                canvas.setPixelOffsetMode(prevPixelOffsetMode);
                canvas.setInterpolationMode(prevInterpolationMode);
                canvas.setCompositingQuality(prevCompositingQuality);
                canvas.setColorDepth(prevColorDepth);

                // The saved state is restored last, after the individual settings have been reset.
                canvas.restore(state);
            }
        }
        finally
        {
            if (loadImage != null)
                loadImage.dispose();
        }
    }

    // Renders into an intermediate bitmap covering the transformed area, then draws that bitmap at the integer offset.
    private static void drawTransformed(MetafileRenderer sourceBitmapInfo, Canvas canvas, FloatRectangle destArea)
    {
        Matrix matrix = canvas.getTransform();
        // The current transform is read first and then replaced by identity, so that the bitmap
        // drawn further down lands at device-pixel offsets; it is put back only after that draw.
        canvas.setTransform(new Matrix());

        Matrix inverted = matrix.copy();
        inverted.invert();

        PathSegmentList segList = new PathSegmentList();
        segList.makeEmpty();
        // The rectangle is added after this call, then mapped through the canvas transform, so
        // segList holds destArea in device space and its bounds give the device area the image
        // covers.
        segList.transform(inverted);
        segList.addRectangle(destArea.copy());
        segList.transform(matrix);

        FloatRectangle transformedBounds = segList.getBounds(canvas).copy();
        // The device-space origin is cut to whole pixels, because the intermediate bitmap is drawn
        // back at integer offsets.
        int offsetDx = TypeCasts.castToInt32(transformedBounds.getX(), 13);
        int offsetDy = TypeCasts.castToInt32(transformedBounds.getY(), 13);

        // Shifting by the negative offset and mapping back through the inverse gives source-space
        // bounds that, under the same transform, start near (0,0) of the intermediate bitmap.
        segList.transform(new Matrix(1, 0, 0, 1, -offsetDx, -offsetDy));
        segList.transform(inverted);

        FloatRectangle justMatrixTransformedBounds = segList.getBounds(canvas).copy();

        // The bitmap is 3 pixels wider and taller than the device bounds, leaving room for the
        // fraction of the origin lost to the int cast so that the right and bottom edges are not
        // cut off.
        ArcPath transformedBitmap = new ArcPath(3 + TypeCasts.castToInt32(Float.valueOf(transformedBounds.getWidth()), 13),
            3 + TypeCasts.castToInt32(Float.valueOf(transformedBounds.getHeight()), 13));
        try
        {
            Canvas transformedCanvas = Canvas.fromImage(transformedBitmap);
            try
            {
                transformedCanvas.setTextAntialiasMode(canvas.getTextAntialiasMode());
                transformedCanvas.setSmoothingMode(canvas.getSmoothingMode());
                transformedCanvas.setRenderingQuality(canvas.getRenderingQuality());

                transformedCanvas.setPixelOffsetMode(canvas.getPixelOffsetMode());
                transformedCanvas.setInterpolationMode(canvas.getInterpolationMode());
                transformedCanvas.setCompositingQuality(canvas.getCompositingQuality());
                transformedCanvas.setColorDepth(canvas.getColorDepth());

                // The intermediate canvas uses the original transform, so rotation or skew is
                // applied while rendering rather than by resampling a finished bitmap.
                transformedCanvas.setTransform(matrix);

                sourceBitmapInfo.renderRegion(transformedCanvas, transformedBitmap,
                    justMatrixTransformedBounds.copy());

                canvas.drawImage(transformedBitmap, offsetDx, offsetDy);

                // The settings copied onto the intermediate canvas are copied back here, so any
                // change the renderer made to them also reaches the caller's canvas.
                canvas.setTextAntialiasMode(transformedCanvas.getTextAntialiasMode());
                canvas.setSmoothingMode(transformedCanvas.getSmoothingMode());
                canvas.setRenderingQuality(transformedCanvas.getRenderingQuality());

                canvas.setPixelOffsetMode(transformedCanvas.getPixelOffsetMode());
                canvas.setInterpolationMode(transformedCanvas.getInterpolationMode());
                canvas.setCompositingQuality(transformedCanvas.getCompositingQuality());
                canvas.setColorDepth(transformedCanvas.getColorDepth());

                // This puts back the transform that was replaced by identity at the start. Without
                // it the caller's canvas would keep the identity transform.
                canvas.setTransform(matrix);
            }
            finally
            {
                if (transformedCanvas != null)
                    transformedCanvas.dispose();
            }
        }
        finally
        {
            if (transformedBitmap != null)
                transformedBitmap.dispose();
        }
    }

    /**
     * Draws the given image data into a bitmap of the given size and returns it encoded in PNG format.
     *
     * @param sourceBitmapInfo The encoded image data to draw.
     * @param size The output image size.
     * @param baseMatrix Not used.
     * @return A byte array containing the rendered image in PNG format.
     */
    public static byte[] renderToBytes(byte[] sourceBitmapInfo, SizeF size, AffineMatrix baseMatrix)
    {
        byte[] bytes = null;
        // The bitmap uses rounded pixel sizes, while the draw rectangle below keeps the unrounded
        // size.
        ArcPath transformedBitmap = new ArcPath(TypeCasts.castToInt32(Double.valueOf(SystemMath.round(size.getWidth())), 14),
            TypeCasts.castToInt32(Double.valueOf(SystemMath.round(size.getHeight())), 14));
        try
        {
            Canvas transformedCanvas = Canvas.fromImage(transformedBitmap);
            try
            {
                transformedCanvas.setTextAntialiasMode(0);
                transformedCanvas.setSmoothingMode(0);
                transformedCanvas.setRenderingQuality(3);

                transformedCanvas.setPixelOffsetMode(0);
                transformedCanvas.setInterpolationMode(3);
                transformedCanvas.setColorDepth(4);
                transformedCanvas.setCompositingQuality(4);

                drawImage(transformedCanvas, sourceBitmapInfo,
                    new FloatRectangle(new PointD(0, 0), size.copy()));

                MemoryStream ms = new MemoryStream();
                try
                {
                    transformedBitmap.saveToStream(ms, ImageFormat.png());
                    // After saving, the stream sits at its end, so it must be rewound before the
                    // whole length is read back.
                    ms.setPosition(0);
                    bytes = new byte[(int)ms.getLength()];
                    ms.read(bytes, 0, bytes.length);
                    ms.setLength(0);
                }
                finally
                {
                    if (ms != null)
                        ms.dispose();
                }
            }
            finally
            {
                if (transformedCanvas != null)
                    transformedCanvas.dispose();
            }
        }
        finally
        {
            if (transformedBitmap != null)
                transformedBitmap.dispose();
        }

        return bytes;
    }

    // Image analysis

    /**
     * Determines whether the specified byte array contains data in GIF format.
     *
     * @param data The byte array containing the image data to test.
     * @return <c>true</c> if the data is in GIF format; <c>false</c> otherwise.
     */
    public static boolean isGif(byte[] data)
    {
        if (data.length < 6)
            return false;
        //place gif
        if ((data[0] & 0xFF) == 0x47 && (data[1] & 0xFF) == 0x49 && (data[2] & 0xFF) == 0x46 && (data[3] & 0xFF) == 0x38
            && ((data[4] & 0xFF) == 0x37 || (data[4] & 0xFF) == 0x39) && (data[5] & 0xFF) == 0x61)
            return true;
        return false;
    }

    /**
     * Determines whether the specified GIF byte array represents an animated GIF.
     *
     * @param data The byte array containing the GIF data to test.
     * @return <c>true</c> if the GIF contains multiple frames; <c>false</c> otherwise.
     */
    public static boolean isAnimatedGif(byte[] data)
    {
        if (!isGif(data))
            return false;

        RasterImageSaver image = RasterImageSaver.fromStream(new MemoryStream(data, false));
        try
        {
            // Only frames along the first frame dimension are counted. Checking isGif first keeps
            // non-GIF data from being decoded at all.
            return image.getFrameCount(new FrameDimension(image.getFrameDimensionsList()[0].copy())) > 1;
        }
        finally
        {
            if (image != null)
                image.dispose();
        }
    }

    // Cropping / bounds

    /**
     * Crops the specified <see cref="ArcPath"/> to the bounding area of its non-transparent (alpha > 0) pixels.
     * Pixels with zero alpha are treated as fully transparent and ignored during bounds detection.
     *
     * @param raster The <see cref="ArcPath"/> to crop.
     * @return A new <see cref="ArcPath"/> containing only the visible (non-transparent) region,
     * or {@code null} if no such region is found.
     */
    public static ArcPath cropToContent(ArcPath raster)
    {
        BitmapBuffer sourceBitmapData =
            raster.lockBits(new IntRectangle(0, 0, raster.getWidth(), raster.getHeight()), 3, 2498570);

        int sourceWidth = raster.getWidth();
        // The minima start at the width and height and the maxima at 0, so the first visible pixel
        // moves all four bounds.
        int dx1 = raster.getWidth();
        int dy1 = raster.getHeight();
        int dx2 = 0;
        int dy2 = 0;
        try
        {
            int pixelsCount = sourceBitmapData.getStride() * sourceBitmapData.getHeight();
            byte[] pixels = new byte[pixelsCount];
            byte[] source = (byte[]) com.aspose.slides.internal.handles.ObjectHandle.unpack(sourceBitmapData.getBuffer().getValue()).getTarget();
            // Pixels are copied out before unlockBits in the finally block, and only the copy is
            // scanned.
            System.arraycopy(source, 0, pixels, 0, pixelsCount);

            for (int i = 0; i < pixelsCount; i += 4)
            {
                // Only the alpha byte, at offset 3 of each pixel, decides visibility, and only
                // alpha 0 counts as transparent.
                if ((pixels[i + 3] & 0xFF) == 0)
                    continue;

                // Pixel coordinates assume 4 bytes per pixel and rows exactly sourceWidth*4 bytes
                // long. For a width of 10, byte index 172 is pixel 43, so x = 3 and y = 4.
                int x = i / 4 % sourceWidth;
                int y = i / 4 / sourceWidth;

                if (x < dx1)
                    dx1 = x;
                if (x > dx2)
                    dx2 = x;
                if (y < dy1)
                    dy1 = y;
                if (y > dy2)
                    dy2 = y;
            }
        }
        finally
        {
            raster.unlockBits(sourceBitmapData);
        }

        // A minimum x still at the width means no visible pixel was found.
        if (dx1 == sourceWidth)
            return null;

        // Bounds are inclusive, so 1 is added. Visible pixels from (2,3) to (5,7) give a 4 x 5
        // bitmap.
        ArcPath image2 = new ArcPath(dx2 - dx1 + 1, dy2 - dy1 + 1, 2498570);
        // The new bitmap is made transparent before the region is drawn into it. The caller owns
        // the returned bitmap; only the canvas is disposed here.
        image2.makeTransparent(ArgbColor.getTransparent().copy());

        Canvas canvas = Canvas.fromImage(image2);
        try
        {
            // Draw the image onto the new bitmap
            FloatRectangle srcRect = new FloatRectangle(dx1, dy1, dx2 - dx1 + 1, dy2 - dy1 + 1);
            canvas.drawImageRegion(raster,
                new FloatRectangle(0, 0, image2.getWidth(), image2.getHeight()).copy(),
                srcRect.copy(), 2);
            return image2;
        }
        finally
        {
            if (canvas != null)
                canvas.dispose();
        }
    }

    /**
     * Calculates the smallest rectangle containing all non-transparent (alpha > 0) pixels
     * within the specified <see cref="ArcPath"/>.
     *
     * @param raster The <see cref="ArcPath"/> to analyze.
     * @return An <see cref="IntRectangle"/> representing the visible content bounds,
     * or <see cref="IntRectangle.empty"/> if no visible pixels are found.
     */
    public static IntRectangle getContentBounds(ArcPath raster)
    {
        BitmapBuffer sourceBitmapData =
            raster.lockBits(new IntRectangle(0, 0, raster.getWidth(), raster.getHeight()), 3, 2498570);

        int sourceWidth = raster.getWidth();
        int dx1 = raster.getWidth();
        int dy1 = raster.getHeight();
        int dx2 = 0;
        int dy2 = 0;
        try
        {
            int pixelsCount = sourceBitmapData.getStride() * sourceBitmapData.getHeight();
            byte[] pixels = new byte[pixelsCount];
            PixelBuffers.copy(sourceBitmapData.getBuffer(), pixels, 0, pixelsCount);

            for (int i = 0; i < pixelsCount; i += 4)
            {
                if ((pixels[i + 3] & 0xFF) == 0)
                    continue;

                int x = i / 4 % sourceWidth;
                int y = i / 4 / sourceWidth;

                if (x < dx1)
                    dx1 = x;
                if (x > dx2)
                    dx2 = x;
                if (y < dy1)
                    dy1 = y;
                if (y > dy2)
                    dy2 = y;
            }
        }
        finally
        {
            raster.unlockBits(sourceBitmapData);
        }

        // Same rule as in cropToContent: a minimum x still at the width gives IntRectangle.empty
        // instead of a rectangle.
        if (dx1 == sourceWidth)
            return IntRectangle.empty;

        // Inclusive bounds: pixels from x 2 to 5 give a width of 4.
        return new IntRectangle(dx1, dy1, dx2 - dx1 + 1, dy2 - dy1 + 1);
    }

    // DPI / scaling

    /**
     * Scales a bitmap size based on the specified DPI, converting from pixels to EMU.
     *
     * @param dpi The DPI to use. If the value is 0 or 72, no scaling is applied.
     * @param size The original <see cref="SizeF"/> of the bitmap.
     * @return The scaled <see cref="SizeF"/> adjusted for the specified DPI.
     */
    public static SizeF scaleToDpi(int dpi, SizeF size)
    {
        // Negative dpi is rejected with an ArgumentException.
        if (dpi < 0)
            throw new ArgumentException("dpi");
        // 0 returns early, before it could reach the division by dpi in getEmuPerUnit. For both 0
        // and 72 the caller's own SizeF instance is returned, not a new one.
        if (dpi == 0 || dpi == 72)
            return size;

        // getEmuPerUnit uses integer division, so the scale is approximate. dpi 96 gives 914400/96
        // = 9525 and 12700/9525 ≈ 1.333, so a width of 100 becomes about 133.3. dpi 300 gives 3048
        // and a scale of about 4.167.
        float scale = 12700f / getEmuPerUnit(dpi);
        return new SizeF(size.getWidth() * scale, size.getHeight() * scale);
    }

    /** Computes a scaled value from the given width and height relative to a 720 x 540 reference size. */
    public static int computeScalePercent(float x, float y)
    {
        // The result equals 0.75 * yDpi^2 / xDpi. For 720 x 540 both dpi values are 72 and the
        // result is 54. For 1440 x 540 it is 0.75 * 5184 / 144 = 27. An x of 0 divides by zero.
        float aspect = 0.75f;
        float xPercent = x / 720f;
        float yPercent = y / 540f;
        float xDpi = 72f * xPercent;
        float yDpi = 72f * yPercent;
        xDpi = (yDpi * aspect) / xDpi;
        return TypeCasts.castToInt32(yDpi * xDpi, 13);
    }

    // Utilities

    /**
     * Retrieves the dimensions of an image from the specified byte array.
     *
     * @param imageData The image data to inspect.
     * @return An <see cref="IntRectangle"/> containing the image’s width and height.
     */
    public static IntRectangle getImageSize(byte[] imageData)
    {
        Metafile image = Image.load(new MemoryStream(imageData));
        try
        {
            return new IntRectangle(0, 0, image.getIntWidth(), image.getIntHeight());
        }
        finally
        {
            if (image != null)
                image.dispose();
        }
    }

    /**
     * Loads an image from the specified byte array; if that fails, the data is rasterized instead.
     *
     * @param bytes The image data to load.
     * @return A <see cref="RasterImageSaver"/> instance containing the loaded image.
     */
    public static RasterImageSaver loadImage(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }

        try
        {
            return RasterImageSaver.fromStream(new MemoryStream(bytes));
        }
        catch (com.aspose.slides.exceptions.Exception exc)
        {
            ExceptionLogger.log(exc);
        }

        // Data that the decoder rejects with the library's exception type is logged and rasterized
        // instead. A default rectangle is passed, so when it counts as empty the output is four
        // times the source size. Other exception types are not caught and propagate.
        ArcPath bitmap = rasterize(bytes, new FloatRectangle());
        // An ArcPath is returned as a RasterImageSaver here.
        return bitmap;
    }

    /**
     * Saves the specified <see cref="RasterImageSaver"/> to a byte array in PNG format.
     *
     * @param image The image to save.
     * @return A byte array containing the saved image data.
     */
    public static byte[] toByteArray(RasterImageSaver image)
    {
        return saveToBytes(image, ImageFormat.png());
    }

    /**
     * Saves the specified <see cref="RasterImageSaver"/> using the given format into a byte array.
     *
     * @param image The image to save.
     * @param format The target <see cref="ImageFormat"/>.
     * @return A byte array containing the saved image data.
     */
    public static byte[] saveToBytes(RasterImageSaver image, ImageFormat format)
    {
        MemoryStream memStream = new MemoryStream();
        try
        {
            image.saveToStream(memStream, format);
            return memStream.toArray();
        }
        finally
        {
            if (memStream != null)
                memStream.dispose();
        }
    }

    /**
     * True when the image has an indexed (palette) pixel format.
     */
    public static boolean isIndexedFormat(RasterImageSaver image)
    {
        return RasterImageSaver.isIndexed(image.getPixelFormat());
    }

    /**
     * Checks the format of the specified <see cref="RasterImageSaver"/> and whether it has more than one frame.
     *
     * @param image The <see cref="RasterImageSaver"/> to check.
     * @return <c>false</c> if the format cannot be read or fails the format check;
     * otherwise, whether the image has more than one frame.
     */
    public static boolean isValidImage(RasterImageSaver image)
    {
        Guid info = new Guid();
        try
        {
            image.getImageFormat().getGuid().cloneTo(info);
        }
        catch (RuntimeException exc)
        {
            // A failure while reading the format is logged and treated as invalid instead of being
            // thrown.
            ExceptionLogger.log(exc);
            return false;
        }


        // Any format other than exif returns false. Only for exif does the frame count decide the
        // result.
        if (Guid.op_Inequality(info, ImageFormat.exif().getGuid()))
            return false;

        return (image.getFrameCount(new FrameDimension(image.getFrameDimensionsList()[0].copy())) > 1);
    }

    /**
     * Determines whether the specified <see cref="RasterImageSaver"/> represents a metafile format (WMF or EMF).
     *
     * @param image The image to check.
     * @return <c>true</c> if the image is in WMF or EMF format; otherwise, <c>false</c>.
     */
    public static boolean isMetafile(RasterImageSaver image)
    {
        return (Guid.op_Equality(image.getImageFormat().getGuid(),
            ImageFormat.wmf().getGuid())
            || Guid.op_Equality(image.getImageFormat().getGuid(),
            ImageFormat.emf().getGuid()));
    }

    /**
     * Determines whether the specified <see cref="RasterImageSaver"/> has the pixel format 8207.
     *
     * @param image The image to check.
     * @return <c>true</c> if the image has that pixel format; otherwise, <c>false</c>.
     */
    public static boolean isSpecialFormat(RasterImageSaver image)
    {
        return (image.getPixelFormat() == 8207);
    }

    private static int getEmuPerUnit(int dpi)
    {
        // Integer division truncates: dpi 7 gives 130628, not 130628.57.
        return 914400 / dpi;
    }

    /**
     * Converts image data to the given format, optionally loading or rasterizing it as a bitmap first.
     *
     * @param resource The byte array containing the image data.
     * @param format The target image format for conversion.
     * @param needConvert Indicates whether the data is first loaded as a bitmap.
     * @param stream The stream passed to the converter.
     * @return A byte array containing the converted image.
     */
    public static byte[] saveImage(byte[] resource, String format, boolean needConvert, ByteStream stream)
    {
        MemoryStream ms = new MemoryStream(resource);
        if (needConvert)
        {
            // Data that MetafileTypeDetector accepts is rasterized at 256 x 256. Anything else is
            // decoded and cast to ArcPath, which throws ClassCastException if the decoded object
            // is of another type.
            ArcPath image = MetafileTypeDetector.isMetafile(resource)
                ? rasterize(resource, new FloatRectangle(0, 0, 256, 256))
                : (ArcPath) RasterImageSaver.fromStream(ms);
            try
            {
                return ImageConverter.convertImage(image, format, stream);
            }
            finally
            {
                if (image != null)
                    image.dispose();
            }
        }
        else
            return ImageConverter.convertStream(format, ms, stream);
    }

    /**
     * Converts image data from one format to another.
     *
     * @param resource The input image data.
     * @param format The target image formats.
     * @return A byte array containing the converted image.
     */
    public static byte[] convertBytes(byte[] resource, String[] format)
    {
        return ImageConverter.convert(new MemoryStream(resource), format);
    }

    /**
     * Converts image data to a byte array using the specified file extensions.
     *
     * @param resource The input image data.
     * @param fileExtonsion The target file extensions.
     * @return A byte array containing the converted image.
     */
    public static byte[] convertBytesWithNames(byte[] resource, String[] fileExtonsion)
    {
        return ImageConverter.convertByExtension(new MemoryStream(resource), fileExtonsion);
    }
}
