package com.aspose.slides.internal.jpegencoder;

import com.aspose.slides.internal.rawentries.TiffRawEntry;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Helpers for the TIFF directories that JPEG (Exif) and TIFF output write.
 */
public final class JpegEncodingUtils {
    private JpegEncodingUtils() {
    }

    /**
     * The number of entries a directory writes: those that are present, have values and are not
     * raw entries kept as read.
     */
    public static int countItems(TiffTagEntry[] entries) {
        int count = 0;
        for (TiffTagEntry entry : entries) {
            if (entry != null && entry.hasValue() && !TypeCasts.isInstance2(entry, TiffRawEntry.class)) {
                count++;
            }
        }
        return count;
    }
}
