/*
 * Turns a PDF image stream into a decoded image, re-encoding the samples as PNG when the stream is
 * not already JPEG or JPEG 2000 data. getImage reads the stream bytes and image properties and
 * calls readColorSpace, which sets the PNG color type, row stride, palette and ICC profile in
 * instance fields. Separation samples may first be expanded through their tint transform. A PNG is
 * then written with PngWriter and loaded as an ArcPath. The result is cached, and rawData keeps
 * the encoded bytes that writeTo copies out.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.colorspaces.ArrayColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspaces.DeviceRgbColorSpace;
import com.aspose.slides.internal.colorspaces.IndexedColorSpace;
import com.aspose.slides.internal.colorspaces.SeparationColorSpace;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.internal.widths.PdfFunction;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Implements image exported to PNG format as simple pixel array.
 */
public class PngImage extends RasterImage {
    /**
     * PNG color type: 0 for grayscale, 2 for RGB, 3 for indexed; -1 while
     * not determined.
     */
    private int decodeMode = -1;
    /**
     * Width of the image, i.e. number of pixels horizontally.
     */
    private int width;
    /**
     * Height of the image, i.e. number of pixels vertically.
     */
    private int height;
    /**
     * Number of bits storing one component.
     */
    private int bitsPerComponent;
    /**
     * Palette of an indexed image.
     */
    private byte[] maskData;
    /**
     * ICC profile data.
     */
    private byte[] decodeData;

    /**
     * Holds the stream samples during decoding; after a successful getImage it holds the bytes
     * given to ArcPath, either the original JPEG or JPEG 2000 data or the newly written PNG.
     */
    private byte[] rawData;
    /**
     * Bytes per PNG row passed to writeImageData, set by readColorSpace or by the Separation path.
     */
    private int stride;
    /**
     * Cached decoded image; it stays null after any failure, so the next getImage call retries
     * from the stream.
     */
    private ArcPath cachedImage;

    /**
     * Initializes new instance of the PngImage class
     * 
     * @param dictionary
     *            Wrapped image object
     */
    public PngImage(PdfObjectWrapper dictionary) {
        super(dictionary, "png");
    }

