/*
 * Encodes Java images as TIFF data into a ByteStream, either as one image per write call or as
 * several frames appended through the sequence calls. Each image goes through prepareImage, which
 * reads the image properties, may convert its color depth, and builds a TiffFrame whose
 * TiffFrameOptions are filled by buildParams from encoder parameters, color model and sample
 * model. A TiffWriter made by createImage writes the header, and writeImage then hands the frame
 * to TiffByteFrame.writeFrame. Sequence writing needs prepareWriteSequence, then writeToSequence
 * once per frame, then endWriteSequence. All of this state lives in fields on the writer, so one
 * instance handles one output at a time.
 */
package com.aspose.slides.internal.imageio2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.colormodels.ShortComponentColorModel;
import com.aspose.slides.internal.colorspaces.CmykColorSpace;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.font.ImageUtils;
import com.aspose.slides.internal.imageconv.ImagePixelConverter;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.streams.StreamReleaser;
import com.aspose.slides.internal.tiff.TiffDirectory;
import com.aspose.slides.internal.tiff.TiffFrame;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffframes.TiffByteFrame;
import com.aspose.slides.internal.tiffio.TiffIoFactory;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.ms.System.Guid;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

/**
 * An ImageIO writer for TIFF output that only accepts a ByteStream as its output. Its pipeline
 * state is kept in the instance fields below, and every public write method checks that an output
 * has been set.
 */
public class TiffImageWriter extends ImageWriter {
    /**
     * Set only between prepareWriteSequence and endWriteSequence; writeToSequence throws while it
     * is false.
     */
    private boolean inSequence = false;
    /**
     * Holds the byte order value passed to createImage, despite its name; prepareImage fills it
     * through a one-element array.
     */
    private int frameCount = 0;
    /**
     * The writer shared by all frames of a sequence; it is created on the first writeToSequence
     * call and cleared by endWriteSequence and dispose.
     */
    private TiffWriter sequenceImage = null;
    private ByteStream output;
    /**
     * Wraps output, and each TiffWriter writes through this wrapper rather than the raw
     * ByteStream.
     */
    private OffsetStream imageOutput;

    @Override
    public void setOutput(Object output) {
        if (output instanceof ByteStream) {
            this.output = (ByteStream) output;
            this.imageOutput = new OffsetStream(this.output);
        } else {
            if (this.output != null) {
                throw new IllegalArgumentException("Illegal output type!");
            }
        }
    }

    @Override
    public void dispose() {
        if (imageOutput != null) {
            StreamReleaser.release(imageOutput);
            imageOutput = null;
        }

        sequenceImage = null;
    }

    public TiffImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        // An empty NativeImageMetadata is returned here; prepareImage only uses metadata of that
        // type for its metadata-driven path.
        return NativeImageMetadata.createEmpty();
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public boolean canWriteSequence() {
        return true;
    }

    @Override
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        if (output == null) {
            throw new InvalidOperationException("stream is null");
        }

