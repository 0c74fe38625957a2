package com.aspose.slides.internal.pngcodec;

import com.aspose.slides.internal.png.PngImageInfo;
import com.aspose.slides.internal.pngcore.PngException;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads a PNG stream: prepare reads the signature and the chunks for the header, palette,
 * transparency and resolution; the pixel samples are decoded by the JDK's PNG reader and handed
 * out row by row (one int per sample, in the stream's sample order and bit depth).
 */
public class PngStreamReader {
    private static final byte[] SIGNATURE = { (byte) 137, 80, 78, 71, 13, 10, 26, 10 };

    private final InputStream input;
    private final String name;
    private byte[] data;
    private PngImageInfo metadata;
    private boolean buffered;
    private Raster raster;

    /**
     * The IHDR values, set by prepare.
     */
    public PngImageInfo.Header header;

    public PngStreamReader(InputStream input, String name) {
        this.input = input;
        this.name = name;
    }

    /**
     * Reads the whole stream and its chunks up to IEND. Throws PngException when the data is not
     * PNG or has no IHDR chunk.
     */
    public final void prepare() {
        if (input == null) {
            throw new PngException("No PNG input: " + name);
        }
        data = readAll(input);
        if (data.length < SIGNATURE.length + 12) {
            throw new PngException("Not a PNG stream: " + name);
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (data[i] != SIGNATURE[i]) {
                throw new PngException("Bad PNG signature: " + name);
            }
        }
        PngImageInfo.Palette palette = null;
        PngImageInfo.Transparency transparency = null;
        double[] dpi = new double[] { 0, 0 };
        int pos = SIGNATURE.length;
        while (pos + 8 <= data.length) {
            int length = readInt(pos);
            String type = new String(data, pos + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int body = pos + 8;
            if (length < 0 || length > data.length - body) {
                throw new PngException("bad chunk length " + length + " of " + type);
            }
            if ("IHDR".equals(type)) {
                if (length < 13) {
                    throw new PngException("bad chunk length " + length + " of IHDR");
                }
                header = new PngImageInfo.Header(readInt(body), readInt(body + 4), data[body + 8] & 0xFF,
                        data[body + 9] & 0xFF, data[body + 12] & 0xFF);
            } else if ("PLTE".equals(type)) {
                int count = length / 3;
                byte[] r = new byte[count], g = new byte[count], b = new byte[count];
                for (int i = 0; i < count; i++) {
                    r[i] = data[body + i * 3];
                    g[i] = data[body + i * 3 + 1];
                    b[i] = data[body + i * 3 + 2];
                }
                palette = new PngImageInfo.Palette(r, g, b);
            } else if ("tRNS".equals(type)) {
                byte[] t = new byte[length];
                System.arraycopy(data, body, t, 0, length);
                transparency = new PngImageInfo.Transparency(t);
            } else if ("pHYs".equals(type) && length >= 9 && data[body + 8] == 1) {
                // Pixels per metre; 0.0254 metre per inch.
                dpi[0] = (readInt(body) & 0xFFFFFFFFL) * 0.0254;
                dpi[1] = (readInt(body + 4) & 0xFFFFFFFFL) * 0.0254;
            } else if ("IEND".equals(type)) {
                break;
            }
            pos = body + length + 4;
        }
        if (header == null) {
            throw new PngException("No IHDR chunk: " + name);
        }
        metadata = new PngImageInfo(header, palette, transparency, dpi);
    }

    /**
     * With buffering on, the decoded samples are kept after the first row read for the later
     * rows; with it off they are decoded again for each row.
     */
    public final void setBuffered(boolean value) {
        buffered = value;
        if (!value) {
            raster = null;
        }
    }

    public final PngImageInfo getMetadata() {
        return metadata;
    }

    /**
     * The number of samples per pixel of the decoded rows.
     */
    public final int getBands() {
        return decode().getNumBands();
    }

    /**
     * The samples of row y, width times getBands() values.
     */
    public final int[] readRow(int y) {
        Raster r = decode();
        if (!buffered) {
            raster = null;
        }
        return r.getPixels(r.getMinX(), r.getMinY() + y, header.width, 1, (int[]) null);
    }

    /**
     * Releases the stream data and the decoded samples.
     */
    public final void end() {
        raster = null;
        data = null;
    }

    private Raster decode() {
        if (raster != null) {
            return raster;
        }
        if (data == null) {
            throw new PngException("The PNG stream is not prepared or already ended: " + name);
        }
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("png");
        if (!readers.hasNext()) {
            throw new PngException("No PNG decoder available");
        }
        ImageReader reader = readers.next();
        try {
            ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
            try {
                reader.setInput(in, true, true);
                BufferedImage image = reader.read(0);
                raster = image.getRaster();
                return raster;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new PngException("Cannot decode PNG data: " + e.getMessage());
        } finally {
            reader.dispose();
        }
    }

    private int readInt(int pos) {
        return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8)
                | (data[pos + 3] & 0xFF);
    }

    private static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new PngException("Cannot read PNG stream: " + e.getMessage());
        }
    }
}
