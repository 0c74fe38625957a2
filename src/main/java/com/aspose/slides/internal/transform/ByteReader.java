package com.aspose.slides.internal.transform;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import com.aspose.slides.internal.drawing.EncodedImage;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.o6.ImageTypeDetector;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A bitmap read from image bytes (or a blank one of a given size) together with the detected type
 * of those bytes, as the exporters use it: its pixels are re-encoded, cropped, transformed or split
 * into colour and alpha samples for a PDF image.
 */
public class ByteReader implements IDisposable {
    /** Colour model of RGB pixels. */
    public static final int COLOR_MODEL_RGB = 0;
    /** Colour model of paletted pixels. */
    public static final int COLOR_MODEL_INDEXED = 1;
    /** Colour model of gray pixels. */
    public static final int COLOR_MODEL_GRAY = 2;

    protected ArcPath source;
    protected boolean embedded;
    private int kind;
    private boolean disposed;

    protected ByteReader() {
    }

    /** Decodes the image bytes; the detected type of the bytes becomes the kind. */
    public ByteReader(byte[] data) {
        initialize(readArcPath(data));
        this.kind = ImageTypeDetector.detect(data);
    }

    /** A blank 32 bits ARGB bitmap of the given size, of kind 5 (PNG). */
    public ByteReader(int width, int height) {
        initialize(new ArcPath(width, height));
        this.kind = 5;
    }

    public ByteReader(ImageSource image) {
        this(image.getData());
    }

    protected final void initialize(ArcPath source) {
        this.source = source;
    }

    /** A 32 bits ARGB copy of the bitmap, for pixel formats (such as CMYK) that encoders refuse. */
    protected final ArcPath getImageSource() {
        return new ArcPath(source);
    }

    /** The bitmap drawn in place of embedded data: a 32 bits ARGB copy of it. */
    protected final ArcPath getFallbackSource() {
        return new ArcPath(source);
    }

    // ---- encoding of a given bitmap; subclasses choose the bitmap

    /** Saves the bitmap in the format of a detected type. */
    public void renderRun(ByteStream dc, int format) {
        renderRunInContext(source, dc, format);
    }

    /** Saves the bitmap as PNG with its resolution. */
    public void renderShape(ByteStream dc) {
        renderShapeWithBounds(source, dc, com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(source),
                com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(source));
    }

    /** Saves the bitmap as JPEG of the highest quality. */
    public void renderText(ByteStream dc) {
        renderTextElement(source, dc);
    }

    /** Saves the bitmap as TIFF with the compression the mode selects (see FontSetup). */
    public void renderTextRun(ByteStream dc, int mode) {
        FontSetup setup = new FontSetup();
        try {
            setup.configure(source, dc, mode, false);
        } finally {
            setup.dispose();
        }
    }

    protected final void renderRunInContext(ArcPath image, ByteStream dc, int format) {
        image.saveTo(dc, toImageFormat(format));
    }

    protected final void renderShapeWithBounds(ArcPath image, ByteStream dc, float dpiX, float dpiY) {
        image.setDpi(dpiX, dpiY);
        image.saveTo(dc, ImageFormat.png());
    }

    protected final void renderTextElement(ArcPath image, ByteStream dc) {
        writeJpeg(image, dc, 100);
    }

    /** Decodes the bytes as the image classes do; a metafile is drawn into a bitmap of its own size. */
    public static ArcPath readArcPath(byte[] data) {
        MemoryStream stream = new MemoryStream(data);
        try {
            RasterImageSaver image = RasterImageSaver.fromStream(stream);
            if (image instanceof ArcPath) {
                return (ArcPath) image;
            }
            try {
                return new ArcPath(image);
            } finally {
                image.dispose();
            }
        } finally {
            stream.dispose();
        }
    }

    // ---- the bitmap

    public final ArcPath getImage() {
        return source;
    }

    public final ArcPath getHeader() {
        return source;
    }

    public final ArcPath getStream() {
        return source;
    }

    public final RasterImageSaver getImageSaver() {
        return source;
    }

    public final ArcPath getSurface() {
        return source;
    }

    public final int getWidth() {
        return source.getWidth();
    }

    public final int getHeight() {
        return source.getHeight();
    }

    public final int readWidth() {
        return getWidth();
    }

    public final int readHeight() {
        return getHeight();
    }

    /** The detected type of the bytes read: 4 JPEG, 5 PNG, 7 and 8 other formats. */
    public final int getKind() {
        return kind;
    }

    public final int getFormat() {
        return kind;
    }

    /** The pixel format of the bitmap. */
    public final int getFilter() {
        return source.getPixelFormat();
    }

    /** The raw format the bitmap was read in, for saving another bitmap the same way. */
    public final ImageFormat getOptions() {
        return source.getRawFormat();
    }

    /** Indexed pixel formats must be redrawn before a transform applies to them. */
    public static boolean needsTransform(int pixelFormat) {
        return RasterImageSaver.isIndexed(pixelFormat);
    }

    public final void setPixel(int x, int y, Color2 color) {
        source.setPixel(x, y, ArgbColor.fromArgb(color.toArgb()));
    }

