package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.color.ColorModel;
import com.aspose.slides.internal.color.RasterBase;
import com.aspose.slides.internal.color.RasterImageBase;
import com.aspose.slides.internal.color.RawDataSettings;
import com.aspose.slides.internal.color.SeriesGroupElement;
import com.aspose.slides.internal.imaging.ImageFormatException;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pngchunks.BackgroundChunk;
import com.aspose.slides.internal.pngchunks.PngChunk;
import com.aspose.slides.internal.chunks.EndChunk;
import com.aspose.slides.internal.chunks.GrayBackgroundChunk;
import com.aspose.slides.internal.pngchunks.IhdrChunk;
import com.aspose.slides.internal.pngchunks.PaletteChunk;
import com.aspose.slides.internal.chunks.PaletteTransparencyChunk;
import com.aspose.slides.internal.pngchunks.PhysChunk;
import com.aspose.slides.internal.chunks.TransparencyChunk;
import com.aspose.slides.internal.pixelconverters.Argb32Converter;
import com.aspose.slides.internal.pixelconverters.GrayAlphaConverter;
import com.aspose.slides.internal.pixelconverters.GrayConverter;
import com.aspose.slides.internal.pixelconverters.NativeByteConverter;
import com.aspose.slides.internal.pixelconverters.PixelConverter;
import com.aspose.slides.internal.pixelconverters.Rgb24Converter;
import com.aspose.slides.internal.pngencoding.ImageAssembler;
import com.aspose.slides.internal.pngencoding.InterlaceDispatcher;
import com.aspose.slides.internal.headers.SourceHeader;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.signature.FileSignature;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Represents raster images.
 */
public class RasterImage extends RasterImageBase {
    private ImageHeader header;

    /**
     * Creates an instance of RasterImage class with specified height and width.
     *
     * @param width  The image width.
     * @param height The image height.
     */
    public RasterImage(int width, int height) {
        // Defaults to colour type 2 (RGB). initialize sets bit depth 8.
        this(width, height, 2);
    }

    /**
     * Creates an instance of RasterImage class with specified height, width and color type.
     *
     * @param width     The image width.
     * @param height    The image height.
     * @param colorType The color type.
     */
    public RasterImage(int width, int height, int colorType) {
        initialize(width, height, colorType);
    }

    @Override
    /**
     * Gets the image height.
     *
     * @value The image height.
     */
    public int getHeight() {
        // Narrows the unsigned 32-bit value held by the header to int.
        return TypeCasts.toInt32(getHeader().getHeight(), 10);
    }

    @Override
    /**
     * Gets the width.
     *
     * @value The width.
     */
    public int getWidth() {
        return TypeCasts.toInt32(getHeader().getWidth(), 10);
    }

    @Override
    /**
     * Gets a value indicating whether image contains alpha pixels or not.
     *
     * @value A value indicating whether image contains alpha pixels or not.
     */
    public boolean isFinal() {
        // Reports the header's alpha flag.
        return header.getHasAlpha();
    }

    @Override
    /**
     * Sets a value indicating whether image contains alpha pixels or not.
     *
     * @value A value indicating whether image contains alpha pixels or not.
     */
    public void setSkipCache(boolean value) {
        header.setHasAlpha(value);
    }

    @Override
    /**
     * Gets a value indicating whether image is indexed or not.
     *
     * @value A value indicating whether image is indexed or not.
     */
    public boolean isIndexed() {
        return header.getIndexed();
    }

    @Override
    /**
     * Gets the sample color of the image header.
     *
     * @value The sample color.
     */
    public int getSample() {
        return header.getSample();
    }

    /**
     * Gets image header.
     *
     * @value Image header.
     */
    ImageHeader getHeader() {
        return header;
    }

    /**
     * Sets image header.
     *
     * @value Image header.
     */
    public void setHeader(ImageHeader value) {
        header = value;
        // Also passes the header's palette to the base class, so a header set later replaces the
        // palette too.
        setPalette(header.getPalette());
    }

