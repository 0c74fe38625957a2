package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * The DCTDecode filter (baseline JPEG), read through the JDK's JPEG reader. Decoding gives the
 * samples row by row, 8 bits per component: gray or RGB for one or three components (YCbCr is
 * turned into RGB), the stored samples for four (CMYK). Written streams carry JPEG data as it is,
 * since image data reaches this filter already JPEG-encoded.
 */
public class DctFilter implements StreamFilter {

    @Override
    public final FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inStream.read(buffer, 0, buffer.length)) > 0) {
            encoded.write(buffer, 0, n);
        }
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(encoded.toByteArray()))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("jpeg");
            if (!readers.hasNext()) {
                throw new IOException("No JPEG reader is available for a DCTDecode stream.");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis);
                Raster raster = reader.readRaster(0, null);
                int bands = raster.getNumBands();
                if (bands != 4) {
                    // Gray and YCbCr data go through read, which gives gray or RGB.
                    BufferedImage image = reader.read(0);
                    writeImage(image, bands == 1, outStream);
                } else {
                    writeRaster(raster, outStream);
                }
            } finally {
                reader.dispose();
            }
        } catch (java.io.IOException ex) {
            throw new IOException("Error occured in a DCTDecode filter", ex);
        }
        outStream.flush();
        return new FilterResult(decodeDict);
    }

    private static void writeImage(BufferedImage image, boolean gray, ByteStream outStream) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] row = new byte[width * (gray ? 1 : 3)];
        for (int y = 0; y < height; y++) {
            int i = 0;
            for (int x = 0; x < width; x++) {
                if (gray) {
                    row[i++] = (byte) image.getRaster().getSample(x, y, 0);
                } else {
                    int rgb = image.getRGB(x, y);
                    row[i++] = (byte) (rgb >> 16);
                    row[i++] = (byte) (rgb >> 8);
                    row[i++] = (byte) rgb;
                }
            }
            outStream.write(row, 0, row.length);
        }
    }

    private static void writeRaster(Raster raster, ByteStream outStream) {
        int width = raster.getWidth();
        int bands = raster.getNumBands();
        int[] samples = new int[width * bands];
        byte[] row = new byte[samples.length];
        for (int y = 0; y < raster.getHeight(); y++) {
            raster.getPixels(raster.getMinX(), raster.getMinY() + y, width, 1, samples);
            for (int i = 0; i < samples.length; i++) {
                row[i] = (byte) samples[i];
            }
            outStream.write(row, 0, row.length);
        }
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/DCTDecode");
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