    public final ByteReader crop(IntRectangle rect) {
        ByteReader result = new ByteReader();
        result.initialize(source.crop(rect));
        result.kind = kind;
        return result;
    }

    /** Redraws the bitmap through the transform; a null transform leaves it as it is. */
    public final void applyTransform(Matrix transform) {
        if (transform == null) {
            return;
        }
        AffineTransform at = transform.getTransform();
        BufferedImage image = source.getBitmap();
        java.awt.geom.Rectangle2D bounds = at.createTransformedShape(
                new java.awt.Rectangle(0, 0, image.getWidth(), image.getHeight())).getBounds2D();
        int width = Math.max(1, (int) Math.ceil(bounds.getWidth()));
        int height = Math.max(1, (int) Math.ceil(bounds.getHeight()));
        BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = target.createGraphics();
        try {
            AffineTransform placed = AffineTransform.getTranslateInstance(-bounds.getX(), -bounds.getY());
            placed.concatenate(at);
            g.drawImage(image, placed, null);
        } finally {
            g.dispose();
        }
        replaceSource(new ArcPath(target));
    }

    /**
     * Converts the pixels into the colour space of the ICC profile (an output intent); a CMYK
     * profile leaves four components per pixel.
     */
    public final void applyColorProfile(byte[] profile) {
        if (profile == null) {
            return;
        }
        java.awt.color.ICC_ColorSpace space = new java.awt.color.ICC_ColorSpace(
                java.awt.color.ICC_Profile.getInstance(profile));
        BufferedImage converted = new java.awt.image.ColorConvertOp(space, null).filter(source.getBitmap(), null);
        replaceSource(new ArcPath(converted));
    }

    private void replaceSource(ArcPath replacement) {
        if (source != null) {
            source.dispose();
        }
        source = replacement;
    }

    // ---- colour layout

    public final int getColorModel() {
        java.awt.image.ColorModel model = source.getBitmap().getColorModel();
        if (model instanceof IndexColorModel) {
            return COLOR_MODEL_INDEXED;
        }
        if (model.getColorSpace().getType() == java.awt.color.ColorSpace.TYPE_GRAY) {
            return COLOR_MODEL_GRAY;
        }
        return COLOR_MODEL_RGB;
    }

    public final int getColorType() {
        return getColorModel();
    }

    /** Colour components per pixel, alpha excluded. */
    public final int getComponentCount() {
        return source.getBitmap().getColorModel().getColorSpace().getNumComponents();
    }

    /** Bits per sample: the pixel size of a paletted bitmap, else 8. */
    public final int getBitsPerComponent() {
        java.awt.image.ColorModel model = source.getBitmap().getColorModel();
        if (model instanceof IndexColorModel) {
            int bits = model.getPixelSize();
            return bits <= 1 ? 1 : bits <= 2 ? 2 : bits <= 4 ? 4 : 8;
        }
        return 8;
    }

    public final Color2[] getPalette() {
        java.awt.image.ColorModel model = source.getBitmap().getColorModel();
        if (!(model instanceof IndexColorModel)) {
            return new Color2[0];
        }
        IndexColorModel indexed = (IndexColorModel) model;
        Color2[] palette = new Color2[indexed.getMapSize()];
        for (int i = 0; i < palette.length; i++) {
            palette[i] = new Color2(indexed.getRGB(i));
        }
        return palette;
    }

    /**
     * Writes the colour samples row by row: one byte per pixel for gray bitmaps, else red, green
     * and blue. With mode 1 each row starts with a PNG predictor byte (0, no prediction).
     */
    public final void fill(ByteStream buffer, int mode) {
        BufferedImage image = source.getBitmap();
        boolean gray = getColorModel() == COLOR_MODEL_GRAY;
        int width = image.getWidth();
        byte[] row = new byte[(mode == 1 ? 1 : 0) + width * (gray ? 1 : 3)];
        for (int y = 0; y < image.getHeight(); y++) {
            int pos = mode == 1 ? 1 : 0;
            for (int x = 0; x < width; x++) {
                int argb = getArgb(image, x, y);
                if (gray) {
                    row[pos++] = (byte) ((argb >> 16) & 0xff);
                } else {
                    row[pos++] = (byte) ((argb >> 16) & 0xff);
                    row[pos++] = (byte) ((argb >> 8) & 0xff);
                    row[pos++] = (byte) (argb & 0xff);
                }
            }
            buffer.write(row, 0, row.length);
        }
    }

    // ---- colour and alpha samples