    /**
     * Lazy getter of basic image implementation.
     * 
     * @return The decoded image, or null if it can not be decoded
     */
    @Override
    public ArcPath getImage() {
        if (cachedImage != null) {
            return cachedImage;
        }

        try {
            PdfObjectWrapper image = getWrappedColorSpace();
            this.rawData = image.getBytes();
            // An empty stream gives null without caching anything, so each call rereads it.
            if (rawData.length == 0) {
                return null;
            }

            // Only the filter name from getLastFilter is checked; when it is DCT (full or
            // abbreviated name) or JPX, the bytes are taken as a complete JPEG or JPEG 2000 file
            // and go straight to ArcPath.
            String filterName = image.getObject().getLastFilter().getAttributes()
                    .getString(PdfName.filter());
            if (!StringHelper.isNullOrEmpty(filterName)
                    && (StringHelper.equalsOrdinal(filterName, PdfName.dctAbbreviation()
                            .getValue())
                            || StringHelper.equalsOrdinal(filterName,
                                    PdfName.dctDecode().getValue()) || StringHelper
                                .equalsOrdinal(filterName, PdfName.jpxDecode()
                                        .getValue()))) {
                MemoryStream colorStream = new MemoryStream(this.rawData);
                try {
                    this.cachedImage = new ArcPath(colorStream);
                    applyTransform(this.cachedImage);
                    return this.cachedImage;
                } finally {
                    if (colorStream != null) {
                        colorStream.dispose();
                    }
                }
            }
            // Its first two entries later drive the Separation complement and the 1-bit inversion.
            ValueList decodeParms = this.getDecodeArray();
            this.decodeMode = -1;

            this.width = this.getOptionalInt();
            this.height = this.getIntProperty();
            this.bitsPerComponent = this.getLookupInt();
            ColorSpace columnSpace = this.getColorSpace();

            if (columnSpace == null)
                return null;

            // Clears the results of any earlier attempt, because readColorSpace sets these fields
            // only for the cases it recognises.
            this.maskData = null;
            this.decodeData = null;
            this.stride = 0;
            this.readColorSpace(columnSpace, true);

            MemoryStream pngStream = new MemoryStream();

            // A negative mode means readColorSpace matched no PNG color type; the stride becomes 4
            // bytes per pixel and only Separation spaces are converted here.
            if (this.decodeMode < 0) {
                this.stride = 4 * this.width;
                if (columnSpace instanceof IndexedColorSpace) {
                    IndexedColorSpace index = (IndexedColorSpace) columnSpace;

                    PdfObject rawHival = this.getRawElement();
                    if (rawHival != null && rawHival instanceof ValueList)
                        ((ValueList) rawHival).getInt(0);
                } else if (columnSpace instanceof SeparationColorSpace) {
                    SeparationColorSpace separation = (SeparationColorSpace) columnSpace;
                    int alternateComponents = separation.getAlternateSpace()
                            .getNumComponents();
                    PdfFunction tintTransform = separation.getTintTransform();

                    // A decode array starting with 1 marks an inverted tint, so each normalised
                    // sample becomes 1 minus its value.
                    boolean isComplement = ((decodeParms != null && decodeParms
                            .getInt(0) == 1) ? true : false);
                    // Maximum sample value; for 8 bits this is 2^8 - 1 = 255.
                    int input = (int) SystemMath.pow(2.0,
                            this.bitsPerComponent) - 1;
                    long pixelCount = (long) this.width * this.height;
                    // Rejects negative sizes, fewer source bytes than pixels (one byte is read per
                    // pixel) and output sizes beyond int range; pixelCount is a long so width
                    // times height cannot overflow first.
                    if (this.width < 0 || this.height < 0 || alternateComponents < 0
                            || pixelCount > this.rawData.length
                            || pixelCount * alternateComponents > Integer.MAX_VALUE) {
                        return null;
                    }
                    byte[] decodeCmyk = new byte[this.width * this.height
                            * alternateComponents];
                    int rowLength = this.width * alternateComponents;
                    float[] singleValueInput = new float[1];
                    for (int y = 0; y < this.height; ++y) {
                        int rowIndex = y * rowLength;
                        for (int x = 0; x < this.width; ++x) {
                            int page = y * this.width + x;
                            // Masks the byte to 0..255, and the +256 and %256 leave that value
                            // unchanged. With 8 bits a raw 0x80 gives 128 / 255 ≈ 0.502, or about
                            // 0.498 when complemented.
                            int value = ((this.rawData[page] & 0xFF) + 256) % 256;
                            if (isComplement) {
                                singleValueInput[0] = (1 - ((float) value / input));
                            } else {
                                singleValueInput[0] = ((float) value / input);
                            }
                            float[] cmykColor = tintTransform
                                    .evaluate(singleValueInput);

                            // write the alternate color space values of the pixel
                            int pngIndex = x * alternateComponents;
                            for (int n = 0; n < alternateComponents; ++n) {
                                // Scales each alternate component back by the maximum sample
                                // value, e.g. 0.5 * 255 = 127.5, cast to 127.
                                byte cmykValue = (byte) (cmykColor[n] * input);
                                decodeCmyk[rowIndex + pngIndex + n] = cmykValue;
                            }
                        }
                    }

                    // The converted buffer replaces the stream samples for the PNG writer.
                    this.rawData = decodeCmyk;
                }
            }
            PngWriter png = new PngWriter(pngStream);
            // For 1-bit images a decode array of [1 0] means inverted bits, so every byte is XORed
            // with 0xFF; 0x0F becomes 0xF0.
            if ((decodeParms != null) && (this.bitsPerComponent == 1)) {
                int bla = decodeParms.getInt(0);
                int blaL = decodeParms.getInt(1);
                if (bla == 1 && blaL == 0) {
                    for (int k = 0; k < rawData.length; k++) {
                        rawData[k] = (byte) ((rawData[k] & 255) ^ (255));
                    }
                }
            }
            // Chunk order is header, then the optional ICC profile and palette, then image data
            // and end.
            png.writeHeader(this.width, this.height, this.bitsPerComponent,
                    this.decodeMode);
            if (this.decodeData != null) {
                png.writeIccProfile(this.decodeData);
            }
            if (this.maskData != null) {
                png.writePalette(this.maskData);
            }
            png.writeImageData(this.rawData, this.stride);
            png.writeEnd();

            // rawData now holds the finished PNG file, which writeTo emits.
            this.rawData = pngStream.toArray();
            pngStream.close();

            MemoryStream imageStream = new MemoryStream(this.rawData);
            try {
                this.cachedImage = new ArcPath(imageStream);
                applyTransform(this.cachedImage);
                return this.cachedImage;
            } finally {
                if (imageStream != null) {
                    imageStream.dispose();
                }
            }
        } catch (RuntimeException ex) {
            // Any runtime failure while decoding or encoding yields null and leaves cachedImage
            // unset.
            return null;
        }
    }

