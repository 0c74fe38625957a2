package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * The filters of image data that an image codec decodes: JBIG2Decode and JPXDecode. The data goes
 * to the ImageIO reader of its format ("jbig2" with the /JBIG2Globals segments in front, or
 * "jpeg2000" for data with a JPEG 2000 signature); the JDK has neither, so an ImageIO plugin for
 * the format must be on the class path. JBIG2 gives one bit per pixel, rows padded to whole bytes,
 * 0 for black as DeviceGray reads it; JPEG 2000 gives 8-bit samples row by row. Written streams
 * carry the encoded data as it is.
 */
public class JbigFilter implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        byte[] data = readAll(inStream);
        boolean jpx = isJpx(data);
        byte[] input = data;
        if (!jpx) {
            byte[] globals = readGlobals(CcittFaxFilter.getDecodeParms(decodeDict, filterNumber));
            if (globals != null && globals.length > 0) {
                input = new byte[globals.length + data.length];
                System.arraycopy(globals, 0, input, 0, globals.length);
                System.arraycopy(data, 0, input, globals.length, data.length);
            }
        }
        String format = jpx ? "jpeg2000" : "jbig2";
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(input))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(format);
            if (!readers.hasNext()) {
                throw new IOException(jpx
                        ? "No JPEG 2000 image reader is available for a JPXDecode stream."
                        : "No JBIG2 image reader is available for a JBIG2Decode stream.");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis);
                if (jpx) {
                    writeSamples(reader.readRaster(0, null), outStream);
                } else {
                    BufferedImage image = reader.read(0);
                    CcittFaxFilter.writeBits(image, false, outStream);
                }
            } finally {
                reader.dispose();
            }
        } catch (java.io.IOException ex) {
            throw new IOException(jpx ? "Error occured in a JPXDecode filter" : "Error occured in a JBIG2Decode filter", ex);
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    /**
     * A JP2 file starts with its 12-byte signature box, a raw codestream with the SOC and SIZ
     * markers.
     */
    private static boolean isJpx(byte[] data) {
        if (data.length >= 12 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 12
                && data[4] == 'j' && data[5] == 'P' && data[6] == ' ' && data[7] == ' ') {
            return true;
        }
        return data.length >= 4 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0x4F
                && (data[2] & 0xFF) == 0xFF && (data[3] & 0xFF) == 0x51;
    }

    private static byte[] readGlobals(AttributeMap parms) {
        if (parms == null) {
            return null;
        }
        PdfObject globals = parms.getRaw(PdfName.jbig2Globals());
        if (!TypeCasts.isInstance2(globals, StreamBackedAttributeMap.class)) {
            return null;
        }
        ByteStream stream = ((StreamBackedAttributeMap) globals).getFilteredStream();
        if (stream == null) {
            return null;
        }
        stream.setPosition(0);
        return readAll(stream);
    }

    private static byte[] readAll(ByteStream stream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void writeSamples(Raster raster, ByteStream outStream) {
        int width = raster.getWidth();
        int bands = raster.getNumBands();
        int shift = Math.max(raster.getSampleModel().getSampleSize(0) - 8, 0);
        int[] samples = new int[width * bands];
        byte[] row = new byte[samples.length];
        for (int y = 0; y < raster.getHeight(); y++) {
            raster.getPixels(raster.getMinX(), raster.getMinY() + y, width, 1, samples);
            for (int i = 0; i < samples.length; i++) {
                row[i] = (byte) (samples[i] >> shift);
            }
            outStream.write(row, 0, row.length);
        }
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/JBIG2Decode");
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