    /**
     * Splits the bitmap into RGB samples and 8 bit alpha samples. With applyPngDecode each row of
     * both starts with a PNG predictor byte (0). With createAlphaChannel the colours are composed
     * over white, for outputs that take no soft mask.
     */
    public static EncodedImage createEncodedImage(RasterImageSaver image, boolean applyPngDecode, boolean createAlphaChannel) {
        BufferedImage bitmap = ((ArcPath) image).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int lead = applyPngDecode ? 1 : 0;
        byte[] data = new byte[height * (lead + width * 3)];
        byte[] alpha = new byte[height * (lead + width)];
        boolean transparent = false;
        int d = 0;
        int a = 0;
        for (int y = 0; y < height; y++) {
            if (applyPngDecode) {
                data[d++] = 0;
                alpha[a++] = 0;
            }
            for (int x = 0; x < width; x++) {
                int argb = getArgb(bitmap, x, y);
                int alphaValue = (argb >>> 24) & 0xff;
                int r = (argb >> 16) & 0xff;
                int g = (argb >> 8) & 0xff;
                int b = argb & 0xff;
                if (alphaValue != 255) {
                    transparent = true;
                    if (createAlphaChannel) {
                        r = (r * alphaValue + 255 * (255 - alphaValue)) / 255;
                        g = (g * alphaValue + 255 * (255 - alphaValue)) / 255;
                        b = (b * alphaValue + 255 * (255 - alphaValue)) / 255;
                    }
                }
                data[d++] = (byte) r;
                data[d++] = (byte) g;
                data[d++] = (byte) b;
                alpha[a++] = (byte) alphaValue;
            }
        }
        return new EncodedImage(data, alpha, EncodedImage.RGB, 8, transparent);
    }

    /**
     * The ARGB of a pixel. The samples of an 8 bits gray bitmap are its gray levels, as drawing
     * takes them; getRGB would read them as linear gray and lighten them.
     */
    private static int getArgb(BufferedImage image, int x, int y) {
        if (image.getType() == BufferedImage.TYPE_BYTE_GRAY) {
            return 0xFF000000 | image.getRaster().getSample(x, y, 0) * 0x10101;
        }
        return image.getRGB(x, y);
    }

    public static EncodedImage analyze(RasterImageSaver image, boolean applyPngDecode, boolean createAlphaChannel) {
        return createEncodedImage(image, applyPngDecode, createAlphaChannel);
    }

    public static EncodedImage readInfo(RasterImageSaver image, boolean applyPngDecode, boolean createAlphaChannel) {
        return createEncodedImage(image, applyPngDecode, createAlphaChannel);
    }

    // ---- saving

    /** Saves in the format of a detected type: 4 JPEG, 8 GIF, 1 BMP, 6 TIFF, otherwise PNG. */
    public final void save(ByteStream stream, int format) {
        renderRun(stream, format);
    }

    public final void saveAs(ByteStream stream, int format) {
        save(stream, format);
    }

    public final void writeStream(ByteStream stream, int format) {
        save(stream, format);
    }

    public final void encode(ByteStream stream, int format) {
        save(stream, format);
    }

    public final void writeTo(ByteStream stream, ImageFormat format) {
        source.saveTo(stream, format);
    }

    /** Saves as JPEG of the given quality (0 to 100), without alpha. */
    public final void saveJpeg(ByteStream stream, int quality) {
        writeJpeg(source, stream, quality);
    }

    private static void writeJpeg(ArcPath source, ByteStream stream, int quality) {
        BufferedImage image = source.getBitmap();
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        try {
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
            g.drawImage(image, 0, 0, null);
        } finally {
            g.dispose();
        }
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        ImageWriter writer = writers.next();
        try {
            OutputStream out = stream.toOutputStream();
            ImageOutputStream ios = ImageIO.createImageOutputStream(out);
            try {
                writer.setOutput(ios);
                ImageWriteParam param = writer.getDefaultWriteParam();
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
                writer.write(null, new IIOImage(rgb, null, null), param);
            } finally {
                ios.close();
            }
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.ExternalException(e.getMessage());
        } finally {
            writer.dispose();
        }
    }

    /** Saves as PNG with the given bits per pixel: 32 ARGB, 24 RGB, 8 gray, 1 black and white. */
    public final void saveWithDepth(ByteStream stream, int bitsPerPixel) {
        BufferedImage image = source.getBitmap();
        int type;
        switch (bitsPerPixel) {
            case 1:
                type = BufferedImage.TYPE_BYTE_BINARY;
                break;
            case 8:
                type = BufferedImage.TYPE_BYTE_GRAY;
                break;
            case 24:
                type = BufferedImage.TYPE_INT_RGB;
                break;
            default:
                type = BufferedImage.TYPE_INT_ARGB;
                break;
        }
        BufferedImage converted = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = converted.createGraphics();
        try {
            g.drawImage(image, 0, 0, null);
        } finally {
            g.dispose();
        }
        ArcPath result = new ArcPath(converted);
        try {
            result.saveTo(stream, ImageFormat.png());
        } finally {
            result.dispose();
        }
    }

    private static ImageFormat toImageFormat(int format) {
        switch (format) {
            case 7:
                return ImageFormat.bmp();
            case 4:
                return ImageFormat.jpeg();
            case 6:
                return ImageFormat.tiff();
            case 8:
                return ImageFormat.gif();
            default:
                return ImageFormat.png();
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposeResources(true);
        if (source != null) {
            source.dispose();
        }
        disposed = true;
    }

    /** Releases what a subclass holds besides the bitmap. */
    protected void disposeResources(boolean disposing) {
    }
}