    /**
     * Maps a PDF color space to a PNG color type and row stride, storing a palette in maskData and
     * an ICC profile in decodeData. allowIndexed is false on the recursive call for an Indexed
     * base, so a nested Indexed space is not mapped. Unmatched cases leave decodeMode as it was.
     */
    private void readColorSpace(PdfNode columnSpace, boolean allowIndexed) {
        if (columnSpace == null
                && this.bitsPerComponent == 1) { // allowing default grayscale
                                                 // color
            this.stride = (this.width * this.bitsPerComponent + 7) / 8;
            this.decodeMode = 0;
            return;
        }

        if (columnSpace instanceof DeviceGrayColorSpace) {
            this.stride = (this.width * this.bitsPerComponent + 7) / 8;
            this.decodeMode = 0;
        } else if (columnSpace instanceof DeviceRgbColorSpace) {
            // RGB is mapped only at 8 or 16 bits; other depths leave decodeMode unchanged. Width
            // 10 at 8 bits gives (240 + 7) / 8 = 30 bytes per row.
            if (this.bitsPerComponent == 8 || this.bitsPerComponent == 16) {
                this.stride = (this.width * this.bitsPerComponent * 3 + 7) / 8;
                this.decodeMode = 2;
            }
        } else if (columnSpace instanceof SeparationColorSpace) {
            // separation color spaces are converted in getImage
        } else if (columnSpace instanceof ArrayColorSpace
                || columnSpace instanceof ValueList) {
            ValueList array = null;

            if (columnSpace instanceof ArrayColorSpace)
                array = ((ArrayColorSpace) columnSpace).getArray();
            else
                array = (ValueList) columnSpace;

            // The family name is compared by reference with the PdfName accessors, so only those
            // shared instances match.
            PdfName colorSpace = ((array.get(0) instanceof PdfName) ? (PdfName) array
                    .get(0) : null);
            if (colorSpace == PdfName.deviceGray()) {
                this.stride = (this.width * this.bitsPerComponent + 7) / 8;
                this.decodeMode = 0;
            } else if (colorSpace == PdfName.deviceRgb()) {
                if (this.bitsPerComponent == 8 || this.bitsPerComponent == 16) {
                    this.stride = (this.width * this.bitsPerComponent * 3 + 7) / 8;
                    this.decodeMode = 2;
                }
            } else if (colorSpace == PdfName.iccBased()) {
                // Index 1 of an ICCBased array is the profile stream; its N entry picks gray (1)
                // or RGB (3), and any other count leaves decodeMode unchanged.
                StreamBackedAttributeMap iccc = (StreamBackedAttributeMap) array.get(1);
                int components = iccc.getInt(PdfName.numComponents());
                if (components == 1) {
                    this.stride = (this.width * this.bitsPerComponent + 7) / 8;
                    this.decodeMode = 0;

                    ByteStream stream = iccc.getFilteredStream();
                    // The profile is copied from the filtered stream, and the stream is disposed
                    // once copied.
                    byte[] profile = StreamUtils.toByteArray(stream);
                    stream.dispose();
                    this.decodeData = profile;
                } else if (components == 3) {
                    this.stride = (this.width * this.bitsPerComponent * 3 + 7) / 8;
                    this.decodeMode = 2;

                    ByteStream stream = iccc.getFilteredStream();
                    byte[] profile = StreamUtils.toByteArray(stream);
                    stream.dispose();
                    this.decodeData = profile;
                }
            } else if (allowIndexed && colorSpace == PdfName.indexed()) {
                // An indexed space is mapped only when its base resolves to RGB or gray. The palette
                // comes from index 3, as a string or a stream.
                readColorSpace(array.get(1), false);
                // A usable base is recognised by the mode the recursive call left behind.
                boolean grayBase = this.decodeMode == 0;
                if (this.decodeMode == 2 || grayBase) {
                    PdfObject datas = array.get(3);
                    if (datas instanceof PdfString) {
                        PdfString color = (PdfString) datas;
                        this.maskData = color.getBytes();
                    } else if (datas instanceof StreamBackedAttributeMap) {
                        StreamBackedAttributeMap iccc = (StreamBackedAttributeMap) datas;
                        ByteStream stream = iccc.getFilteredStream();
                        byte[] profile = StreamUtils.toByteArray(stream);
                        stream.dispose();
                        this.maskData = profile;
                    }
                    if (grayBase) {
                        // A gray palette entry becomes an RGB triple with equal components.
                        if (this.maskData != null) {
                            // Each gray byte is repeated three times, so palette [0x00, 0x80]
                            // becomes [0x00, 0x00, 0x00, 0x80, 0x80, 0x80].
                            byte[] rgb = new byte[this.maskData.length * 3];
                            for (int i = 0; i < this.maskData.length; i++) {
                                rgb[3 * i] = this.maskData[i];
                                rgb[3 * i + 1] = this.maskData[i];
                                rgb[3 * i + 2] = this.maskData[i];
                            }
                            this.maskData = rgb;
                        }
                        // Drops any ICC profile the recursive call read for the gray base.
                        this.decodeData = null;
                    }
                    // Indexed rows hold one index of bitsPerComponent bits per pixel, so this
                    // overwrites the stride the base mapping computed.
                    this.stride = (this.width * this.bitsPerComponent + 7) / 8;
                    this.decodeMode = 3;
                }
            }
        }
    }

    /**
     * Saves encoded raster image into stream.
     * 
     * @param writeStream
     *            Used for saving encoded data into it
     */
    @Override
    public void writeTo(ByteStream writeStream) {
        // Runs decoding if needed, which also leaves rawData holding the encoded bytes.
        this.getImage();

        // Writes nothing when decoding failed.
        if (this.cachedImage != null) {
            writeStream.write(this.rawData, 0, rawData.length);
        }
    }
}