    /**
     * Saves image to stream.
     *
     * @param s      Target stream.
     * @param image  Image to save.
     * @param header Header information.
     */
    public static void writeImage(ByteStream s, RasterBase image, SourceHeader header) {
        // Chunks are written in PNG order: signature, IHDR, PLTE (type 3), pHYs, tRNS, background,
        // image data and IEND. A throw part way through leaves the bytes already written in the
        // stream.
        header.validate();
        ImageHeader imageHeader = new ImageHeader(header);
        imageHeader.setHasAlpha(image.isFinal());
        if (imageHeader.getHasAlpha()) {
            // The transparent colour is always 0 here. The tRNS data below is therefore all zeros
            // for types 0 and 2, and index 0 for type 3 without a palette.
            imageHeader.setTransparentColor(0);
        }
        imageHeader.setIndexed(image.isIndexed());
        if (imageHeader.getIndexed()) {
            imageHeader.setSample(image.getSample());
        }
        imageHeader
                .setWidth(TypeCasts.toUInt32(image.getWidth(), 9));
        imageHeader
                .setHeight(TypeCasts.toUInt32(image.getHeight(), 9));
        StreamWriter sw = new StreamWriter(s);
        byte[] signature = FileSignature.getBytes();
        sw.write(signature, 0, signature.length);
        IhdrChunk ihdr = new IhdrChunk(imageHeader);
        ihdr.write(sw);
        // Colour type 3 requires PLTE before any pixel data. writePalette throws when no palette
        // is set.
        if (imageHeader.getColorType() == 3) {
            writePalette(sw, imageHeader);
        }
        if (imageHeader.getHasPalette()) {
            PhysChunk phys = new PhysChunk();
            // 39.3701 converts per-inch values to per-metre, matching unit 1 (metre). For example,
            // 96 gives about 3779.5 before conversion.
            phys.setPixelsPerUnitX(TypeCasts.toInt32(imageHeader.getYResolution() * 39.3701, 14));
            phys.setPixelsPerUnitY(TypeCasts.toInt32(imageHeader.getXResolution() * 39.3701, 14));
            phys.setUnit(1);
            phys.write(sw);
        }
        // tRNS is written only for types 0, 2 and 3, because types 4 and 6 carry alpha in every
        // pixel.
        if ((imageHeader.getHasAlpha())
                && (imageHeader.getColorType() == 0 || imageHeader.getColorType() == 2
                || imageHeader.getColorType() == 3)) {
            TransparencyChunk trns = new TransparencyChunk();
            byte[] data = null;
            int color = imageHeader.getTransparentColor();
            byte r = TypeCasts.toByte((color >> 16) & 0xff, 9);
            byte g = TypeCasts.toByte((color >> 8) & 0xff, 9);
            byte b = TypeCasts.toByte((color) & 0xff, 9);
            if (imageHeader.getColorType() == 0) {
                // Grey tRNS is one 2-byte sample set to the mean of r, g and b. For example, r=30,
                // g=60 and b=90 give 60.
                data = new byte[]{0, TypeCasts.toByte((TypeCasts.toInt32(r, 6)
                        + TypeCasts.toInt32(g, 6)
                        + TypeCasts.toInt32(b, 6)) / 3, 9)};
            }
            if (imageHeader.getColorType() == 2) {
                // RGB tRNS holds three 16-bit big-endian samples, each with a zero high byte.
                data = new byte[]{0, r, 0, g, 0, b};
            }
            if (imageHeader.getColorType() == 3) {
                if (imageHeader.getPalette() == null) {
                    data = new byte[]{(byte) imageHeader.getTransparentColor()};
                } else {
                    // With a palette, each entry contributes one alpha byte, taken from the top
                    // byte of its ARGB value.
                    int[] entries = imageHeader.getPalette().getEntries();
                    data = new byte[(entries.length)];
                    for (int i = 0; i < entries.length; i++) {
                        data[i] = (byte) (entries[i] >> 24 & 0xff);
                    }
                }
            }
            trns.setData(data);
            trns.write(sw);
        }
        // The background chunk depends on the indexed flag. Types 0/4 write the mean of the
        // sample's RGB bytes, types 2/6 write the whole sample, and type 3 writes the palette
        // alpha at index sample. A missing palette or any other type throws.
        if (imageHeader.getIndexed()) {
            PngChunk trns = null;

            switch (imageHeader.getColorType()) {
                case 0:
                case 4: {
                    GrayBackgroundChunk bkgd = new GrayBackgroundChunk();
                    int sample = imageHeader.getSample();
                    bkgd.setGray(TypeCasts.toUInt16(((((sample >> 16) & 0xff) + ((sample >> 8) & 0xff) + ((sample) & 0xff)) / 3), 9));
                    trns = bkgd;
                    break;
                }
                case 2:
                case 6: {
                    BackgroundChunk bkgd = new BackgroundChunk();
                    bkgd.setColor(imageHeader.getSample());
                    trns = bkgd;
                    break;
                }
                case 3: {
                    PaletteTransparencyChunk trns1 = new PaletteTransparencyChunk();
                    ColorSource palette = imageHeader.getPalette();
                    if (palette == null) {
                        throw new ImageFormatException(StringHelper.EMPTY,
                           new ArgumentException("You need to specify color palette."));
                    }
                    trns1.setAlpha(palette.getAlphaAt(imageHeader.getSample()));
                    trns = trns1;
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException();
                }
            }
            trns.write(sw);
        }
        // Pixel data follows all ancillary chunks, and IEND must come last.
        writeScanlines(sw, image, imageHeader);
        EndChunk iend = new EndChunk();
        iend.write(sw);
    }