        inSequence = true;
        frameCount = 0;
        sequenceImage = null;
    }

    @Override
    public void writeToSequence(IIOImage image, ImageWriteParam param) throws IOException {
        if (!inSequence)
            throw new InvalidOperationException("need to call prepareWriteSequence method");

        if (output == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }

        TiffFrame frame = null;
        try {
            // A one-element array lets prepareImage both read the current byte order and hand back
            // a new one.
            int[] counter = new int[] { frameCount };
            frame = prepareImage(image, counter);
            frameCount = counter[0];

            if (sequenceImage == null) {
                sequenceImage = createImage(frameCount);
            }

            writeImage(sequenceImage, frame, true);
        } finally {
            if (frame != null) {
                frame.dispose();
            }
        }
    }

    @Override
    public void endWriteSequence() throws IOException {
        inSequence = false;
        frameCount = 0;
        sequenceImage = null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        if (output == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }

        // This preset is nonzero, so prepareFromMetadata keeps it, while prepareFromImage
        // overwrites it with the options' byte order.
        frameCount = 0x4D4D;
        TiffFrame frame = null;
        try {
            int[] counter = new int[] { frameCount };
            frame = prepareImage(image, counter);
            frameCount = counter[0];

            sequenceImage = createImage(frameCount);
            writeImage(sequenceImage, frame, false);
        } finally {
            if (frame != null) {
                frame.dispose();
            }
        }
    }

    /**
     * Positions the writer's stream at offset 0 before writing the header, so every new writer
     * starts writing from the beginning of the output.
     */
    private TiffWriter createImage(int byteOrder) {
        TiffWriter image = TiffIoFactory.createWriter(this.imageOutput,
                byteOrder);
        image.getStream().seek(0L, 0);
        TiffDirectory.writeOffsetHeader(image);
        return image;
    }

    /**
     * Passes !append to writeFrame, so write sends true and sequence frames send false.
     * Compression, options and flags are all taken from the frame itself.
     */
    private void writeImage(TiffWriter tiffImage, TiffFrame frame, boolean append) {
        TiffByteFrame.writeFrame(frame, tiffImage, !append, frame.getCompressionType(),
                frame.getFrameOptions(), frame.isFlagged(), frame.getOffsetFlag());
    }

    /**
     * Property reading and color depth conversion run before the metadata check, so both paths get
     * the converted image and the same property map.
     */
    private TiffFrame prepareImage(IIOImage img, int[] byteOrder) {
        RenderedImage ri = img.getRenderedImage();
        Map<String, Object> props = readProperties(ri);
        ri = convertColorDepth(ri, props);

        IIOMetadata tiffMeta = img.getMetadata();

        TiffFrame frame;
        // Metadata of any other type is ignored, and the frame is then built from the image alone.
        if (tiffMeta != null && tiffMeta instanceof NativeImageMetadata) {
            frame = prepareFromMetadata(ri, props, (NativeImageMetadata) tiffMeta, byteOrder);
        } else {
            frame = prepareFromImage(ri, props, byteOrder);
        }

        return frame;
    }

    /**
     * Starts from the compression type of the metadata page and runs buildParams in raw mode. It
     * then picks one of three pixel transfers: raw bytes for CMYK, byte-swapped 16-bit samples for
     * 48-bit, or ARGB ints otherwise. Each of these assumes ri is a BufferedImage.
     */
    private TiffFrame prepareFromMetadata(RenderedImage ri, Map<String, Object> props, NativeImageMetadata meta, int[] byteOrder) {
        int w = ri.getWidth();
        int h = ri.getHeight();

        TiffFrame tempFrame = meta.getPage();
        TiffFrameOptions options = new TiffFrameOptions(tempFrame.getCompressionType());
        options = buildParams(ri, props, options, true);

        TiffFrame frame;
        // Photometric 5 with a CmykColorSpace keeps the raster bytes unchanged. fixCompression
        // then limits compression to the values that code accepts.
        if (options.getPhotometricInterpretation() == 5 &&
                (ri.getColorModel().getColorSpace() instanceof CmykColorSpace)) {

            byte[] imageData = getByteData((BufferedImage)ri);
            frame = new TiffByteFrame(options, w, h);
            ((TiffByteFrame)frame).setData(imageData);

            fixCompression(options);
        } else if (options.getBitsPerPixel() == 48 && (ri.getColorModel() instanceof ShortComponentColorModel)) {
            byte[] swappedData = getSwappedBytes((BufferedImage)ri);
            frame = new TiffByteFrame(options, w, h);
            ((TiffByteFrame)frame).setData(swappedData);

            fixCompression(options);
        } else {
            frame = new TiffFrame(options, w, h);
            int[] data = ImagePixelConverter.toArgbPixels((BufferedImage)ri);
            frame.writePixels(new IntRectangle(0, 0, w, h), data);
        }

        // This runs after the frame is built, so the metadata page's frame options replace
        // whatever options the frame was given above.
        frame.setOptions(tempFrame.getFrameOptions());

        // A 0 here means no byte order was chosen yet, as on the first frame of a sequence. In
        // that case the value comes from the metadata's document.
        if (byteOrder[0] == 0) {
            byteOrder[0] = meta.getDocument().initState();
        }

        return frame;
    }

    /**
     * Builds default options and adds resolution from the dpiX and dpiY properties before
     * buildParams runs. Without a compression parameter, addAllTags keeps compression 3;
     * isFaxCompression then holds, and buildParams returns early with one bit per sample and
     * photometric 0.
     */
    private TiffFrame prepareFromImage(RenderedImage ri, Map<String, Object> props, int[] byteOrder) {
        int w = ri.getWidth();
        int h = ri.getHeight();

        TiffFrameOptions options = new TiffFrameOptions(3);
        options.setRowsPerStrip(h);
        options.setPredictor(2);

        Object propX = props.get("dpiX");
        if (propX != null && propX != BufferedImage.UndefinedProperty) {
            // The property must be a Float, or the cast throws. It is stored with denominator 100,
            // so 96.5 dpi becomes 9650/100, and any digits past two decimals are truncated.
            float fv = (Float) propX;
            UnsignedRational resX = new UnsignedRational((long) (100 * fv), 100);
            options.setXResolution(resX);
        }

        Object propY = props.get("dpiY");
        if (propY != null && propY != BufferedImage.UndefinedProperty) {
            float fv = (Float) propY;
            UnsignedRational resY = new UnsignedRational((long) (100 * fv), 100);
            options.setYResolution(resY);
        }

        options.setResolutionUnit(2);
        options = buildParams(ri, props, options, false);

        // This always overwrites the incoming byte order, including the preset from write.
        byteOrder[0] = options.getByteOrder();
        TiffFrame frame = new TiffFrame(options, w, h);
        int[] data = ImagePixelConverter.toArgbPixels((BufferedImage)ri);
        frame.writePixels(new IntRectangle(0, 0, w, h), data);

        return frame;
    }

    /**
     * Copies every named property into a map, with BufferedImage.UndefinedProperty values kept as
     * they are. A null name list gives an empty map.
     */
    private Map<String, Object> readProperties(RenderedImage ri) {
        Map<String, Object> props = new HashMap<String, Object>();
        String[] propNames = ri.getPropertyNames();
        if (propNames != null) {
            for (String name : propNames) {
                Object prop = ri.getProperty(name);
                props.put(name, prop);
            }
        }
        return props;
    }

    /**
     * Returns a copy of the byte raster, so the frame does not share the image's buffer. Any other
     * buffer type throws IllegalArgumentException.
     */
    private byte[] getByteData (BufferedImage bi) {
        DataBuffer db = bi.getRaster().getDataBuffer();
        int type = db.getDataType();

        if (type == DataBuffer.TYPE_BYTE) {
            DataBufferByte dbb = (DataBufferByte) bi.getRaster().getDataBuffer();
            byte[] inputData = dbb.getData();
            byte[] result = new byte[inputData.length];
            System.arraycopy(inputData, 0, result, 0, inputData.length);
            return result;
        }

        throw new IllegalArgumentException("Not supported data type: " + type);
    }

    /**
     * Turns 16-bit sample data into bytes with the low byte of each sample first. Byte buffers get
     * each adjacent pair swapped, and any other buffer type throws.
     */
    private byte[] getSwappedBytes(BufferedImage bi) {
        DataBuffer db = bi.getRaster().getDataBuffer();
        int type = db.getDataType();

        if (type == DataBuffer.TYPE_USHORT) {
            return shortsToBytes(((DataBufferUShort)bi.getRaster().getDataBuffer()).getData());
        }
        if (type == DataBuffer.TYPE_SHORT) {
            return shortsToBytes(((DataBufferShort)bi.getRaster().getDataBuffer()).getData());
        }
        if (type == DataBuffer.TYPE_BYTE) {
            return swapBytePairs(((DataBufferByte)bi.getRaster().getDataBuffer()).getData());
        }

        throw new IllegalArgumentException("Not supported data type: " + type);
    }

    /**
     * Each short becomes two bytes, low byte first: 0x1234 becomes 0x34, 0x12.
     */
    private byte[] shortsToBytes(short[] shorts) {
        byte[] result = new byte[shorts.length * 2];

        for (int i = 0; i < shorts.length; i++) {
            short x = shorts[i];
            byte b0 = (byte) ((x >> 8) & 0xff);
            byte b1 = (byte) ((x >> 0) & 0xff);
            result[i * 2] = b1;
            result[i * 2 + 1] = b0;
        }

        return result;
    }

    /**
     * Swaps bytes in place pairwise: {a, b, c, d} becomes {b, a, d, c}.
     */
    private byte[] swapBytePairs(byte[] bytes) {
        byte[] result = new byte[bytes.length];

        for (int i = 0; i < bytes.length; i+=2) {
            result[i] = bytes[i + 1];
            result[i + 1] = bytes[i];
        }

        return result;
    }

    /**
     * The order of the setters matters. Photometric interpretation is set before setColorMap and
     * setStripLayout, and both read it back from options. Fax compressions (2, 3, 4) skip all of
     * it and only force one bit per sample and photometric 0.
     */
    private TiffFrameOptions buildParams(RenderedImage ri, Map<String, Object> param, TiffFrameOptions options, boolean rawData ) {
        addAllTags(param, options);

        int compression  = options.getCompression();
        if (isFaxCompression(compression)) {
            options.setBitsPerSample(new int[] { 1 });
            options.setPhotometricInterpretation(0);
            return options;
        }

        // rawData is true only on the metadata path. It stops computeBitsPerSample from reducing
        // three 16-bit samples to 8 bits.
        SampleLayout layout = createParams(ri, param, rawData);

        setBitsPerSample(options);
        applyPhotometric(ri, options);
        setPhotometricInterpretation(ri, options, layout);
        setExtraSamples(options, layout);
        setSampleFormat(ri, options, layout);
        setPlanarConfig(options, layout);
        setColorMap(ri, options, layout);
        setResolution(ri, options, layout);
        setImageSize(ri, options);
        setStripLayout(ri, options, layout);

        return options;
    }

    /**
     * Applies the color depth encoder parameter, if one is present. The value is checked against
     * bitDepths before the BufferedImage check, so an unsupported depth throws even for images
     * that would be returned unchanged.
     */
    private RenderedImage convertColorDepth(RenderedImage ri, Map<String, Object> param) {
        Integer depth = getColorDepthParam(param);

        if (depth == null) {
            return ri;
        }

        int depthId = -1;
        for (int i = 0; i < bitDepths.length; i++) {
            int curDepth = bitDepths[i];
            if (depth == curDepth) {
                depthId = i;
                break;
            }
        }
        if (depthId == -1) {
            throw new ArgumentException("Encoder.ColorDepth");
        }

        if (!(ri instanceof BufferedImage)) {
            return ri;
        }

        ArcPath imageData = ArcPath.fromBufferedImage((BufferedImage)ri);
        int newDepth = bitDepthCodes[depthId];
        // When the image already has the requested depth code, it is returned as is and no copy is
        // made.
        if (imageData.getBitDepth() == newDepth) {
            return ri;
        } else {
            ArcPath newImageData = ImageUtils.createWithDpi(imageData, newDepth);
            return newImageData.getBufferedImage();
        }
    }

    /**
     * Parallel to bitDepthCodes: an index found in this array selects the code in the other one,
     * for example depth 8 at index 2 selects the third code.
     */
    private static final int [] bitDepths = new int [] { 1, 4, 8, 24, 32 };
    private static final int[] bitDepthCodes = { 0x30101, 0x30402, 0x30803, 0x21808, 0x26200A };

    /**
     * The encoderParameters property is read as an array of pairs, each an Object[] holding a Guid
     * and an Integer. The first pair whose Guid matches gives the depth; null means no such
     * parameter.
     */
    private Integer getColorDepthParam(Map<String, Object> map) {
        Guid guid = FrameDimension2.DIMENSION_66087055.getGuid();
        Object wwParamsObj = map.get("encoderParameters");
        if (wwParamsObj == null) {
            return null;
        }

        Object[] wwParams = (Object[])wwParamsObj;

        Object[] param;
        for (Object p : wwParams) {
            param = (Object[])p;

            Guid paramId = (Guid)param[0];

            if (paramId.equals(guid)) {
                return (Integer)param[1];
            }
        }
        return null;
    }

    /**
     * Any compression other than 32946, 8, 5 or 1 is replaced by 5. It only runs for frames that
     * carry raw byte data.
     */
    private void fixCompression(TiffFrameOptions options) {
        int compression = options.getCompression();

        if (compression != 32946 &&
                compression != 8 &&
                compression != 5 &&
                compression != 1) {
            options.setCompression(5);
        }
    }

    /**
     * An encoder compression parameter takes priority over the compression already in the options.
     * The chosen value 6 is then stored as 7.
     */
    private void addAllTags(Map<String, Object> param, TiffFrameOptions options) {
        Integer compression = getCompressionParam(param);
        if (compression == null) {
            compression = options.getCompression();
        }

        int targetCompression = compression;
        switch (compression) {
            case 6:
                targetCompression = 7;
                break;
        }

        options.setCompression(targetCompression);
    }

    /**
     * Every pair's second element is cast to Integer before its Guid is compared, so each pair
     * needs an Integer value, even for other parameters. A matching parameter maps to a
     * compression code (2→5, 3→3, 4→4, 5→32773, 6→1), and unknown values give null.
     */
    private Integer getCompressionParam(Map<String, Object> map) {
        Guid guid = FrameDimension2.DIMENSION_E09D739D.getGuid();
        Object wwParamsObj = map.get("encoderParameters");
        if (wwParamsObj == null) {
            return null;
        }

        Object[] wwParams = (Object[])wwParamsObj;

        Object[] param;
        for (Object p : wwParams) {
            param = (Object[])p;

            Guid paramId = (Guid)param[0];
            int paramValue = (Integer)param[1];

            if (paramId.equals(guid)) {
                switch (paramValue) {
                    case 2:
                        return 5;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    case 5:
                        return 32773;
                    case 6:
                        return 1;
                    default:
                        return null;
                }
            }
        }

        return null;
    }

    /**
     * Works out the sample layout. When there is alpha and more than one band, one band counts as
     * an extra sample rather than a color sample. An explicit depth of 48 or 32 overrides the
     * counts from the sample model.
     */
    private SampleLayout createParams(RenderedImage ri, Map<String, Object> param, boolean rawData) {
        SampleModel sm = ri.getSampleModel();
        ColorModel cm = ri.getColorModel();
        int samplesPerPixel = sm.getNumBands();
        boolean hasAlpha = cm != null && cm.hasAlpha();
        boolean alphaPremultiplied = hasAlpha && cm.isAlphaPremultiplied();

        int extraSamples = 0;
        if (samplesPerPixel > 1 && hasAlpha) {
            ++extraSamples;
            --samplesPerPixel;
        }
        Integer colorDepth = getColorDepthParam(param);

        if (colorDepth == null) {
            // getBitsPerPixelParam returns 0 when the property is missing, so colorDepth is never
            // null after this line and the comparisons below can unbox it.
            colorDepth = getBitsPerPixelParam(param);
        }

        if (colorDepth == 48) {
            samplesPerPixel = 3;
            hasAlpha = false;
            extraSamples = 0;
        } else if (colorDepth == 32) {
            samplesPerPixel = 3;
            hasAlpha = true;
            extraSamples = 1;
        }

        int bitsPerSample = computeBitsPerSample(ri, samplesPerPixel, extraSamples, rawData);
        int[] bitsPerSampleArray = createBitsArray(samplesPerPixel, extraSamples, bitsPerSample);

        return new SampleLayout(samplesPerPixel, hasAlpha, alphaPremultiplied, extraSamples, bitsPerSample, bitsPerSampleArray);
    }

    /**
     * Takes the largest color sample size and rounds it up to 4, 8, 16 or 32. It then narrows some
     * 16-bit cases to 8. For example, an RGB 565 model gives max(5,6,5) = 6, which becomes 8.
     */
    private int computeBitsPerSample(RenderedImage ri, int samplesPerPixel, int extraSamples, boolean rawData) {
        SampleModel sm = ri.getSampleModel();
        int[] sampleSizes = sm.getSampleSize();
        int bitsPerSample = 0;

        // Only color samples are scanned, so the alpha band's size is ignored.
        for (int i = 0; i < samplesPerPixel; ++i) {
            bitsPerSample = Math.max(bitsPerSample, sampleSizes[i]);
        }

        if (bitsPerSample == 3) {
            bitsPerSample = 4;
        } else if (bitsPerSample > 4 && bitsPerSample < 8) {
            bitsPerSample = 8;
        } else if (bitsPerSample > 8 && bitsPerSample < 16) {
            bitsPerSample = 16;
        } else if (bitsPerSample > 16) {
            bitsPerSample = 32;
        }

        int totalSamples = samplesPerPixel + extraSamples;

        if (!rawData && totalSamples == 3 && bitsPerSample == 16) {
            bitsPerSample = 8;
        }

        // Four samples of 16 bits are always reduced to 8, whether or not rawData is set.
        if (totalSamples == 4 && bitsPerSample == 16) {
            bitsPerSample = 8;
        }

        // Single-sample images with 2 bits are widened to 4, the same way 3 bits are.
        if (samplesPerPixel + extraSamples == 1 && bitsPerSample == 2) {
            bitsPerSample = 4;
        }

        return bitsPerSample;
    }

    /**
     * Every sample, alpha included, gets the same bit count; 3 color samples plus 1 extra at 8
     * bits gives {8, 8, 8, 8}.
     */
    private int[] createBitsArray(int samplesPerPixel, int extraSamples, int bitsPerSample) {
        int[] result = new int[samplesPerPixel + extraSamples];
        Arrays.fill(result, bitsPerSample);
        return result;
    }

    /**
     * Sets the planar configuration to 1, whatever value it had before.
     */
    private void setBitsPerSample(TiffFrameOptions options) {
        if (options.getPlanarConfiguration() != 1) {
            options.setPlanarConfiguration(1);
        }
    }

    /**
     * Resets the predictor to 1 whenever needsPredictor returns true.
     */
    private void applyPhotometric(RenderedImage ri, TiffFrameOptions options) {
        if (needsPredictor(ri, options)) {
            options.setPredictor(1);
        }
    }

    /**
     * Returns false only when the first sample is 8 bits, the predictor is 1 or 2, and compression
     * is neither 1 nor 32773. For example, 8-bit samples with predictor 2 and compression 5 keep
     * predictor 2.
     */
    private boolean needsPredictor(RenderedImage ri, TiffFrameOptions options) {
        int predictor = options.getPredictor();
        int sampleSize = ri.getSampleModel().getSampleSize()[0];

        if (sampleSize != 8) {
            return true;
        }

        if (predictor != 1 && predictor != 2) {
            return true;
        }

        int compression = options.getCompression();

        if (compression != 1 && compression != 32773) {
            return false;
        }

        return true;
    }

    /**
     * An existing value is kept unless it is 3 without an IndexColorModel. Three color samples
     * default to 2, indexed single-sample images go through resolvePhotometric, and other images
     * default from their color space. A final 0 or 1 with four 8-bit samples becomes 2.
     */
    private void setPhotometricInterpretation(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        ColorModel cm = ri.getColorModel();
        int photometric = -1;

        if (options.getPhotometricInterpretation() != -1) {
            photometric = options.getPhotometricInterpretation();

            if (photometric == 3 && !(cm instanceof IndexColorModel)) {
                photometric = -1;
            }
        }

        if (layout.samplesPerPixel == 3) {
            if (photometric == -1) {
                photometric = 2;
            }
        } else if (layout.samplesPerPixel == 1 && (cm instanceof IndexColorModel)) {
            photometric = resolvePhotometric((IndexColorModel)cm, photometric);
        } else if (photometric == -1) {
            photometric = getDefaultPhotometric(ri);
        }

        if ((photometric == 1 || photometric == 0) && layout.isAll8Bit()) {
            photometric = 2;
        }

        options.setPhotometricInterpretation(photometric);
    }

    /**
     * Stores the per-sample bit array from the layout, alpha included.
     */
    private void setExtraSamples(TiffFrameOptions options, SampleLayout layout) {
        options.setBitsPerSample(layout.bitsPerSampleArray);
    }

    /**
     * Runs only when tag 339 is absent and samples are 16 or 32 bits. Unsigned shorts give 1,
     * floats at 32 bits give 3, and anything else gives 2. The array length comes from the
     * options, not from the layout.
     */
    private void setSampleFormat(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        if (options.getTag(339) == null && (layout.bitsPerSample == 16 || layout.bitsPerSample == 32)) {
            int dataType = ri.getSampleModel().getDataType();
            int fmtId;
            if (layout.bitsPerSample == 16 && dataType == DataBuffer.TYPE_USHORT) {
                fmtId = 1;
            } else if (layout.bitsPerSample == 32 && dataType == DataBuffer.TYPE_FLOAT) {
                fmtId = 3;
            } else {
                fmtId = 2;
            }

            int[] sf = new int[options.getSamplesPerPixel()];
            Arrays.fill(sf, fmtId);
            options.setSampleFormats(sf);
        }
    }

    /**
     * Without alpha, tag 338 is removed. With alpha, extra samples are set to 1 when premultiplied
     * and 2 otherwise.
     */
    private void setPlanarConfig(TiffFrameOptions options, SampleLayout layout) {
        if (!layout.hasAlpha) {
            // ExtraSamples tag
            options.removeTag(338);
        } else {
            options.setExtraSamples(layout.alphaPremultiplied ? 1 : 2);
        }
    }

    /**
     * The palette table holds 3·2^bits entries: reds, then greens at offset g, then blues at
     * offset 2g. Each value is scaled from 0..255 to 0..65535, for example 128 becomes 32896.
     * Entries past the palette's size stay 0.
     */
    private void setColorMap(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        ColorModel cm = ri.getColorModel();

        if (options.getPhotometricInterpretation() == 3 && (cm instanceof IndexColorModel)) {
            IndexColorModel icm = (IndexColorModel)cm;
            int[] colorMap = new int[3 * (1 << layout.bitsPerSampleArray[0])];
            int g = 1 << layout.bitsPerSampleArray[0];
            int b = 2 * g;
            // Limits the copy to the smaller of the table size and the palette size, so neither
            // array is read past its end.
            int mapSize = Math.min(g, icm.getMapSize());

            for (int i = 0; i < mapSize; ++i) {
                colorMap[i] = (255 & icm.getRed(i)) * '\uffff' / 255;
                colorMap[g + i] = (255 & icm.getGreen(i)) * '\uffff' / 255;
                colorMap[b + i] = (255 & icm.getBlue(i)) * '\uffff' / 255;
            }

            options.setColorMap(colorMap);
        } else {
            // ColorMap tag
            options.removeTag(320);
        }
    }

    private void setImageSize(RenderedImage ri, TiffFrameOptions options) {
        options.setImageWidth(ri.getWidth());
        options.setImageLength(ri.getHeight());
    }

    /**
     * If only one of tags 282 and 283 is set, its value is copied to the other. If neither is set,
     * both get the same derived value. With no unit and no tags 286 and 287, that value is 1/1
     * with unit 1. With unit 2, an 800×600 image gives 800/4. With unit 3, it gives 80000/1016.
     */
    private void setResolution(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        TiffTagEntry xRes = options.getTag(282);
        TiffTagEntry yRes = options.getTag(283);

        if (xRes != null || yRes != null) {
            if (xRes == null && yRes != null) {
                options.setXResolution(options.getYResolution());
            } else if (xRes != null && yRes == null) {
                options.setYResolution(options.getXResolution());
            }
        } else {
            TiffTagEntry ru = options.getTag(296);
            UnsignedRational[] res = new UnsignedRational[1];

            if (ru == null && options.getTag(286) == null && options.getTag(287) == null) {
                res[0] = new UnsignedRational(1L, 1L);
                options.setResolutionUnit(1);
            } else {
                int unit = options.getResolutionUnit();
                int imageSize = Math.max(ri.getWidth(), ri.getHeight());
                switch (unit) {
                    case 2:
                        res[0] = new UnsignedRational(imageSize, 4L);
                        break;
                    case 3:
                        res[0] = new UnsignedRational((int) (100L * imageSize), 1016L);
                        break;
                    default:
                        res[0] = new UnsignedRational(1L, 1L);
                }
            }

            options.setXResolution(res[0]);
            options.setYResolution(res[0]);
        }
    }

    /**
     * Computes the strip height and strip count, then removes tags 322 to 325 and stores the strip
     * tags. With compression 7 and more than one strip, the strip height is rounded to a multiple
     * of 8 for one sample or 16 otherwise. For example, 3 samples with 27 rows become
     * 16·((27+8)/16) = 32.
     */
    private void setStripLayout(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        int imageWidth = ri.getWidth();
        int imageHeight = ri.getHeight();
        long rowsPerStrip = computeRowsPerStrip(ri, options, layout);
        boolean isTiled = false;
        int tileWidth = imageWidth;
        int tileHeight = (int) rowsPerStrip;
        boolean usesYCbCr = usesYCbCr(ri, options, layout);
        int compression = options.getCompression();

        if (compression == 7) {
            int widthBytes;
            int heightBytes;

            if (layout.samplesPerPixel == 1) {
                widthBytes = 1;
                heightBytes = 1;
            } else {
                widthBytes = 2;
                heightBytes = 2;
            }

            if (isTiled) {
                int widthModulus = 8 * widthBytes;
                int heightModulus = 8 * heightBytes;
                int power2 = Math.max(widthModulus * ((tileWidth + widthModulus / 2) / widthModulus), widthModulus);
                int round = Math.max(heightModulus * ((tileHeight + heightModulus / 2) / heightModulus), heightModulus);
                tileWidth = power2;
                tileHeight = round;
            } else if (rowsPerStrip < imageHeight) {
                int widthModulus = 8 * Math.max(widthBytes, heightBytes);
                rowsPerStrip = tileHeight = Math.max(widthModulus * ((tileHeight + widthModulus / 2) / widthModulus), widthModulus);
            }
        } else if (usesYCbCr) {
            tileWidth = imageWidth;
            tileHeight = imageHeight;
        } else {
            if (isTiled) {
                if (tileWidth % 16 != 0) {
                    tileWidth = Math.max(16 * ((tileWidth + 8) / 16), 16);
                }

                if (tileHeight % 16 != 0) {
                    tileHeight = Math.max(16 * ((tileHeight + 8) / 16), 16);
                }
            }
        }

        // Ceiling divisions; a 100-row image in strips of 32 rows gives (100+31)/32 = 4 strips.
        int nTiles = (imageWidth + tileWidth - 1) / tileWidth;
        int nStrips = (imageHeight + tileHeight - 1) / tileHeight;

        if (!isTiled) {
            // drop the tile tags (TileWidth, TileLength, TileOffsets, TileByteCounts)
            options.removeTag(322);
            options.removeTag(323);
            options.removeTag(324);
            options.removeTag(325);
            options.setRowsPerStrip(rowsPerStrip);
            options.setStripOffsets(new long[] { nStrips });
            options.setStripByteCounts(new long[] { nStrips });
        }
    }

    /**
     * Uses tag 278 when present, with a negative value meaning the full height. Otherwise it
     * targets about 8192 bytes per strip, with at least 8 rows. For 3 samples of 8 bits at width
     * 1000, bytesPerRow = 3000 and 8192/3000 = 2, raised to 8. The result is never larger than the
     * image height.
     */
    private long computeRowsPerStrip(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        int imageWidth = ri.getWidth();
        int imageHeight = ri.getHeight();
        long rowsPerStrip;

        // RowsPerStrip tag
        if (options.getTag(278) != null) {
            rowsPerStrip = options.getRowsPerStrip();
            if (rowsPerStrip < 0) {
                rowsPerStrip = imageHeight;
            }
        } else {
            long bytesPerRow = (long) (layout.bitsPerSample * (layout.samplesPerPixel + layout.extraSamples) * imageWidth + 7) / 8;
            rowsPerStrip = Math.max(Math.max(8192 / bytesPerRow, 1), 8);
        }

        rowsPerStrip = Math.min(rowsPerStrip, (long) imageHeight);
        return rowsPerStrip;
    }

    /**
     * A two-color gray palette keeps an existing 0 or 1. Otherwise it picks 1 when entry 0 is
     * black and 0 when entry 0 is white. Any other palette gives 3.
     */
    private int resolvePhotometric(IndexColorModel cm, int photometric) {
        if (isBilevelPalette(cm)) {
            if (photometric != 1 && photometric != 0) {
                photometric = cm.getRed(0) == 0 ? 1 : 0;
            }
        } else {
            photometric = 3;
        }

        return photometric;
    }

    /**
     * True only for a palette with exactly two entries, both gray, where one entry is 0 and the
     * other 255.
     */
    private boolean isBilevelPalette(IndexColorModel cm) {
        int index0Gray = cm.getRed(0);
        int index1Gray = cm.getRed(1);
        return
                cm.getMapSize() == 2 &&
                        index0Gray == cm.getGreen(0) &&
                        index0Gray == cm.getBlue(0) &&
                        index1Gray == cm.getGreen(1) &&
                        index1Gray == cm.getBlue(1) &&
                        (index0Gray == 0 || index0Gray == 255) &&
                        (index1Gray == 0 || index1Gray == 255) &&
                        index0Gray != index1Gray;
    }

    /**
     * Maps the color space type to a photometric value. A missing color model and any unlisted
     * type both give 1.
     */
    private int getDefaultPhotometric(RenderedImage ri) {
        ColorModel cm = ri.getColorModel();
        if (cm == null) {
            return 1;
        } else {
            switch (cm.getColorSpace().getType()) {
                case 1: // TYPE_Lab
                    return 8;
                case 3: // TYPE_YCbCr
                    return 6;
                case 9: // TYPE_CMYK
                    return 5;
                default:
                    return 1;
            }
        }
    }

    /**
     * Returns true only for three 8-bit color samples, with tag 34665 present and compression 6;
     * every other combination gives false.
     */
    private boolean usesYCbCr(RenderedImage ri, TiffFrameOptions options, SampleLayout layout) {
        SampleModel sampleModel = ri.getSampleModel();
        int[] sampleSize = sampleModel.getSampleSize();

        boolean result = false;
        if (layout.samplesPerPixel == 3 && sampleSize[0] == 8 && sampleSize[1] == 8 && sampleSize[2] == 8) {
            int photometric = options.getPhotometricInterpretation();
            if (options.getTag(34665) != null) {
                if (options.getCompression() == 1 && (photometric == 2 || photometric == 6)) {
                    result = true;
                } else if (options.getCompression() == 6) {
                    result = true;
                }
            }
        }

        return result && options.getCompression() == 6;
    }

    /**
     * Returns 0 when "bitspPixel" is absent. A present value must be an Integer, or the cast
     * throws.
     */
    private int getBitsPerPixelParam(Map<String, Object> param) {
        Object obj = param.get("bitspPixel");
        if (obj == null) {
            return 0;
        }

        return (Integer)obj;
    }

    /**
     * Compressions 2, 3 and 4 are treated as one-bit formats by buildParams.
     */
    private boolean isFaxCompression(int v) {
        return v == 3 || v == 4 || v == 2;
    }

    /**
     * An immutable result of createParams. bitsPerSampleArray always holds samplesPerPixel +
     * extraSamples copies of bitsPerSample.
     */
    private static class SampleLayout {
        final int samplesPerPixel;
        final boolean hasAlpha;
        final boolean alphaPremultiplied;
        final int extraSamples;
        final int bitsPerSample;
        final int[] bitsPerSampleArray;

        SampleLayout(int samplesPerPixel, boolean hasAlpha, boolean alphaPremultiplied, int extraSamples, int bitsPerSample, int[] bitsPerSampleArray) {
            this.samplesPerPixel = samplesPerPixel;
            this.hasAlpha = hasAlpha;
            this.alphaPremultiplied = alphaPremultiplied;
            this.extraSamples = extraSamples;
            this.bitsPerSample = bitsPerSample;
            this.bitsPerSampleArray = bitsPerSampleArray;
        }

        /**
         * True only for exactly four samples of 8 bits each; setPhotometricInterpretation uses
         * this to turn photometric 0 or 1 into 2.
         */
        public boolean isAll8Bit() {
            return bitsPerSampleArray.length == 4 &&
                    bitsPerSampleArray[0] == 8 && bitsPerSampleArray[1] == 8 && bitsPerSampleArray[2]== 8 &&
                    bitsPerSampleArray[3] == 8;
        }
    }
}
