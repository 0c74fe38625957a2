/*
 * Produces small encoded images of hatch patterns for a brush, from a table of eight-byte masks
 * loaded once from a bundled resource. getMaskBytes looks up a static cache keyed by hatch style
 * and both colours. On a miss it calls buildMask, which paints an 8x8 bitmap from the mask bits
 * and saves it to bytes. All cache reads and writes go through one lock object.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.hatching.HatchStyle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.ResourceLocator;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class HatchMasks {
    private static final byte[] maskData;
    private static final Dictionary<String, byte[]> cache = new Dictionary<String, byte[]>();
    private static final Object cacheLock = new Object();

    static {
        // The whole resource is read into maskData once, when the class is first used; each hatch
        // style occupies eight consecutive bytes, found at angle * 8.
        ByteStream maskStream = ResourceLocator.openResource("/Aspose/Foundation/Resources/HatchMasks.dat");
        try {
            maskData = new byte[(int) maskStream.getLength()];
            maskStream.read(maskData, 0, maskData.length);
        } finally {
            if (maskStream != null) maskStream.dispose();
        }
    }

    public static byte[] getMaskBytes( BlendBrush brush) {
        String key = makeCacheKey(brush);
        byte[] result = null;

        // The first lookup only reads; a null result leads to a second locked section.
        synchronized (cacheLock) {
            byte[][] out_result = {result};
            cache.tryGetValue(key, out_result);
            result = out_result[0];
        }

        if (result == null) {
            synchronized (cacheLock) {
                byte[][] out_result = {result};
                boolean b;
                // Checks again inside the second lock because another thread may have stored the
                // key between the two locked sections. The mask is built while the lock is held,
                // so two threads do not both build and store the same key.
                if (!cache.tryGetValue(key, out_result)) {
                    b = true;
                } else {
                    b = false;
                }
                result = out_result[0];

                if (b == true) {
                    result = buildMask(brush);

                    cache.set_Item(key, result);
                }
            }
        }

        return result;
    }

    private static byte[] buildMask( BlendBrush brush) {
        byte[] row = new byte[8];

        // copies the 8 mask rows of this hatch style
        SystemArray2.copyRange(
                SystemArray2.wrap(maskData),
                brush.getAngle()*8,
                SystemArray2.wrap(row),
                0,
                8);

        com.aspose.slides.internal.transform.ByteReader bitmapBuffer = new com.aspose.slides.internal.transform.ByteReader(8, 8);
        try {
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    // Bit 7 of each mask byte is column 0; a set bit takes the second brush colour
                    // and a clear bit the first. For a byte of 0x81, columns 0 and 7 get the
                    // second colour.
                    boolean color = ((row[y] & 0xff) & (0x80 >> x)) > 0;

                    // Mask row y is written to bitmap row 7 - y, so the first mask byte becomes
                    // the bottom row of the image.
                    bitmapBuffer.setPixel(x, 7 - y, color ? brush.getSecondBrush() : brush.getFirstBrush());
                }
            }

            MemoryStream stream = new MemoryStream();

            bitmapBuffer.save(stream, 5);

            return StreamUtils.readAllBytes(stream);
        } finally {
            if (bitmapBuffer != null) {
                bitmapBuffer.dispose();
            }
        }
    }

    private static String makeCacheKey( BlendBrush brush) {
        // The key joins the hatch style name with both colours' ARGB values in hex, so the same
        // style in different colours gets separate cache entries.
        return StringHelper.format("{0}{1:X}{2:X}",
                EnumFormatter.formatEnum(HatchStyle.class, brush.getAngle()),
                brush.getFirstBrush().toArgb(),
                brush.getSecondBrush().toArgb());
    }
}
