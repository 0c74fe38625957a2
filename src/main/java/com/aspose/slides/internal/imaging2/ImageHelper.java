/*
 * Loads metafile images from byte arrays, either to rasterise them or to read their bounds and
 * physical size, and supplies the bytes of the bundled NoImage.png. renderToPng renders at four
 * times the given size with fixed quality settings and returns PNG bytes. readImageInfo takes the
 * bounds from the loaded metafile's header when the metafile is of one kind. Otherwise it reparses
 * the bytes from the start with a separate header reader. Both methods dispose the loaded image in
 * a finally block.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.ResourceLocator;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

public class ImageHelper {

    /**
     * Returns an open stream that the caller must dispose, as getNoImageBytes does.
     */
    public static ByteStream openNoImageResource() {
        return ResourceLocator.openResource("/Aspose/Foundation/Resources/NoImage.png");
    }

    public static byte[] getNoImageBytes() {
        ByteStream image = ImageHelper.openNoImageResource();

        try {
            return StreamUtils.readAllBytes(image);
        } finally {
            if (image != null) image.dispose();
        }
    }

    public static byte[] renderToPng( byte[] imageData,  FloatRectangle size) {
        com.aspose.slides.internal.images.Metafile image = com.aspose.slides.internal.images.Image.load(new MemoryStream(imageData));

        try {
            ArgbColor color = null;

            com.aspose.slides.internal.metafilerendering.RenderSettings options;
            // Only kind 1 (a WMF without placeable header, which states no size) gets an explicit
            // target size taken from the rectangle. Both branches use the same background colour.
            if (image.getKind() == 1) {
                color = com.aspose.slides.internal.drawing2.ArgbColor.BACKGROUND.copy();

                // The rectangle's float width and height are converted to integers for the render
                // size.
                options = new com.aspose.slides.internal.metafilerendering.RenderSettings(color, new com.aspose.slides.internal.drawing2.Size(TypeCasts.toInt32((Float) size.getWidth(), 13),
                        TypeCasts.toInt32((Float) size.getHeight(), 13)));
            } else {
                color = com.aspose.slides.internal.drawing2.ArgbColor.BACKGROUND.copy();

                options = new com.aspose.slides.internal.metafilerendering.RenderSettings(color);
            }


            // These quality settings apply to both kinds of metafile.
            options.setSmoothingMode(new Nullable(0));
            options.setCompositingMode(new Nullable(0));

            options.setCompositingQuality(new Nullable(3));

            options.setTextRenderingHint(new Nullable(0));
            options.setInterpolationMode(new Nullable(3));

            options.setPixelOffsetMode(new Nullable(3));

            options.setTextContrast(new Nullable(4));

            // The output is four times the rectangle in each direction: a 100 x 50 rectangle
            // yields a 400 x 200 bitmap.
            ArcPath canvas = com.aspose.slides.internal.metafilerendering.MetafileRenderer.create(image, options).createPath(size.getWidth() * 4, size.getHeight() * 4);

            MemoryStream memoryStream = new MemoryStream();

            canvas.save(memoryStream, com.aspose.slides.internal.imaging3.ImageFormat.png());

            // Rewinds after saving so that the read below starts at the first PNG byte and gets
            // the whole stream.
            memoryStream.setPosition(0);

            byte[] result = new byte[(int) memoryStream.getLength()];

            memoryStream.read(result, 0, result.length);

            // Clears the stream once its bytes have been copied into result.
            memoryStream.setLength(0);

            return result;
        } finally {
            if (image != null) image.dispose();
        }
    }

    public static com.aspose.slides.internal.graphics.ImageInfo readImageInfo(byte[] imageData) {
        MemoryStream memoryStream = new MemoryStream(imageData);
        com.aspose.slides.internal.images.Metafile loaded = null;
        try {
            loaded = com.aspose.slides.internal.images.Image.load(memoryStream);
            com.aspose.slides.internal.metafiles.MetafileGraphics image = TypeCasts.cast(loaded, com.aspose.slides.internal.metafiles.MetafileGraphics.class);

            // For kind 4, the frame and millimetre size come straight from the EMF header of the
            // loaded metafile. Any other case falls through to manual parsing.
            if (image != null && image.getKind() == 4) {
                com.aspose.slides.internal.emf.EmfHeader emfHeader = image.getMetafile().getHeader();
                return com.aspose.slides.internal.graphics.ImageInfo.create(
                        emfHeader.getFrame().getLeft(),
                        emfHeader.getFrame().getTop(),
                        emfHeader.getFrame().getRight(),
                        emfHeader.getFrame().getBottom(),
                        emfHeader.getMillimeters().getX(),
                        emfHeader.getMillimeters().getY());
            }

            // Rewinds because loading the image may have moved the stream position, and the header
            // reader must start at byte 0.
            memoryStream.seek(0,0);
            BinaryReader binaryReader = new BinaryReader(memoryStream);
            com.aspose.slides.internal.metafile3.EmfHeader header = new com.aspose.slides.internal.metafile3.EmfHeader();
            header.readHeader(binaryReader);

            // The world transform rectangle of the parsed header supplies the four bounds, paired
            // with the header's width and height in millimetres.
            com.aspose.slides.internal.drawing2.IntRectangle ds = header.getWorldTransform().copy();

            return com.aspose.slides.internal.graphics.ImageInfo.create(
                    ds.getLeft(),
                    ds.getTop(),
                    ds.getRight(),
                    ds.getBottom(),
                    header.getWidthMm(),
                    header.getHeightMm());
        } finally {
            // Both the loaded image and the stream are disposed even when parsing throws.
            if (loaded != null) loaded.dispose();
            if (memoryStream != null) memoryStream.dispose();
        }
    }


}
