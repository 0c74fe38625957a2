/*
 * Decodes a rectangle of one TIFF frame on demand for a raster pipeline. The constructor checks
 * its arguments and picks a strip decoder from the frame's compression code, so an unsupported
 * code makes construction fail. readRect locks on the stream's shared key, rewinds the stream,
 * wraps it in an OffsetStream and a reader for the frame's byte order, builds a fresh decoder
 * carrying the current converter, and hands it the region and consumer. setRegion must be called
 * before readRect for a converter to reach that per-call decoder.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.SharedStream;
import com.aspose.slides.internal.reader2.PixelConverter;
import com.aspose.slides.internal.colorsetup.ProfileApplier;
import com.aspose.slides.internal.tiff2.CcittDecoder;
import com.aspose.slides.internal.tiff2.FlaggedStripReader;
import com.aspose.slides.internal.tiff2.IntStripReader;
import com.aspose.slides.internal.tiff2.JpegScanDecoder;
import com.aspose.slides.internal.tiff2.PackBitsDecoder;
import com.aspose.slides.internal.tiff2.TiffStripReader;
import com.aspose.slides.internal.tiff2.TiffStripReader2;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffconstants.TiffCompression;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffIoFactory;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public class TiffImageReader implements RasterTarget {

    /**
     * Assigned once through setDataOptions. The decoders read compression, predictor, sample
     * layout and byte order from it.
     */
    private TiffFrameOptions dataOptions;
    private final ByteStream dataStream;
    private final int width;
    private final int height;
    private final DecoderOptions imageOptions;
    private final TiffStripImage frameDecoder;
    /**
     * Last converter given to setRegion, null until then. readRect copies it onto every decoder it
     * builds.
     */
    private PixelConverter currentRegion;

    public TiffImageReader(final TiffFrameOptions dataOptions, int width, int height, final ByteStream dataStream,
                           final DecoderOptions imageOptions) {
        if (dataOptions == null) {
            throw new ArgumentNullException("dataOptions");
        }

        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // These fields must be set before createDecoder runs, because it reads dataOptions, width,
        // height and imageOptions.
        setDataOptions(dataOptions);
        this.dataStream = dataStream;
        this.width = width;
        this.height = height;
        this.imageOptions = imageOptions;
        this.frameDecoder = createDecoder(imageOptions);
    }

    public final TiffFrameOptions getDataOptions() {
        return this.dataOptions;
    }

    @Override
    public final boolean isStatic() {
        return false;
    }

    public final void setRegion(PixelConverter value) {
        // Only a different reference is forwarded to the constructor-built decoder; passing the
        // same converter again does nothing.
        if (currentRegion != value) {
            currentRegion = value;
            frameDecoder.setConverter(value);
        }
    }

    public final TiffStripImage getDecoder() {
        return this.frameDecoder;
    }

    @Override
    public final void readRect(IntRectangle region, PixelConsumer callback) {
        // Locking on the key that SharedStream returns for this stream keeps this call's seek and
        // reads from interleaving with other code locking on the same key.
        synchronized (SharedStream.getKey(dataStream)) {
            boolean commit = false;
            // Rewinds before wrapping, so each call starts from position 0 whatever earlier reads
            // left behind.
            dataStream.seek(0, 0);
            final OffsetStream offsetStream = new OffsetStream(dataStream);
            try {
                final TiffDataReader reader = TiffIoFactory.createReader(offsetStream, dataOptions.getByteOrder());
                // A new decoder is built for each call, leaving the stored frameDecoder untouched.
                // applyProfileData receives both the new decoder and the stored one.
                final TiffStripImage decoder = this.createDecoder(this.imageOptions);
                decoder.setConverter(currentRegion);
                ProfileApplier.applyProfileData(decoder, getDecoder(), null, null);
                decoder.decodeImage(reader, region.copy(), callback);
                // Set only once decodeImage returns normally; an exception leaves it false.
                commit = true;
            } finally {
                if (offsetStream != null) {
                    // After a failure, the wrapper is marked owned before it is disposed. After
                    // success, it is disposed without that flag.
                    if (!commit) {
                        offsetStream.setOwned(true);
                    }
                    offsetStream.dispose();
                }
            }
        }
    }

    @Override
    public final void writeRect(IntRectangle tileRectangle, ProcessingOptions options, PackedWriter loadParams) {
        // Always throws, because this reader only decodes.
        throw new NotImplementedException();
    }

    /**
     * Maps the compression code to a decoder. Codes 1, 2 to 4, 6 and 7 return a decoder at once.
     * Codes 5, 8 and 32946, and 32773 build a decoder, configure it the same way and reach the
     * shared return. Any other code throws ArgumentOutOfRangeException naming the code. Cases 6
     * and 7 pass the options parameter, while the rest pass the imageOptions field.
     */
    private TiffStripImage createDecoder(DecoderOptions options) {
        final TiffStripImage frameDecoder;

        switch (dataOptions.getCompression()) {
            case 1:
                return new TiffStripReader2(dataOptions, width, height, imageOptions);

            case 2:
            case 3:
            case 4:
                return new CcittDecoder(dataOptions, width, height, imageOptions);

            case 5: {
                // Each configured decoder gets the predictor, the samples per pixel, the first
                // bits-per-sample value and width times samples per pixel, with the 16-bit fields
                // masked to non-negative ints. For example, width 100 with 3 samples gives 300.
                // Only this case also sets planar configuration 8.
                frameDecoder = new IntStripReader(dataOptions, width, height, imageOptions);

                ((IntStripReader) frameDecoder).setCompression(dataOptions.getPredictor());
                ((IntStripReader) frameDecoder).setBytesPerSample(dataOptions.getSamplesPerPixel() & 0xFFFF);
                ((IntStripReader) frameDecoder).setRowCount(dataOptions.getBitsPerSample()[0] & 0xFFFF);
                ((IntStripReader) frameDecoder).setStripByteCount(width * (dataOptions.getSamplesPerPixel() & 0xFFFF));
                ((IntStripReader) frameDecoder).setPlanarConfiguration(8);
                break;
            }
            case 8:
            case 32946: {
                // Codes 8 and 32946 share one decoder class, always constructed with the swap flag
                // set to true.
                final boolean needByteSwap = true;
                frameDecoder = new FlaggedStripReader(dataOptions, width, height, imageOptions, needByteSwap);

                ((FlaggedStripReader) frameDecoder).setCompression(dataOptions.getPredictor());
                ((FlaggedStripReader) frameDecoder)
                        .setBytesPerSample(((dataOptions.getSamplesPerPixel()) & 0xFFFF));
                ((FlaggedStripReader) frameDecoder).setRowCount(dataOptions.getBitsPerSample()[0] & 0xFFFF);
                ((FlaggedStripReader) frameDecoder)
                        .setStripByteCount((width) * ((dataOptions.getSamplesPerPixel()) & 0xFFFF));
                break;
            }
            case 6:
                return new JpegScanDecoder(this.dataOptions, width, height, options);

            case 7:
                return new TiffStripReader(this.dataOptions, width, height, options);

            case 32773: {
                frameDecoder = new PackBitsDecoder(dataOptions, width, height, imageOptions);

                ((PackBitsDecoder) frameDecoder).setCompression(dataOptions.getPredictor());
                ((PackBitsDecoder) frameDecoder)
                        .setBytesPerSample(((dataOptions.getSamplesPerPixel()) & 0xFFFF));
                ((PackBitsDecoder) frameDecoder).setRowCount(dataOptions.getBitsPerSample()[0] & 0xFFFF);
                ((PackBitsDecoder) frameDecoder)
                        .setStripByteCount((width) * ((dataOptions.getSamplesPerPixel()) & 0xFFFF));
                break;
            }
            default:
                throw new ArgumentOutOfRangeException(
                        StringHelper.concat4("codec not supported - Codec #", EnumFormatter
                                .formatEnum(TiffCompression.class, dataOptions.getCompression())));
        }

        return frameDecoder;
    }

    private void setDataOptions(TiffFrameOptions value) {
        dataOptions = value;
    }
}
