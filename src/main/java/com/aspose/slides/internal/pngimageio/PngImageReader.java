/*
 * Image I/O reader for PNG data that holds a single image. readHeader runs once per input: it
 * copies the ImageInputStream into memory, opens a PngStreamReader on it, reads the header
 * metadata and decides whether the result needs alpha. getImageTypes maps the PNG color type and
 * bit depth to BufferedImage types. read fills a destination image through a RowConverter chosen
 * by color type, then rewraps the raster with dpi and bit-depth properties. setInput must come
 * before any query, and only image index 0 exists.
 */
package com.aspose.slides.internal.pngimageio;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.pixels.IndexedRgbConverter;
import com.aspose.slides.internal.pixels.Bgr24Converter;
import com.aspose.slides.internal.pixels.Bgr24KeyedConverter;
import com.aspose.slides.internal.pixels.Rgba64Converter;
import com.aspose.slides.internal.pixels.Gray8AlphaConverter;
import com.aspose.slides.internal.pixels.GrayAlpha16Converter;
import com.aspose.slides.internal.pixels.GrayIndexedConverter;
import com.aspose.slides.internal.pixels.PaletteConverter;
import com.aspose.slides.internal.pixels.RawCopyConverter;
import com.aspose.slides.internal.pixels.Rgba32Converter;
import com.aspose.slides.internal.pixels.RowConverter;
import com.aspose.slides.internal.pngcore.PngException;
import com.aspose.slides.internal.pngcodec.PngStreamReader;
import com.aspose.slides.internal.png.PngImageInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class PngImageReader extends ImageReader
{
    private boolean initialized;
    private PngStreamReader pngReader;
    private PngImageInfo info;
    /**
     * Set by checkTransparency; when true, the image types, the converter choice and the output
     * properties all switch to their alpha variants.
     */
    private boolean transparent;

    public PngImageReader(ImageReaderSpi originatingProvider)
    {
        super(originatingProvider);
        this.initialized = false;
        this.pngReader = null;
        this.info = null;
        this.transparent = false;
    }

    public void setInput(Object input)
    {
        // Only stores the input; decoding waits for readHeader, and clearing initialized makes the
        // next query reread the header.
        this.input = input;
        this.initialized = false;
    }

    private void readHeader()
    {
        if (!this.initialized)
        {
            this.checkInput();
            // The input must be an ImageInputStream. It is copied whole and then rewound, so the
            // caller's stream position is kept.
            this.pngReader = new PngStreamReader(toByteStream((ImageInputStream)this.input), "pnginput");
            this.pngReader.prepare();
            this.pngReader.setBuffered(true);
            this.info = this.pngReader.getMetadata();
            this.transparent = this.checkTransparency();
            this.initialized = true;
        }
    }

    // Decides whether the decoded image needs an alpha channel.
    private boolean checkTransparency()
    {
        // More than 32 bits per pixel always takes the alpha path, whatever the color type.
        if (this.pngReader.header.bitsPerPixel > 32)
        {
            return true;
        }

        switch (this.info.getHeader().getColorType())
        {
            // For grayscale, only images with 1 bit per pixel stay opaque at this step; any other
            // depth is treated as needing alpha.
            case 0:
                if (this.pngReader.header.bitsPerPixel != 1)
                {
                    return true;
                }
                break;
            // Grayscale with alpha always needs an alpha channel.
            case 4:
                return true;
            // Palette images of bit depth 2 take the alpha path; other depths fall through to the
            // transparency check below.
            case 3:
                if (this.info.getHeader().getBitDepth() == 2)
                {
                    return true;
                }
                break;
            // Truecolor with alpha at 32 bits or less returns false even when transparency data is
            // present; its types still include alpha through addTruecolorAlphaTypes.
            case 6:
                return false;
        }
        // The remaining cases need alpha only when the metadata holds transparency data.
        if (this.info.getTransparency() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks only that input is set; no header is read.
     */
    public int getNumImages(boolean allowSearch) throws IOException
    {
        this.checkInput();
        return 1;
    }

    public int getWidth(int imageIndex) throws IOException
    {
        this.checkImageIndex(imageIndex);
        this.readHeader();
        return this.info.getHeader().getWidth();
    }

    public int getHeight(int imageIndex) throws IOException
    {
        this.checkImageIndex(imageIndex);
        this.readHeader();
        return this.info.getHeader().getHeight();
    }

    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException
    {
        this.checkImageIndex(imageIndex);
        this.readHeader();
        int bitDepth = this.info.getHeader().getBitDepth();
        int colorModel = this.info.getHeader().getColorType();
        // When transparent is set, every color type gets the two alpha types, whatever its bit
        // depth.
        List<ImageTypeSpecifier> imageTypes = new ArrayList(1);
        if (this.transparent)
        {
            this.addAlphaTypes(imageTypes);
        }
        else
        {
            switch (colorModel)
            {
                case 0:
                    this.addGrayscaleTypes(imageTypes, bitDepth);
                    break;
                case 4:
                    this.addGrayAlphaTypes(imageTypes, bitDepth);
                    break;
                case 3:
                    this.addIndexedTypes(imageTypes, bitDepth);
                    break;
                case 2:
                    this.addTruecolorTypes(imageTypes, bitDepth);
                    break;
                case 6:
                    this.addTruecolorAlphaTypes(imageTypes, bitDepth);
                    break;
                default:
                    throw new ArgumentOutOfRangeException("PNG image type should be on of (0 - Greyscale, 2 - Truecolour, 3 - Indexed-colour, 4 - Greyscale with alpha, 6 - Truecolour with alpha) but got " + colorModel);
            }
        }
        return imageTypes.iterator();
    }

    private void addGrayscaleTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth)
    {
        if (bitDepth != 1)
        {
            throw new ArgumentOutOfRangeException("BitDepth for Greyscale PNG image should be 1 but got " + bitDepth);
        }
        imageTypes.add(com.aspose.slides.internal.imaging.ImageTypeSpecifiers.createGrayscale(bitDepth));
    }

    private void addGrayAlphaTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth)
    {
        throw new ArgumentOutOfRangeException("Greyscale with alpha PNG image should be converted into PixelFormat.Format32bppArgb");
    }

    private void addIndexedTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth)
    {
        if (bitDepth != 1 && bitDepth != 4 && bitDepth != 8)
        {
            throw new ArgumentOutOfRangeException("BitDepth for Indexed-colour PNG image should be one of (1, 4, 8) but got " + bitDepth);
        }
        // The palette's first three channels serve as the red, green and blue tables of the
        // indexed type.
        imageTypes.add(com.aspose.slides.internal.imaging.ImageTypeSpecifiers.createIndexed(bitDepth, this.info.getPalette().getChannels()[0], this.info.getPalette().getChannels()[1], this.info.getPalette().getChannels()[2]));
    }

    private void addTruecolorTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth)
    {
        if (bitDepth != 8 && bitDepth != 16)
        {
            throw new ArgumentOutOfRangeException("BitDepth for Truecolour PNG image should be one of (8, 16) but got " + bitDepth);
        }
        // Opaque truecolor offers TYPE_3BYTE_BGR first, then TYPE_INT_RGB and TYPE_INT_BGR. When
        // the read parameters name no destination, getDestination takes the first entry.
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(5));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(1));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(4));
    }

    private void addTruecolorAlphaTypes(List<ImageTypeSpecifier> imageTypes, int bitDepth)
    {
        if (bitDepth != 8 && bitDepth != 16)
        {
            throw new ArgumentOutOfRangeException("BitDepth for Truecolour with alpha PNG image should be one of (8, 16) but got " + bitDepth);
        }
        this.addAlphaTypes(imageTypes);
    }

    private void addAlphaTypes(List<ImageTypeSpecifier> imageTypes)
    {
        // TYPE_4BYTE_ABGR comes first, so it is the default destination, with TYPE_INT_ARGB as the
        // alternative.
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(6));
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(2));
    }

    public IIOMetadata getStreamMetadata() throws IOException
    {
        return null;
    }

    public IIOMetadata getImageMetadata(int imageIndex) throws IIOException
    {
        this.checkImageIndex(imageIndex);
        this.readHeader();
        // The PngImageInfo itself serves as the image metadata.
        return this.info;
    }

    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException
    {
        this.checkImageIndex(imageIndex);
        BufferedImage image = this.decodeImage(param);
        return this.applyMetadata(image, imageIndex);
    }

    private BufferedImage decodeImage(ImageReadParam param) throws IOException
    {
        this.readHeader();
        int width = this.pngReader.header.width;
        int height = this.pngReader.header.height;
        // getDestination uses a destination or type set in param, or otherwise the first type from
        // getImageTypes(0), sized from the stream header.
        BufferedImage image = this.getDestination(param, getImageTypes(0), width, height);
        try
        {
            RowConverter converter = createDecoder(this.info.getHeader().getColorType(), image);
            // A PngException during row conversion surfaces as an IIOException, the exception type
            // Image I/O callers expect.
            converter.convert();
        }
        catch (PngException ex)
        {
            throw new IIOException(ex.getMessage(), ex);
        }
        this.pngReader.end();
        return image;
    }

    /**
     * Picks a row converter from the color type, refined by the same bitsPerPixel and transparent
     * tests that shaped the destination type.
     */
    private RowConverter createDecoder(int colorModel, BufferedImage image)
    {
        RowConverter converter;
        switch (colorModel)
        {
            default:
                throw new ArgumentOutOfRangeException("colorModel", "should be Gray(0), GrayAlpha(4), Palette(3), Rgb(2), Rgba(6)");

            case 3:
                // Transparent palette images use PaletteConverter on the alpha destination; opaque
                // ones use RawCopyConverter on the indexed destination.
                if (this.transparent)
                {
                    converter = new PaletteConverter(this.pngReader, image);
                    break;
                }
                converter = new RawCopyConverter(this.pngReader, image);
                break;

            case 0:
                // The opaque 1-bit case matches the grayscale type from addGrayscaleTypes; every
                // other gray image has an alpha destination.
                if (this.pngReader.header.bitsPerPixel == 1 && !this.transparent)
                {
                    converter = new GrayIndexedConverter(this.pngReader, image);
                    break;
                }
                converter = new Gray8AlphaConverter(this.pngReader, image);
                break;

            case 6:
                // More than 32 bits per pixel means 16-bit channels, e.g. 64 bits for RGBA at
                // depth 16.
                if (this.pngReader.header.bitsPerPixel > 32)
                {
                    converter = new Rgba64Converter(this.pngReader, image);
                    break;
                }
                converter = new Rgba32Converter(this.pngReader, image);
                break;

            case 4:
                converter = new GrayAlpha16Converter(this.pngReader, image);
                break;

            case 2:
                // The order matters: the wide-sample test comes before transparent, because more
                // than 32 bits per pixel also sets transparent.
                if (this.pngReader.header.bitsPerPixel > 32)
                {
                    converter = new IndexedRgbConverter(this.pngReader, image);
                }
                else if (this.transparent)
                {
                    converter = new Bgr24KeyedConverter(this.pngReader, image);
                }
                else
                {
                    converter = new Bgr24Converter(this.pngReader, image);
                }
                break;
        }
        return converter;
    }

    private BufferedImage applyMetadata(BufferedImage image, int imageIndex) throws IIOException
    {
        Hashtable properties = new Hashtable();
        // bitsPerPixel comes from the stream header; transparent images override it to 32 below to
        // match their alpha destination.
        int bits = this.pngReader.header.bitsPerPixel;
        double[] physicalDpi = this.info.getDpi();
        // Dpi is attached only when both axes are positive, so a missing or zero resolution leaves
        // the keys out.
        if (physicalDpi[0] > 0.0D && physicalDpi[1] > 0.0D)
        {
            properties.put("dpiX", (float)physicalDpi[0]);
            properties.put("dpiY", (float)physicalDpi[1]);
        }
        properties.put("bitspPixel", bits);
        if (this.transparent)
        {
            properties.put("pixelFormat", 2498570);
            properties.put("bitspPixel", 32);
        }
        // A new BufferedImage over the same raster is how the properties get attached; the pixels
        // are shared, not copied.
        return new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), properties);
    }

    private void checkInput()
    {
        if (this.input == null)
        {
            throw new InvalidOperationException("No input source set!");
        }
    }

    private void checkImageIndex(int imageIndex)
    {
        // There is only one image, so any index other than 0 is rejected.
        if (imageIndex != 0)
            throw new IndexOutOfBoundsException("imageIndex != 0!");
    }

    // Copies the whole input into memory and rewinds the source stream.
    private static InputStream toByteStream(ImageInputStream imageInput)
    {
        try
        {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            if (imageInput == null) return null;
            // Marking before the read loop and resetting after it returns the caller's stream to
            // where it was; the loop stops when read returns -1.
            imageInput.mark();
            byte[] buff = new byte[1024];
            int count;
            while ((count = imageInput.read(buff)) > -1)
            {
                byteOut.write(buff, 0, count);
            }
            byteOut.flush();
            ByteArrayInputStream result = new ByteArrayInputStream(byteOut.toByteArray());
            imageInput.reset();
            return result;
        }
        catch (IOException ex)
        {
            // IOExceptions are wrapped in an unchecked exception because readHeader declares none.
            throw new RuntimeException(ex);
        }
    }
}
