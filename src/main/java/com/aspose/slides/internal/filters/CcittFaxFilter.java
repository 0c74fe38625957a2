package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * The CCITTFaxDecode filter (Group 3 one- and two-dimensional, Group 4), read through the JDK's
 * TIFF reader: the data is put in a one-strip TIFF with the coding that /K names. Decoding gives
 * one bit per pixel, rows padded to whole bytes; black is 0 unless /BlackIs1 is true. Written
 * streams carry CCITT data as it is, since image data reaches this filter already encoded.
 */
public class CcittFaxFilter implements StreamFilter {
    private static final int DEFAULT_COLUMNS = 1728;

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        AttributeMap parms = getDecodeParms(decodeDict, filterNumber);
        int k = parms != null ? parms.getIntOrDefault(PdfName.k(), 0) : 0;
        int columns = parms != null ? parms.getIntOrDefault(PdfName.columns(), DEFAULT_COLUMNS) : DEFAULT_COLUMNS;
        int rows = parms != null ? parms.getIntOrDefault(PdfName.rows(), 0) : 0;
        boolean blackIs1 = parms != null && parms.getBoolean(PdfName.blackIs1(), false);
        boolean byteAlign = parms != null && parms.getBoolean(PdfName.encodedByteAlign(), false);
        if (rows <= 0) {
            // Without /Rows the image dictionary's height gives the number of rows.
            rows = decodeDict.getIntOrDefault(PdfName.getHeight(), 0);
        }
        if (columns <= 0 || rows <= 0) {
            throw new IOException("A CCITTFaxDecode stream needs its columns and rows.");
        }

        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inStream.read(buffer, 0, buffer.length)) > 0) {
            encoded.write(buffer, 0, n);
        }
        byte[] tiff = wrapInTiff(encoded.toByteArray(), k, columns, rows, byteAlign);

        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(tiff))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
            if (!readers.hasNext()) {
                throw new IOException("No TIFF reader is available for a CCITTFaxDecode stream.");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis);
                BufferedImage image = reader.read(0);
                writeBits(image, blackIs1, outStream);
            } finally {
                reader.dispose();
            }
        } catch (java.io.IOException ex) {
            throw new IOException("Error occured in a CCITTFaxDecode filter", ex);
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    /**
     * The parameters of this filter: /DecodeParms itself, or its entry at the filter's position
     * when it is an array.
     */
    static AttributeMap getDecodeParms(AttributeMap decodeDict, int filterNumber) {
        PdfObject pdfObj = decodeDict.getWithFallback(PdfName.decodeParms(), PdfName.decodeParmsAlias());
        if (TypeCasts.isInstance2(pdfObj, AttributeMap.class)) {
            return (AttributeMap) pdfObj;
        }
        if (TypeCasts.isInstance2(pdfObj, ValueList.class)) {
            ValueList list = (ValueList) pdfObj;
            if (filterNumber < list.size()) {
                return TypeCasts.cast(list.get(filterNumber), AttributeMap.class);
            }
        }
        return null;
    }

    /**
     * A little-endian TIFF with one strip holding the data: compression 4 (Group 4) for a
     * negative K, else 3 (Group 3) with T4Options bit 0 set for two-dimensional coding (K above 0)
     * and bit 2 for byte-aligned rows; white is 0.
     */
    private static byte[] wrapInTiff(byte[] data, int k, int columns, int rows, boolean byteAlign) {
        boolean group4 = k < 0;
        int entries = 10;
        int ifdOffset = 8;
        int dataOffset = ifdOffset + 2 + entries * 12 + 4;
        byte[] tiff = new byte[dataOffset + data.length];
        tiff[0] = 'I';
        tiff[1] = 'I';
        putShort(tiff, 2, 42);
        putInt(tiff, 4, ifdOffset);
        putShort(tiff, ifdOffset, entries);
        int p = ifdOffset + 2;
        p = putEntry(tiff, p, 256, 4, columns);
        p = putEntry(tiff, p, 257, 4, rows);
        p = putEntry(tiff, p, 258, 3, 1);
        p = putEntry(tiff, p, 259, 3, group4 ? 4 : 3);
        p = putEntry(tiff, p, 262, 3, 0);
        p = putEntry(tiff, p, 273, 4, dataOffset);
        p = putEntry(tiff, p, 277, 3, 1);
        p = putEntry(tiff, p, 278, 4, rows);
        p = putEntry(tiff, p, 279, 4, data.length);
        if (group4) {
            p = putEntry(tiff, p, 293, 4, 0);
        } else {
            p = putEntry(tiff, p, 292, 4, (k > 0 ? 1 : 0) | (byteAlign ? 4 : 0));
        }
        putInt(tiff, p, 0);
        System.arraycopy(data, 0, tiff, dataOffset, data.length);
        return tiff;
    }

    private static int putEntry(byte[] tiff, int offset, int tag, int type, int value) {
        putShort(tiff, offset, tag);
        putShort(tiff, offset + 2, type);
        putInt(tiff, offset + 4, 1);
        if (type == 3) {
            putShort(tiff, offset + 8, value);
        } else {
            putInt(tiff, offset + 8, value);
        }
        return offset + 12;
    }

    private static void putShort(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        putShort(buffer, offset, value);
        putShort(buffer, offset + 2, value >> 16);
    }

    /**
     * Packs the pixels eight to a byte, most significant bit first; a dark pixel is black.
     */
    static void writeBits(BufferedImage image, boolean blackIs1, ByteStream outStream) {
        int width = image.getWidth();
        byte[] row = new byte[(width + 7) / 8];
        for (int y = 0; y < image.getHeight(); y++) {
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int luminance = (((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
                boolean black = luminance < 128;
                if (black == blackIs1) {
                    row[x >> 3] |= (byte) (0x80 >> (x & 7));
                }
            }
            outStream.write(row, 0, row.length);
        }
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                byte[] data = new byte[count];
                System.arraycopy(buffer, offset, data, 0, count);
                return data;
            }
        };
    }
}