    @Override
    /**
     * Saves image to stream.
     *
     * @param s Stream to write image to.
     */
    protected void writeTo(ByteStream s) {
        // Only colour type, resolution and the single-bit flag are carried over. Bit depth,
        // palette and interlace take whatever the new SourceHeader holds.
        SourceHeader header = new SourceHeader();
        header.setColorType(getHeader().getColorType());
        if (getHeader().getHasPalette()) {
            header.setResolution(new SeriesGroupElement(getHeader().getYResolution(), getHeader().getXResolution()));
        }
        header.setSingleBit(TypeCasts.toInt32(Byte.valueOf(getHeader().getPixelBits()), 6) == 1);
        writeImage(s, this, header);
    }

    @Override
    /**
     * Sets image height and width.
     *
     * @param width  The image width.
     * @param height The image height.
     */
    protected void setDimensions(int width, int height) {
        getHeader().setHeight(TypeCasts.toUInt32(height, 9));
        getHeader().setWidth(TypeCasts.toUInt32(width, 9));
    }

    /**
     * Writes palette chunk.
     *
     * @param s      Stream to write.
     * @param header Header of the image.
     */
    private static void writePalette(StreamWriter s, ImageHeader header) {
        ColorSource palette = header.getPalette();
        if (palette == null) {
            throw new ImageFormatException(StringHelper.EMPTY,
               new ArgumentException("You need to specify color palette."));
        }
        PaletteChunk chunk = new PaletteChunk(palette);
        chunk.write(s);
    }

    /**
     * Writes scanlines.
     *
     * @param s     Output stream.
     * @param image Image to save.
     * @param h     Image header.
     */
    private static void writeScanlines(StreamWriter s, RasterBase image, ImageHeader h) {
        // One dispatcher serves both branches and is released only after all rows have been pushed
        // through it.
        InterlaceDispatcher dispatcher = new InterlaceDispatcher(s, h);
        if (image.isRawData()) {
            RawDataSettings settings = new RawDataSettings();
            switch (h.getColorType()) {
                case 0:
                    settings.setColorModel(ColorModel.gray());
                    break;
                case 2:
                    settings.setColorModel(ColorModel.rgb());
                    break;
                case 3:
                    settings.setColorModel(ColorModel.indexed());
                    settings.setSource(h.getPalette());
                    break;
                case 4:
                    settings.setColorModel(ColorModel.grayAlpha());
                    break;
                case 6:
                    settings.setColorModel(ColorModel.rgba());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
            settings.setRowAction(image.getRawSettings().getRowAction());
            settings.setBitOffset(image.getRawSettings().getBitOffset());
            settings.setCount(image.getRawSettings().getCount());
            // Integer division, so a width of 5 at 24 bits per pixel gives 15 bytes.
            settings.setRowSize((image.getWidth() * settings.getColorModel().getBitsPerPixel()) / 8);
            ImageAssembler assember = new ImageAssembler(h, dispatcher);
            image.loadRawData(new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, image.getWidth(), image.getHeight()), settings, assember);
        } else {
            ImageAssembler assember = new ImageAssembler(h, dispatcher);
            PixelConverter converter;
            switch (h.getColorType()) {
                case 0:
                    converter = new GrayConverter(assember);
                    break;
                case 2:
                    converter = new Rgb24Converter(assember);
                    break;
                case 3:
                    converter = new NativeByteConverter(assember, h.getPalette());
                    break;
                case 4:
                    converter = new GrayAlphaConverter(assember);
                    break;
                case 6:
                    converter = new Argb32Converter(assember);
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
            image.loadPixels(new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, image.getWidth(), image.getHeight()), converter);
        }
        dispatcher.release();
    }

    /**
     * Initializes this instance with a specified size and color type.
     *
     * @param width     The image width.
     * @param height    The image height.
     * @param colorType Color type.
     */
    private void initialize(int width, int height, int colorType) {
        // Zero or negative sizes are rejected before any header is created.
        if (height <= 0) {
            throw new ArgumentException("The height should be positive.");
        }
        if (width <= 0) {
            throw new ArgumentException("The width should be positive.");
        }
        setHeader(new ImageHeader());
        getHeader().setColorType(colorType);
        getHeader().setHeight(TypeCasts.toUInt32(height, 9));
        getHeader().setWidth(TypeCasts.toUInt32(width, 9));
        // New images always start at 8 bits per sample.
        getHeader().setBitDepth((byte) 8);
        applyHeader(getHeader());
    }

    /**
     * Applies the image header.
     *
     * @param header The image header.
     */
    private void applyHeader(ImageHeader header) {
        setHeader(header);
    }
}
